/*
 * Shifts a latitude/longitude Location by an offset computed from two trigonometric polynomials
 * and returns a new Location with that offset subtracted, logging both the input and the result.
 */
package com.garsarel.travel.utils;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import android.util.Log;

import com.garsarel.travel.bean.Location;

public class CoordTransform {
    private static final String TAG = "GCJ2WGS";

    public static Location gcjToWgs(Location gcjLocation) {
        double lat = gcjLocation.getLat();
        double lon = gcjLocation.getLon();
        double a = 6378245.0;
        double e2 = 0.006693421622965943;
        // Both polynomials take x as the longitude offset from 105 and y as the latitude offset
        // from 35.
        double dlat = transformLat(lon - 105.0, lat - 35.0);
        double dlon = transformLon(lon - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * PI;
        double magic = sin(radlat);
        magic = 1 - e2 * magic * magic;
        double sqrtmagic = sqrt(magic);
        // magic is 1 - e2·sin²(lat). Dividing by the meridian radius a(1-e2)/magic^1.5 times
        // PI/180 turns the polynomial value into degrees, and the next line does the same with the
        // parallel radius a/sqrt(magic)·cos(lat).
        dlat = (dlat * 180.0) / ((a * (1 - e2)) / (magic * sqrtmagic) * PI);
        dlon = (dlon * 180.0) / (a / sqrtmagic * cos(radlat) * PI);

        Log.d(TAG, "lat = " + lat + "   lon = " + lon);
        Log.d(TAG, "dLat = " + (lat - dlat) + "   dLon = " + (lon - dlon));


        // The offset is evaluated at the input point itself and subtracted once, without
        // iterating.
        return new Location(lat - dlat, lon - dlon);
    }

    private static double transformLat(double x, double y)
    {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y)
    {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
