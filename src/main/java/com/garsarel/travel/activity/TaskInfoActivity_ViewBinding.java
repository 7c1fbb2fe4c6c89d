/*
 * Binds the task info activity's title bar and WebView into its fields and clears them again. The
 * constructor looks each view up by id under the window's decor view or a given root. unbind nulls
 * both fields and the stored target.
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

public class TaskInfoActivity_ViewBinding implements Unbinder {
  private TaskInfoActivity target;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws during binding.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoActivity target = this.target;
    // A second call fails because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
