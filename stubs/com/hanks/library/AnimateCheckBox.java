/* Stand-in for the unserved AnimateCheckBox library: a box that a tap checks or unchecks, drawn with a tick. */
package com.hanks.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

public class AnimateCheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public AnimateCheckBox(Context context) {
        this(context, null);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The app sets this background's alpha, so a layout's one is mutated to keep that to this box.
        setBackground(getBackground() == null ? new ColorDrawable(Color.WHITE) : getBackground().mutate());
        setClickable(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The new state is drawn at once in this stub, with none of the library's animated tick.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 12;
        float l = (getWidth() - size) / 2 + stroke, t = (getHeight() - size) / 2 + stroke, s = size - 2 * stroke;
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRect(l, t, l + s, t + s, paint);
        if (checked) {
            tick.reset();
            tick.moveTo(l + s * 0.22f, t + s * 0.52f);
            tick.lineTo(l + s * 0.42f, t + s * 0.72f);
            tick.lineTo(l + s * 0.78f, t + s * 0.30f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }
}
