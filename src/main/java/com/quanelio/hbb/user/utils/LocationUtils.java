/*
 * Answers whether device location is on in two ways: by asking the LocationManager about its GPS
 * and network providers, or by reading the secure LOCATION_MODE setting.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

    /**
     * 判断定位是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider alone counts as enabled.
        return gpsEnabled || networkEnabled;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        // A missing setting reads as LOCATION_MODE_OFF, so it reports disabled.
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}
