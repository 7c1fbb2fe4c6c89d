/*
 * Hotspot list response with the error code and message.
 */
package com.garsarel.travel.bean;

import java.util.List;

public class NetworkHotspot {
    public int errcode;
    public String errmsg;
    public List<Hotspot> data;
}
