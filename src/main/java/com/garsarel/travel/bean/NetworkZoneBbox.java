/*
 * Zone bounding box response holding a list of Range entries.
 */
package com.garsarel.travel.bean;

import java.util.List;

public class NetworkZoneBbox {
    public int errcode;
    public String errmsg;
    public List<Range> data;
}
