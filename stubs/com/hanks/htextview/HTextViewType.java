/* Stand-in for the unserved HTextView library's animation types: the one the app picks. */
package com.hanks.htextview;

public enum HTextViewType {
    EVAPORATE
}
