/*
 * Serializable holder for one travel area: its id, name, position range and map image, lists of
 * map labels, public facilities and scenic points, an answer string and an errcode.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class TravelArea implements Serializable {
    public int id;
    public String name;
    public GeoJsonMultiPoint position_range;
    public String image_map;
    public GeoJsonMultiPoint multipoint;
    public List<TravelAreaText> map_word;
    public List<TravelAreaPublicFacilities> infrastructure;
    public List<TravelAreaScenic> poi;
    public String answer;
    public int errcode;
}
