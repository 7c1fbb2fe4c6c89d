/*
 * Hotspot record with its id, name, count, polygon of GPS points, category, content, description
 * and an isOld flag.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;
import java.util.List;

public class Hotspot implements Serializable {
    public int id;
    public String name;
    public int num;
    public List<List<Double>> gps;
    public int category;
    public String content;
    public String desc;
    public boolean isOld;

    /**
     * Labelled "Shop"; it leaves out num, category and content.
     */
    @Override
    public String toString() {
        return "Shop{" + "id=" + id + ", gps=" + gps + ", name='" + name + '\'' + ", desc ='" + desc + '\'' +
                ", isOld=" + isOld + '}';
    }

}
