/*
 * GeoJSON multi-point value: a type string and a list of coordinate lists.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class GeoJsonMultiPoint implements Serializable {
    public String type;
    public List<List<Double>> coordinates;
}
