package com.garsarel.travel.view;

import android.support.v4.view.ViewPager;

/**
 * 该接口规定了实现一个ViewPager位置指示器的API。它的实现者必须同是建立在<code>ViewPager</code>和<code>ViewPager.onPageChangeListener</code>的基础上，
 * 作为桥梁来通讯。
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param view
     */
    public void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param view
     * @param initialPosition
     */
    public void bindViewPager(ViewPager view, int initialPosition);

    /**
     * <p>
     * Set the current page of both the ViewPager and indicator.
     * </p>
     * 
     * @param item
     */
    public void setCurrentItem(int item);

    /**
     * <p>Set a page change listener which will receive forwarded events.</p>
     * 
     * @param listener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Implementations get page events through the inherited OnPageChangeListener methods.
     * setOnPageChangeListener lets them forward those events on.
     */
    public void reset();
}
