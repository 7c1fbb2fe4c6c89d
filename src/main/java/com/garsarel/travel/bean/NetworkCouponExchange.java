/*
 * Coupon exchange response with the error code, message and id.
 */
package com.garsarel.travel.bean;

public class NetworkCouponExchange {
    public int errcode;
    public String errmsg;
    public int id;
}
