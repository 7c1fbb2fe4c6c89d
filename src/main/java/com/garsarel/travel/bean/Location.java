package com.garsarel.travel.bean;

import java.io.Serializable;

/**
 * 经纬度坐标
 */
public class Location implements Serializable {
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
        // Despite the names, lng0 and lng1 hold latitudes and lat0 and lat1 hold longitudes, all
        // in radians (the factor is π/180). The result comes from the spherical law of cosines.
        double lng0 = 0.017453292519943295 * lat;
        double lng1 = 0.017453292519943295 * loc1.getLat();
        double lat0 = 0.017453292519943295 * lon;
        double lat1 = 0.017453292519943295 * loc1.getLon();

        double wd1 = Math.sin(lng0) * Math.sin(lng1);
        // Worked example: two points on the equator one degree of longitude apart give
        // acos(cos(0.01745)) = 0.01745 rad, and 0.01745 × 6,371,000 m ≈ 111,195 m.
        double wh1 = Math.cos(lng0) * Math.cos(lng1) * Math.cos(lat1 - lat0);
        // 地球半径 in kilometers.
        return (Math.acos(wh1 + wd1) * 6371.0 * 1000.0);
    }

    /**
     * 坐标的JavaScript对象字面量，交给页面的dealGPS
     */
    public String getLocationJson() {
        return "{lat:" + lat + ",lon:" + lon + "}";
    }
}
