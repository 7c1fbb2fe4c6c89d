/*
 * Numbered area with an id and a bounding box of coordinate lists.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class Range implements Serializable {
    public int id;
    public int num;
    public List<List<Double>> bbox;
}
