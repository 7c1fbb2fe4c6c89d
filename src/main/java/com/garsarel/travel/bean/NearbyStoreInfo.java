/*
 * Store summary with a name, a description and a thumbnail.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class NearbyStoreInfo implements Serializable {
    public int errcode;
    public String name;
    /**
     * desc starts out non-empty with a fixed default string.
     */
    public String desc = "测试";
    public String thumbnail;
}
