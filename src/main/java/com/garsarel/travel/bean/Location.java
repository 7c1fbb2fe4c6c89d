/*
 * Holds an immutable latitude and longitude in degrees, measures the great-circle distance in
 * meters to another Location, and renders itself as a JavaScript object literal for a page.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

/**
 * 经纬度坐标
 */
public class Location implements Serializable {
    /**
     * Degrees, since getDistance converts both coordinates to radians with the π/180 factor.
     */
    private final double lat;
    private final double lon;

    public Location(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * great-circle distance between two locations.
     *
     * @param loc1
     * @return meters.
     */
    public double getDistance(Location loc1) {
        // Latitudes and longitudes in radians (the factor is π/180). The result comes from the
        // spherical law of cosines.
        double lat0 = 0.017453292519943295 * lat;
        double lat1 = 0.017453292519943295 * loc1.getLat();
        double lon0 = 0.017453292519943295 * lon;
        double lon1 = 0.017453292519943295 * loc1.getLon();

        // The cosine of the central angle is sinφ0·sinφ1 + cosφ0·cosφ1·cosΔλ, so two identical
        // points give 1, an angle of 0 and a distance of 0.
        double sinProduct = Math.sin(lat0) * Math.sin(lat1);
        // Worked example: two points on the equator one degree of longitude apart give
        // acos(cos(0.01745)) = 0.01745 rad, and 0.01745 × 6,371,000 m ≈ 111,195 m.
        double cosProduct = Math.cos(lat0) * Math.cos(lat1) * Math.cos(lon1 - lon0);
        // 地球半径 in kilometers.
        return (Math.acos(cosProduct + sinProduct) * 6371.0 * 1000.0);
    }

    /**
     * 坐标的JavaScript对象字面量，交给页面的dealGPS
     */
    public String getLocationJson() {
        // The keys are unquoted, so the result is a JavaScript literal rather than strict JSON;
        // for example, (34.26, 108.94) gives {lat:34.26,lon:108.94}.
        return "{lat:" + lat + ",lon:" + lon + "}";
    }
}
