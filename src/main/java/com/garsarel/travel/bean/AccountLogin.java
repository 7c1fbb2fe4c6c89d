/*
 * Login response with the error code, user profile, session token, coupon count and payment flag.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class AccountLogin implements Serializable {
    public int errcode;
    public String name;
    public String token;
    public int id;
    public String avatar;
    public int coupon;
    public boolean payment;
}
