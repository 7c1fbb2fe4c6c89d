/*
 * Serializable holder for one point on the area map. RouteFragment reads content_type,
 * material_id, is_free and content_url to choose between a detail page, direct playback and a
 * paid-material request.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelAreaScenic implements Serializable {
    public int id;
    public ArrayList<Double> gps_real;
    public GeoJsonPoint gps;
    public String name;
    public String description;
    public int content_type;
    public String content_url;
    public String thumbnail;
    public String size;
    public int material_id;
    public boolean is_free;
    public int count;
    public boolean has_child;
    public ArrayList<Visas> visas;
    public boolean isTextShow = false;

}
