/*
 * Reports whether the GPS location provider is switched on by asking the given LocationManager,
 * which must not be null.
 */
package com.garsarel.travel.location;

import android.location.LocationManager;

/**
 * GPS开关状态
 */
public class GpsStateChecker {

    /**
     * GPS定位是否已打开
     */
    public static boolean isGpsEnabled(LocationManager manager) {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
