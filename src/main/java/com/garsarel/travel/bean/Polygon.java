/*
 * Pairs two RectF boxes, one for an icon and one for text; both start as null.
 */
package com.garsarel.travel.bean;

import android.graphics.RectF;

import java.io.Serializable;

public class Polygon implements Serializable {

    public RectF icon;
    public RectF text;

    public Polygon() {
    }
}
