/*
 * Serializable holder for one product's thumbnail, title, subtitle, description, integer price,
 * address and errcode.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class TravelProduct implements Serializable {
    public String thumbnail;
    public int id;
    public String title;
    public String subtitle;
    public String description;
    public int price;
    public String address;
    public int errcode;
}
