/*
 * Describes one feature item: its thumbnail, name, description, data and web URLs, data size, free
 * flag, address and a category code.
 */
package com.garsarel.travel.bean;

import java.io.Serializable;

public class Feature implements Serializable {

    /**
     * Category codes for the category field: spots use 100, and the other kinds use 1 to 6.
     */
    public static final int CATEGORY_SPOT = 100;
    public static final int CATEGORY_GAME = 1;
    public static final int CATEGORY_PAINTING = 2;
    public static final int CATEGORY_PANORAMA = 3;
    public static final int CATEGORY_INDOOR = 4;
    public static final int CATEGORY_VIDEO = 5;
    public static final int CATEGORY_AUDIO = 6;

    public int id;          // 唯一标识
    public String thumnail; // 缩略图url
    public String name;
    public String description;
    public int count;
    public String url;      // 读取数据url
    public String h5url;      // 读取数据h5url

    public String size;    // 数据大小

    public int category;

    public boolean is_free;

    public String address;

    /**
     * Lists every field except size.
     */
    @Override
    public String toString() {
        return "Feature{" +
                "id=" + id +
                ", thumnail='" + thumnail + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", count=" + count +
                ", url='" + url + '\'' +
                ", h5url='" + h5url + '\'' +
                ", category=" + category +
                ", is_free=" + is_free +
                ", address='" + address + '\'' +
                '}';
    }
}
