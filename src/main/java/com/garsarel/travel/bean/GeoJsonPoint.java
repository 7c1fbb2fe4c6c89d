/*
 * GeoJSON point value: a type string and one list of coordinates.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class GeoJsonPoint implements Serializable {
    public String type;
    public List<Double> coordinates;
}
