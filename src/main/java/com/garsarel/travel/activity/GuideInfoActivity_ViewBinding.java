/*
 * Assigns GuideInfoActivity's web view and title bar by id from a view tree, using the activity's
 * decor view when no root is given, and nulls both on unbind. Each lookup fails at once if its id
 * is absent or the view has the wrong type. unbind works once: it clears the target reference
 * first, so a second call throws.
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

public class GuideInfoActivity_ViewBinding implements Unbinder {
  private GuideInfoActivity target;

  @UiThread
  public GuideInfoActivity_ViewBinding(GuideInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideInfoActivity_ViewBinding(GuideInfoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
  }
}
