/*
 * Links the annotated fields of CyclingActivity to the views with matching ids, and clears them
 * again on unbind.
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

public class CyclingActivity_ViewBinding implements Unbinder {
    private CyclingActivity target;

    @UiThread
    public CyclingActivity_ViewBinding(CyclingActivity target) {
        // When no source view is given, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CyclingActivity_ViewBinding(CyclingActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw rather than leave the
        // field null.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CyclingActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mTitleBar = null;
    }
}
