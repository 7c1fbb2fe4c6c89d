/*
 * Response holding a "lon,lat" GPS string together with an error code and message.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class GpsMapping implements Serializable {
    public String gps;
    public int errcode;
    public String errmsg;

    /**
     * The latitude is the second comma-separated part, so "116.4,39.9" gives 39.9; null or empty
     * gives 0.0.
     */
    public double getGpsLat() {
        if (gps != null && !gps.isEmpty()) {
        String[] coordinates = gps.split(",");
        return Double.parseDouble(coordinates[1]);
        } else {
            return 0.0;
        }
    }

    /**
     * The longitude is the first part, so "116.4,39.9" gives 116.4; null or empty gives 0.0.
     */
    public double getGpsLon() {
        if (gps != null && !gps.isEmpty()) {
        String[] coordinates = gps.split(",");
        return Double.parseDouble(coordinates[0]);
        } else {
            return 0.0;
        }
    }
}
