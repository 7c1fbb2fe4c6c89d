/*
 * Connects VideoPlayActivity's @BindView fields to views in its layout and clears them again. The
 * constructors look up each field by id in a source view, which is the activity's window decor
 * view when none is given, and Utils fails with a message naming the field when a required view is
 * missing or of the wrong type. unbind sets every bound field back to null and can succeed once
 * per binding.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;

import io.vov.vitamio.widget.VideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(com.garsarel.travel.activity.VideoPlayActivity target) {
    // The decor view holds the whole window content, so every id in activity_video_play can be
    // found from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(com.garsarel.travel.activity.VideoPlayActivity target,
      View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mVideoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'mVideoProgress'", ProgressBar.class);
    // videoTitle and back are bound as plain View, so no type check is made for them.
    target.videoTitle = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", RelativeLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'tvVideoSize'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.garsarel.travel.activity.VideoPlayActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mVideoProgress = null;
    target.videoTitle = null;
    target.back = null;
    target.videoName = null;
    target.ivThumbnail = null;
    target.videoPlay = null;
    target.tvVideoSize = null;
    target.hint = null;
  }
}
