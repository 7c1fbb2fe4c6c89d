/*
 * Serializable holder for an errcode and a list of spot entries.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class TravelSpots implements Serializable {
    public int errcode;
    public List<TravelSpotInfo> data;
}
