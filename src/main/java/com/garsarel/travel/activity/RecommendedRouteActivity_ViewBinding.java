/*
 * Binds RecommendedRouteActivity's title bar, pager, two tabs and indicator by id and clears them
 * in unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.NoScrollViewPager;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.ViewPagerIndicator;

public class RecommendedRouteActivity_ViewBinding implements Unbinder {
  private RecommendedRouteActivity target;

  @UiThread
  public RecommendedRouteActivity_ViewBinding(RecommendedRouteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedRouteActivity_ViewBinding(RecommendedRouteActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the source view or the view
    // is not of the requested type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.routeViewPager = Utils.findRequiredViewAsType(source, R.id.route_view_pager, "field 'routeViewPager'", NoScrollViewPager.class);
    target.tab_left = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'tab_left'", TextView.class);
    target.tab_mid = Utils.findRequiredViewAsType(source, R.id.tab_mid, "field 'tab_mid'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedRouteActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.mTitleBar = null;
    target.routeViewPager = null;
    target.tab_left = null;
    target.tab_mid = null;
    target.mIndicator = null;
  }
}
