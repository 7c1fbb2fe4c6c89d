/*
 * Turns SuperViewPager's enabled switch off at construction, so paging by touch stays off unless
 * the view is enabled again.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose pages hold pannable maps: it never pages by touch, only through setCurrentItem.
 */
public class NoScrollViewPager extends SuperViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }
}
