/*
 * Looks up the CouponView of a coupon row by id and stores it in a CouponListAdapter.ViewHolder.
 * unbind nulls that field and drops the target.
 */
package com.garsarel.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.CouponView;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponView = null;
  }
}
