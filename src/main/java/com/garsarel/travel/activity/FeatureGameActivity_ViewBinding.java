/*
 * Looks up FeatureGameActivity's title bar and web view by id and writes them into its fields,
 * then clears those fields again in unbind. The one-argument constructor searches the whole
 * window's decor view, and unbind may run only once per binding.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

/**
 * Binds the FeatureGameActivity views by id. Required lookups throw if a view is missing or has
 * the wrong type.
 */
public class FeatureGameActivity_ViewBinding implements Unbinder {
    private FeatureGameActivity target;

    @UiThread
    public FeatureGameActivity_ViewBinding(FeatureGameActivity target) {
        // Searches the whole window, so it must run after the activity's content view is set;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureGameActivity_ViewBinding(FeatureGameActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeatureGameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second call to unbind throws instead of nulling the fields
        // again.
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
    }
}
