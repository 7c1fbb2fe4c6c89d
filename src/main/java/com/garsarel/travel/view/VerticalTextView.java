/*
 * Shows a TextView's text turned a quarter turn. Measurement and frame swap width and height, so
 * the TextView lays out its text as if horizontal, and draw() rotates the canvas into the vertical
 * slot.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 垂直视图
 */
public class VerticalTextView extends TextView {
	final boolean rotatedClockwise;

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final int gravity = getGravity();
		// Bottom vertical gravity selects the counterclockwise turn and is replaced by top,
		// keeping the horizontal part; any other gravity turns clockwise.
		if(Gravity.isVertical(gravity) &&
				(gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) |
					Gravity.TOP);
			rotatedClockwise = false;
		}
		else {
			rotatedClockwise = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(),getMeasuredWidth());
	}

	@Override
	protected boolean setFrame(int l,int t,int r, int b) {
		// Swaps the sides: a frame (0,0,20,100) from the parent is stored as (0,0,100,20), so
		// getWidth() is the text's length.
		return super.setFrame(l, t, b -t + l, r - l + t);
	}

	@Override
	public void draw(Canvas canvas) {
		if(rotatedClockwise) {
			canvas.translate(getHeight(), 0f);
			canvas.rotate(90f);
		}
		else {
			canvas.translate(0,getWidth());
			canvas.rotate(-90f);
		}
		canvas.clipRect(0, 0, getWidth(),getHeight(), Region.Op.REPLACE);
		super.draw(canvas);
	}
}
