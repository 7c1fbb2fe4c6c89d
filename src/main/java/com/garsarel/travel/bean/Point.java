/*
 * A mutable 2D point with public float coordinates and an integer type tag; set moves it in place
 * without touching type, and the two-argument constructor leaves type at 0.
 */
package com.garsarel.travel.bean;

/**
 * 平面上的点，带一个类型标记
 */
public class Point {
    public float x;
    public float y;
    public int type;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point(float x, float y, int type) {
        this(x, y);
        this.type = type;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
