/* Stand-in for the unserved WaveLoadingView library: a bordered circle filled from the bottom to its level, with three titles. */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaveLoadingView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path clip = new Path();
    private String topTitle = "", centerTitle = "", bottomTitle = "";
    private int amplitudeRatio, progressValue;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#2196f3"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.DKGRAY);
        for (Paint p : new Paint[] {topPaint, centerPaint, bottomPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setColor(Color.WHITE);
            p.setTextSize(sp(18));
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only CIRCLE exists here, while the library's ShapeType also offers square, rectangle and
     * triangle shapes.
     */
    public enum ShapeType {
        CIRCLE
    }

    // CIRCLE is the only shape, and the one drawn.
    public void setShapeType(ShapeType shapeType) {
    }

    public void setTopTitle(String title) { topTitle = title == null ? "" : title; invalidate(); }

    public void setCenterTitle(String title) { centerTitle = title == null ? "" : title; invalidate(); }

    public void setBottomTitle(String title) { bottomTitle = title == null ? "" : title; invalidate(); }

    public void setCenterTitleColor(int color) { centerPaint.setColor(color); invalidate(); }

    public void setBottomTitleColor(int color) { bottomPaint.setColor(color); invalidate(); }

    public void setWaveColor(int color) { wavePaint.setColor(color); invalidate(); }

    public void setBorderColor(int color) { borderPaint.setColor(color); invalidate(); }

    public void setBottomTitleSize(float sizeSp) { bottomPaint.setTextSize(sp(sizeSp)); invalidate(); }

    public void setBorderWidth(float width) { borderPaint.setStrokeWidth(width); invalidate(); }

    public void setAmplitudeRatio(int ratio) { amplitudeRatio = ratio; invalidate(); }

    /**
     * The level moves at once to the clamped value in this stub, while the library animates the
     * water to it.
     */
    public void setProgressValue(int progress) { progressValue = Math.max(0, Math.min(100, progress)); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), cx = w / 2, cy = h / 2, border = borderPaint.getStrokeWidth();
        float r = Math.min(w, h) / 2 - border, top = cy - r, level = top + 2 * r * (100 - progressValue) / 100f;
        // The water's surface is one still sine wave, as high as amplitudeRatio per mille of the circle.
        float amp = progressValue > 0 && progressValue < 100 ? 2 * r * amplitudeRatio / 1000f : 0;
        path.reset();
        path.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 4) {
            path.lineTo(x, level + amp * (float) Math.sin((x - cx + r) / r * Math.PI));
        }
        path.lineTo(cx + r, cy + r);
        path.close();
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawPath(path, wavePaint);
        canvas.restore();
        if (border > 0) canvas.drawCircle(cx, cy, r + border / 2, borderPaint);
        canvas.drawText(topTitle, cx, top + r / 2, topPaint);
        canvas.drawText(centerTitle, cx, cy - (centerPaint.ascent() + centerPaint.descent()) / 2, centerPaint);
        canvas.drawText(bottomTitle, cx, cy + r / 2, bottomPaint);
    }
}
