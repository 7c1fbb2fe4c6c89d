/*
 * Connects BannerActivity's pager and dot-row fields to views found by id, and later clears them.
 * The one-argument constructor searches the window's decor view; unbind may run once, and a second
 * call throws.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;

public class BannerActivity_ViewBinding implements Unbinder {
    private BannerActivity target;

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description when the id is absent from the layout or the
        // view has another type.
        target.pager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'pager'", ViewPager.class);
        target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BannerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a repeated unbind reach the exception
        // above.
        this.target = null;

        target.pager = null;
        target.llPro = null;
    }
}
