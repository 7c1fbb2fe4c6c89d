/*
 * Coupon list response with the error code and a total count.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NetworkCoupon implements Serializable {
    public int errcode;
    public ArrayList<Coupon> data;
    public int count;
}
