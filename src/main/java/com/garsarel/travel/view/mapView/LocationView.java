/*
 * Draws the current-position marker: a white disc that fills the shorter side, with a blue disc at
 * 70% of that radius on top, which leaves a white ring around it.
 */
package com.garsarel.travel.view.mapView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 地图上的当前位置标记：白边蓝点
 */
public class LocationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using the smaller half-side keeps the marker round in a non-square view; a 40×30 px view
        // gives a radius of 15.
        float radius = Math.min(cx, cy);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(cx, cy, radius * 0.7f, paint);
    }
}
