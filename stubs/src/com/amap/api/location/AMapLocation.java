package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix: a position in GCJ-02, with error code 0 for a good
 * fix.
 */
public class AMapLocation extends Location {
    private final int errorCode;

    public AMapLocation(Location fix, double gcjLat, double gcjLon, int errorCode) {
        super(fix);
        setLatitude(gcjLat);
        setLongitude(gcjLon);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
