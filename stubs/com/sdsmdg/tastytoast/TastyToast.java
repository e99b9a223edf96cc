/* Stand-in for the unserved TastyToast library: a plain Toast of the text; the type does not change its look. */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int CONFUSING = 6;

    private TastyToast() {
    }

    public static Toast makeText(Context context, String text, int length, int type) {
        return Toast.makeText(context, text, length);
    }
}
