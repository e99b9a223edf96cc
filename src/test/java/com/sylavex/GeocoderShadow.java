package com.sylavex;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Robolectric's own Geocoder answers nothing for a Geocoder that the app makes itself: this one
 * answers every lookup with the addresses that the test or the start gives it.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    static List<Address> addresses;
    /** How many lookups the app has made. */
    static volatile int lookups;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        lookups++;
        return addresses;
    }
}
