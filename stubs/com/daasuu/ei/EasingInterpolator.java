/* Stand-in for the unserved EasingInterpolator library: a TimeInterpolator computing an Ease curve. */
package com.daasuu.ei;

import android.animation.TimeInterpolator;

public class EasingInterpolator implements TimeInterpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
                // Quartic ease-out: 1 - (1 - t)^4.
                float u = input - 1;
                return 1 - u * u * u * u;
            default:
                return input;
        }
    }
}
