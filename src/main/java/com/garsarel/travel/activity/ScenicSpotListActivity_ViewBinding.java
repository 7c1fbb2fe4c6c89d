/*
 * Looks up the five view fields of ScenicSpotListActivity (title bar, two tabs, indicator and
 * pager) in the window or a given root. It throws if an id is missing or holds another class, and
 * it sets the fields back to null in unbind, which works only once.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.ViewPagerIndicator;

public class ScenicSpotListActivity_ViewBinding implements Unbinder {
  private ScenicSpotListActivity target;

  @UiThread
  public ScenicSpotListActivity_ViewBinding(ScenicSpotListActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicSpotListActivity_ViewBinding(ScenicSpotListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tab_left = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'tab_left'", TextView.class);
    target.tab_mid = Utils.findRequiredViewAsType(source, R.id.tab_mid, "field 'tab_mid'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicSpotListActivity target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tab_left = null;
    target.tab_mid = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
