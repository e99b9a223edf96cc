/* Stand-in for Google Play services location: the fused provider hands its work to the device's
   own LocationManager (newest last-known fix of its providers; updates forwarded to the listener). */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {

        private final Map<LocationListener, android.location.LocationListener> forwarders =
                new HashMap<>();

        public Location getLastLocation(GoogleApiClient client) {
            LocationManager lm = (LocationManager) client.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : lm.getAllProviders()) {
                try {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null
                            && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException e) {
                    // No permission for this provider: it has no fix to give.
                }
            }
            return newest;
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            removeLocationUpdates(client, listener);
            LocationManager lm = (LocationManager) client.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            forwarders.put(listener, forwarder);
            for (String provider : lm.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue; // it only repeats the other providers' fixes
                }
                try {
                    lm.requestLocationUpdates(provider, request.interval,
                            request.smallestDisplacement, forwarder, Looper.getMainLooper());
                } catch (SecurityException e) {
                    // No permission for this provider: it sends no updates.
                }
            }
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                LocationManager lm = (LocationManager) client.getContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                lm.removeUpdates(forwarder);
            }
        }
    }
}
