/*
 * Response describing a playable material: the error code and message, a playable flag, the
 * material URL, coupon count, id and type.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class Material implements Serializable {
    public int errcode;
    public String errmsg;
    public boolean is_can_play;
    public String material_url;
    public int coupon;
    public int id;
    public int type;

    /**
     * Lists every field, for logging.
     */
    @Override
    public String toString() {
        return "Material{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", is_can_play=" + is_can_play +
                ", material_url='" + material_url + '\'' +
                ", coupon=" + coupon +
                ", id=" + id +
                ", type=" + type +
                '}';
    }
}
