/*
 * Binds QuestionnaireActivity's WebView and title bar by id and releases them in unbind; the
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first.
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

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
  }
}
