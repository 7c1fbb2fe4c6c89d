/*
 * Serializable point-of-interest holder. desc starts as fixed non-empty text instead of null.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class SpotPOI implements Serializable {
    public int id;
    public String name;
    public String address;
    public String url;
    public int total;
    public String thumbnail;
    public String desc = "测试";
}
