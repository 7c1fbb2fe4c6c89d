/*
 * Recommended route list response with the error code, message and count. Its routes sort by num
 * through RecommendedRoute.compareTo.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NetworkRecommendedRoute implements Serializable {
    public int                          errcode;
    public String                       errmsg;
    public int                          count;
    public ArrayList<RecommendedRoute>  data;
}
