/*
 * Connects AnswerActivity's web view and title bar fields to views found by id, and later clears
 * them. The one-argument constructor searches the window's decor view; unbind may be called only
 * once, and a second call throws.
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

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description when the id is absent from the layout or the
        // view has another type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a repeated unbind reach the exception
        // above.
        this.target = null;

        target.mWebView = null;
        target.mTitleBar = null;
    }
}
