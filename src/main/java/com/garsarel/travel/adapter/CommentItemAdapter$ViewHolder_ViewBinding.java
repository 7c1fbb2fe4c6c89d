/*
 * Looks up the five views of a comment row by id in source and stores them in a
 * CommentItemAdapter.ViewHolder. findRequiredView fails, naming the quoted field, if the layout
 * lacks an id. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.garsarel.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.RoundImageView;

public class CommentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentItemAdapter.ViewHolder target;

  @UiThread
  public CommentItemAdapter$ViewHolder_ViewBinding(CommentItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.time = null;
    target.content = null;
    target.more = null;
  }
}
