/* Stand-in for the unserved SlackLoadingView library: four coloured bars rising and falling in turn. */
package me.wangyuwei.slackloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SlackLoadingView extends View {

    private static final int[] COLORS = {0xff4ec9b0, 0xffe01e5a, 0xffecb22e, 0xff36c5f0};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime = -1;

    public SlackLoadingView(Context context) {
        this(context, null);
    }

    public SlackLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), gap = w / 5;
        paint.setStrokeWidth(gap / 3);
        double phase = startTime < 0 ? 0 : (SystemClock.uptimeMillis() - startTime) / 1000.0 * 2 * Math.PI;
        for (int i = 0; i < 4; i++) {
            // Each bar's height swings between a quarter and the whole height, a quarter turn after the last.
            float half = (float) (h / 4 * (2.5 + 1.5 * Math.sin(phase - i * Math.PI / 2))) / 2 - gap / 6;
            paint.setColor(COLORS[i]);
            canvas.drawLine(gap * (i + 1), h / 2 - half, gap * (i + 1), h / 2 + half, paint);
        }
        if (startTime >= 0) {
            postInvalidateOnAnimation();
        }
    }
}
