/*
 * Answers whether the GPS location provider is enabled, and answers false when no LocationManager
 * is available.
 */
package com.ww.daohang.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    /** Whether the GPS provider is on. */
    public static boolean isOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
