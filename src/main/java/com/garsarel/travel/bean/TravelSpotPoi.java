/*
 * Serializable list reply: errcode, count and the sub point entries.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class TravelSpotPoi implements Serializable {
    public int errcode;
    public int count;
    public List<TravelAreaSubPoi> data;
}
