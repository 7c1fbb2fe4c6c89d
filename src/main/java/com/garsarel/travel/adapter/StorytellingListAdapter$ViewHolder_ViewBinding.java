/*
 * Binds the views of one storytelling row into a StorytellingListAdapter.ViewHolder and later
 * releases them. The constructor looks up each required view by id in the row and stores it in the
 * matching holder field. unbind clears those fields and may run only once.
 */
package com.garsarel.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;

public class StorytellingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark the bindings as cleared.
   */
  private StorytellingListAdapter.ViewHolder target;

  @UiThread
  public StorytellingListAdapter$ViewHolder_ViewBinding(StorytellingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the row or the view has
    // another type. A failed lookup would otherwise surface later as a null field in getView.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoSize = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'videoSize'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // video_play, share and praise are bound as plain View because they only take tags and click
    // listeners.
    target.videoPlay = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    // comment_image and praise_image are bound as TextView, not ImageView.
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'commentImage'", TextView.class);
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praise_image, "field 'praiseImage'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.praise = Utils.findRequiredView(source, R.id.praise, "field 'praise'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StorytellingListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.videoImage = null;
    target.videoSize = null;
    target.name = null;
    target.desc = null;
    target.videoPlay = null;
    target.commentCount = null;
    target.commentImage = null;
    target.share = null;
    target.praiseImage = null;
    target.praiseCount = null;
    target.praise = null;
  }
}
