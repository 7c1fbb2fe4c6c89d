/*
 * Serializable holder for a sub point of interest with name, address, point, link and thumbnail.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class TravelAreaSubPoi implements Serializable {
    public int id;
    public String name;
    public String address;
    public GeoJsonPoint gps;
    public String url;
    /**
     * 缩略图
     */
    public String thumbnail;
}
