/*
 * Assigns the title bar of DiscountCouponsInfoActivity from its layout, and clears it on unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class DiscountCouponsInfoActivity_ViewBinding implements Unbinder {
    private DiscountCouponsInfoActivity target;

    @UiThread
    public DiscountCouponsInfoActivity_ViewBinding(DiscountCouponsInfoActivity target) {
        // Looks views up from the window's decor view when no other source is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountCouponsInfoActivity_ViewBinding(DiscountCouponsInfoActivity target, View source) {
        this.target = target;

        // Throws when the layout has no title_bar of type TitleBar, so the field is never left
        // null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponsInfoActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
    }
}
