/*
 * Looks up the views of TaskListActivity by id and stores them in its fields, then sets those
 * fields back to null in unbind. The one-argument constructor searches the window's decor view, so
 * it only works after the layout has been set. unbind works once: a second call finds the target
 * already null and throws.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target, View source) {
    this.target = target;

    // content is stored as a plain View with no type check; each of the other four lookups must
    // also match the named class or construction throws.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.mVisaGridView = Utils.findRequiredViewAsType(source, R.id.visa_grid_view, "field 'mVisaGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mTitleBar = null;
    target.use = null;
    target.hint = null;
    target.mVisaGridView = null;
  }
}
