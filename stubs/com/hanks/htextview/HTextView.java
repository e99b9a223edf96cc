/* Stand-in for the unserved HTextView library: a TextView that fades each new text in. */
package com.hanks.htextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {

    public HTextView(Context context) {
        this(context, null);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Every type, EVAPORATE included, is shown as the same fade-in.
    public void setAnimateType(HTextViewType type) {
    }

    public void animateText(CharSequence text) {
        setText(text);
        setAlpha(0f);
        animate().alpha(1f).setDuration(600);
    }
}
