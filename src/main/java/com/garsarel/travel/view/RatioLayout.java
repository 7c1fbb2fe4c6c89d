/*
 * Applies the same ratio sizing as RatioImageView to a RelativeLayout, so its children are laid
 * out inside the derived size. It reads the RatioImageView attribute set, so one ratio attribute
 * works on both views.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garsarel.travel.R;

public class RatioLayout extends RelativeLayout {

    /**
     * Height divided by width; 0, the default, disables the resizing.
     */
    private float ratio;
    
    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
            typedArray.recycle();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if ((widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) && ratio != 0) {
            // Width 400 and ratio 0.5 give 400 * 0.5 + 0.5 = 200.5, cast to height 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * ratio + 0.5F), MeasureSpec.EXACTLY);
        } else if ((widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) & ratio != 0) {
            // Height 200 and ratio 0.5 give 200 / 0.5 + 0.5 = 400.5, cast to width 400.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize / ratio + 0.5F), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public void setRatio(float ratio){
        // Not applied until the next measure pass.
        this.ratio=ratio;
    }
}
