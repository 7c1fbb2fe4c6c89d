/*
 * Serializable holder for one public facility. When the facility is tapped, RouteFragment loads
 * its extra text into the description panel.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelAreaPublicFacilities implements Serializable {
    public String name;
    public String extra;
    public ArrayList<Double> gps_real;
    public GeoJsonPoint gps;
    public int poiclass;
    public String business_hours;
    public ArrayList<Visas> visas;
}
