package com.sylavex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for the water still to drink. A new value goes over from the previous one: the previous
 * text fades out and the new one fades in. After clearLast() the next value is shown at once.
 */
public class AnimTextView extends TextView {

    private static final int FADE_DURATION = 300;
    boolean isLastCleared = false;

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String strLast, final String strNow) {
        animate().cancel();
        if (isLastCleared) {
            isLastCleared = false;
            setAlpha(1);
            setText(strNow);
            return;
        }
        setText(strLast);
        setAlpha(1);
        animate().alpha(0).setDuration(FADE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                setText(strNow);
                animate().alpha(1).setDuration(FADE_DURATION);
            }
        });
    }

    /**
     * Stops the running animation and forgets the previous text.
     */
    public void clearLast() {
        animate().cancel();
        isLastCleared = true;
    }
}
