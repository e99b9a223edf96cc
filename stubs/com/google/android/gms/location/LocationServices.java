/* Stand-in for Google Play services location: the fused provider hands its work to the device's
   own LocationManager (newest last-known fix of its providers; updates forwarded to the listener).
   Like the service, it needs a connected client, and a location permission to read or follow. */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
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

        private static LocationManager locationManager(GoogleApiClient client, boolean locates) {
            if (!client.isConnected()) {
                throw new IllegalStateException("the client is not connected");
            }
            Context context = client.getContext();
            if (locates && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");
            }
            return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        public Location getLastLocation(GoogleApiClient client) {
            LocationManager lm = locationManager(client, true);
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
            LocationManager lm = locationManager(client, true);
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
                    // Updates are always posted on the main looper in this stub, whatever thread
                    // asks, while the Play services call delivers them on the looper of the
                    // calling thread, which must have one.
                    lm.requestLocationUpdates(provider, request.interval,
                            request.smallestDisplacement, forwarder, Looper.getMainLooper());
                } catch (SecurityException e) {
                    // No permission for this provider: it sends no updates.
                }
            }
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            LocationManager lm = locationManager(client, false);
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                lm.removeUpdates(forwarder);
            }
        }
    }
}
