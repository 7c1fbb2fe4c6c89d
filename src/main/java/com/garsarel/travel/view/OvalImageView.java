/*
 * Image view that clips its drawing to a rectangle with rounded top corners and square bottom
 * corners.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OvalImageView extends ImageView  {
    
    /**上方两个角为圆角，下方两个角为直角**/
    private float[] cornerRadii = new float[] {20, 20, 20, 20, 0, 0, 0, 0};
    public OvalImageView(Context context) {
        super(context);
    }
    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping to the full view bounds before super.onDraw keeps the image inside the shape.
        // The radii are raw pixels, 20 on each axis for the two top corners, and the path is
        // rebuilt on every draw so it follows size changes.
        Path clippingPath = new Path();  
        int w = getWidth();  
        int h = getHeight();   
        RectF rect = new RectF(0, 0, w, h);
        clippingPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);  
        canvas.clipPath(clippingPath); 
        super.onDraw(canvas);
    }
}
