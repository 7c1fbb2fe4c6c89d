/*
 * User profile response with the error code, name, id, avatar, coupon count and payment flag.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class AccountUser implements Serializable {
    public int errcode;
    public String name;
    public int id;
    public String avatar;
    public int coupon;
    public boolean payment;
}
