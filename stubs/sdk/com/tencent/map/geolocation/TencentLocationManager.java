/* Stand-in for Tencent location's TencentLocationManager (device SDK, native): hands on to Android's LocationManager
   (GPS if the request allows it, and network, where enabled) and reports each fix with ERROR_OK. */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> relays = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** Returns 0 once updates are requested from at least one provider, 1 otherwise (none enabled, or no permission). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        List<String> providers = new ArrayList<>();
        if (request.allowGPS && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        LocationListener relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix is reported as ERROR_OK; the Tencent SDK can also report network and
                // other errors through this call, which never happens here.
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "ok");
            }

            // Provider changes are dropped, so onStatusUpdate is never called, while the Tencent
            // SDK uses it to report GPS, Wi-Fi and cell status.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Location last = null;
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, request.interval, 0, relay, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(relay);
            return 1;
        }
        if (providers.isEmpty()) {
            return 1;
        }
        relays.put(listener, relay);
        if (last != null) {
            Location fix = last;
            // The last known position is reported at once, unless updates were removed meanwhile.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (relays.get(listener) == relay) {
                    relay.onLocationChanged(fix);
                }
            });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener relay = relays.remove(listener);
        if (relay != null) {
            locationManager.removeUpdates(relay);
        }
    }

    /** A fix from Android's LocationManager. */
    private static class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            // Android's fixes are passed on as they are, in WGS84, while the Tencent SDK reports
            // GCJ-02 coordinates by default.
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }
    }
}
