/* Stand-in for the unserved SlantedTextView library: a band across one corner with its text along it. */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SlantedTextView extends View {

    // Modes: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right corner.
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";
    private float slantedLength;
    private int mode = 1;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
        setSlantedLength(40);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        setContentDescription(this.text); // what a screen reader says of the drawn text
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedLength(int dp) {
        slantedLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setMode(int mode) {
        this.mode = mode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), m = Math.min(w, h), s = Math.min(slantedLength, m);
        // The band's four corners and its centre, laid out for the top-right corner, then mirrored.
        float[] p = {w - m, 0, w - m + s, 0, w, m - s, w, m, w - m / 2 + s / 4, m / 2 - s / 4};
        // Any mode other than 0 to 3 draws the top-right band here, while the library also has
        // triangle modes with higher numbers.
        boolean left = mode == 0 || mode == 2, bottom = mode == 2 || mode == 3;
        for (int i = 0; i < p.length; i += 2) {
            if (left) p[i] = w - p[i];
            if (bottom) p[i + 1] = h - p[i + 1];
        }
        path.reset();
        path.moveTo(p[0], p[1]);
        path.lineTo(p[2], p[3]);
        path.lineTo(p[4], p[5]);
        path.lineTo(p[6], p[7]);
        path.close();
        canvas.drawPath(path, bandPaint);
        canvas.save();
        canvas.rotate(left == bottom ? 45 : -45, p[8], p[9]);
        canvas.drawText(text, p[8], p[9] - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
