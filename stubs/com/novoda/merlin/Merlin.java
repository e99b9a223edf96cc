/* Stand-in for the unserved Merlin library: the app builds and binds a Merlin but registers no callbacks. */
package com.novoda.merlin;

import android.content.Context;

public class Merlin {

    private Merlin() {
    }

    // No callback is ever registered with this Merlin, so binding has nothing to listen for.
    public void bind() {
    }

    public void unbind() {
    }

    public static class Builder {

        public Builder withConnectableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin();
        }
    }
}
