/* Stand-in for the unserved EasingInterpolator library's Ease: the one curve ShineButton 0.1.7 uses. */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
