/*
 * Binds the story detail activity's layout views into the activity's fields and clears them again.
 * The constructor looks up each view by id under a root view and assigns it to the matching field
 * on the target. The one-argument form uses the window's decor view as that root. unbind nulls the
 * stored target and every bound field, so it can run only once per binding.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.Banner;
import com.garsarel.travel.view.DescView;
import com.garsarel.travel.view.RoundImageView;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.XListView;

import io.vov.vitamio.widget.VideoView;

public class SyorytellingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private SyorytellingDetailActivity target;

  @UiThread
  public SyorytellingDetailActivity_ViewBinding(SyorytellingDetailActivity target) {
    // The whole window is the search root, so the activity's content must already be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyorytellingDetailActivity_ViewBinding(SyorytellingDetailActivity target, View source) {
    this.target = target;

    // A missing id throws an exception that names the field. The AsType lookups also throw when
    // the view has a different class. Removing or retyping any of these ids in the layout
    // therefore breaks binding at startup.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.mVideoLayout = Utils.findRequiredView(source, R.id.videoLayout, "field 'mVideoLayout'");
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    target.videoTitle = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", XListView.class);
    target.inputCommentLayout = Utils.findRequiredView(source, R.id.input_comment_layout, "field 'inputCommentLayout'");
    target.inputComment = Utils.findRequiredView(source, R.id.input_comment, "field 'inputComment'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
    target.comment = Utils.findRequiredView(source, R.id.comment, "field 'comment'");
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", DescView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyorytellingDetailActivity target = this.target;
    // A second unbind call would find no target, so it fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the unbound layout.
    target.contentView = null;
    target.mVideoLayout = null;
    target.videoProgress = null;
    target.mVideoView = null;
    target.banner = null;
    target.titleBar = null;
    target.buyBtn = null;
    target.videoTitle = null;
    target.back = null;
    target.videoName = null;
    target.commentList = null;
    target.inputCommentLayout = null;
    target.inputComment = null;
    target.avatar = null;
    target.comment = null;
    target.descView = null;
  }
}
