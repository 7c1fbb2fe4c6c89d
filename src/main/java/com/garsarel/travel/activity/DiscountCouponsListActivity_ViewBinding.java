/*
 * Binds the title bar, coupon list and empty-list view of DiscountCouponsListActivity by id, and
 * clears them in unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class DiscountCouponsListActivity_ViewBinding implements Unbinder {
    private DiscountCouponsListActivity target;

    @UiThread
    public DiscountCouponsListActivity_ViewBinding(DiscountCouponsListActivity target) {
        // Without an explicit source, views are found under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountCouponsListActivity_ViewBinding(DiscountCouponsListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // Each lookup throws when the id is missing, and the typed lookups also throw when the
        // view is not of the given class, so no field is left null.
        target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponListView'", ListView.class);
        // noCoupon is bound as a plain View, so any view class fits here.
        target.noCoupon = Utils.findRequiredView(source, R.id.no_coupon, "field 'noCoupon'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponsListActivity target = this.target;
        // Throws on a second unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mCouponListView = null;
        target.noCoupon = null;
    }
}
