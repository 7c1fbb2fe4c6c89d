/*
 * Binds the title bar and the shop page WebView of NearbyShopInfoActivity by id and clears them on
 * unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class NearbyShopInfoActivity_ViewBinding implements Unbinder {
    private NearbyShopInfoActivity target;

    @UiThread
    public NearbyShopInfoActivity_ViewBinding(NearbyShopInfoActivity target) {
        // Without a root, lookups start at the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyShopInfoActivity_ViewBinding(NearbyShopInfoActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The type passed is the com.tencent.smtt.sdk WebView, matching the activity's field; a
        // layout holding another view class under this id fails the lookup.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyShopInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
