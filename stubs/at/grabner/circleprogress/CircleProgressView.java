/* Stand-in for the unserved CircleProgress library: a ring filled to its value out of 100, with the number. */
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only View here, so the library's own layout attributes, such as
     * colours, are ignored.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValueAnimated(float target) {
        if (animator != null) animator.cancel();
        // The range is fixed at 0 to 100 here, while the library's maximum can be changed.
        animator = ValueAnimator.ofFloat(value, Math.max(0, Math.min(100, target)));
        animator.setDuration(900);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // This ring takes no touches, so there is no seek mode to turn on; the app only turns it off.
    public void setSeekModeEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        ring.set(0, 0, size - stroke, size - stroke);
        ring.offset((getWidth() - ring.width()) / 2, (getHeight() - ring.height()) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.parseColor("#2196f3"));
        canvas.drawArc(ring, -90, 3.6f * value, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        canvas.drawText(Math.round(value) + "%", ring.centerX(), ring.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
