/*
 * Four corner points and a derived center point.
 */
package com.garsarel.travel.bean;

public class Quadrilateral {
    public Point lt;
    public Point rt;
    public Point rb;
    public Point lb;
    public Point center;

    /**
     * Arguments run lt, lb, rb, rt. The center takes x from the midpoint of lt and rt and y from
     * the midpoint of lt and lb, so lt (0,0), rt (4,0), lb (0,2) give (2,1).
     */
    public Quadrilateral(Point lt, Point lb, Point rb, Point rt) {
        this.lt = lt;
        this.lb = lb;
        this.rb = rb;
        this.rt = rt;
        this.center = new Point((lt.x + rt.x) / 2.0F, (lt.y + lb.y) / 2.0F);
    }
}
