/* Stand-in for the unserved ColorArcProgressBar library: an open arc filled to its value out of 100, with the number. */
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentValues(float currentValues) {
        // The value is clamped to a fixed 0 to 100 and redrawn at once in this stub, while the
        // library animates the arc to it.
        this.currentValues = Math.max(0, Math.min(100, currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12;
        arc.set(0, 0, size - stroke, size - stroke);
        arc.offset((getWidth() - arc.width()) / 2, (getHeight() - arc.height()) / 2);
        // A 270 degree arc open at the bottom, filled clockwise from its lower left end.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#4caf50"));
        canvas.drawArc(arc, 135, 2.7f * currentValues, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 4);
        canvas.drawText(String.valueOf(Math.round(currentValues)), arc.centerX(), arc.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
