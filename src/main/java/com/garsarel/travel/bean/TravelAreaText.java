/*
 * Serializable holder for a map text label: the name and its point.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class TravelAreaText implements Serializable {
    public String name;
    public GeoJsonPoint gps;
}
