package com.garsarel.travel.utils;

import android.util.Log;

import com.garsarel.travel.bean.Point;
import com.garsarel.travel.bean.Quadrilateral;

import java.util.List;

public class MathUtil {

    public static final String TAG = "MathUtil";

    /**
     * Rotates the corners of a quadrilateral around its center.
     *
     * @param q the quadrilateral to rotate
     * @param angle rotation angle in degrees
     * @return the rotated quadrilateral
     */
    public static Quadrilateral rotateQuadrilateral(Quadrilateral q, float angle) {

        // Only the four corners are rotated, in the order lt, lb, rb, rt; the center passed is the
        // pivot.
        return new Quadrilateral(
                rotatePoint(q.lt, q.center, angle),
                rotatePoint(q.lb, q.center, angle),
                rotatePoint(q.rb, q.center, angle),
                rotatePoint(q.rt, q.center, angle));
    }

    /**
     * Rotates a point around another point.
     *
     * @param source the point to rotate
     * @param origin the center of rotation
     * @param angle rotation angle in degrees
     * @return the rotated point
     */
    public static Point rotatePoint(Point source, Point origin, float angle) {
        float x1 = origin.x;
        float y1 = origin.y;
        float x0 = source.x;
        float y0 = source.y;
        float x, y;
        // Uses the negated angle, which gives the standard counterclockwise matrix in y-up axes.
        // An offset (1,0) rotated by 90 becomes (0,1), which appears clockwise on a y-down screen.
        x = (float) ((x0 - x1) * Math.cos(Math.toRadians(-angle)) + (y0 - y1)
                * Math.sin(Math.toRadians(-angle)) + x1);
        y = (float) (-(x0 - x1) * Math.sin(Math.toRadians(-angle)) + (y0 - y1)
                * Math.cos(Math.toRadians(-angle)) + y1);
        return new Point(x, y);
    }

    // Even-odd ray casting; the last vertex of the lists repeats the first one.
    public static boolean isPointInPolygon(List<Double> polyX, List<Double> polyY, double x, double y) {
        // The repeated closing vertex is excluded. Starting j at the last distinct vertex makes
        // the first edge close the ring. An empty list returns false.
        int polySides = polyX.size() - 1;
        boolean oddNodes = false;
        int j = polySides - 1;
        for (int i = 0; i < polySides; i++) {
            // The half-open test (< y on one end, >= y on the other) counts a vertex lying on the
            // ray only once. It also guarantees the two y values differ before the division below.
            if ((polyY.get(i) < y && polyY.get(j) >= y || polyY.get(j) < y && polyY.get(i) >= y)
                    && (polyX.get(i) <= x || polyX.get(j) <= x)) {
                oddNodes ^= polyX.get(i) + (y - polyY.get(i)) / (polyY.get(j) - polyY.get(i))
                        * (polyX.get(j) - polyX.get(i)) < x;
            }
            j = i;
        }
        return oddNodes;
    }

    /**
     * Degrees from screen-up (negative y) toward endPoint, in [-180, 180], positive when endPoint
     * lies to the right. For example, (0,0) to (1,-1) gives 45. Identical points give NaN.
     */
    public static float calculateRotationAngle(Point startPoint, Point endPoint) {
        float angle = 0;
        float x1 = startPoint.getX();
        float y1 = startPoint.getY();
        float x2 = endPoint.getX();
        float y2 = endPoint.getY();
        Log.d(TAG, "totalRotateZ x1 = " + x1 + ", x2 = " + x2);
        Log.d(TAG, "totalRotateZ y1 = " + y1 + ", y2 = " + y2);
        angle = (float)Math.acos((float)((y1-y2)/Math.sqrt((y2-y1)*(y2-y1)+(x2-x1)*(x2-x1))));
        Log.d(TAG, "totalRotateZ radian = " + angle);
        angle = (float)Math.toDegrees(angle);
        if(x2-x1<0){
            angle=-angle;
        }
        else {
            Log.d(TAG, "totalRotateZ angle = " + angle);
        }

        return angle;
    }

}
