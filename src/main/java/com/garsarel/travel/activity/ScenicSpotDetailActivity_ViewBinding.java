/*
 * Looks up the view fields of ScenicSpotDetailActivity in its layout and assigns them, then sets
 * them back to null when unbind is called. The one-argument constructor searches the window's
 * decor view, and the two-argument constructor searches a given root. Each id must be present, and
 * each typed view must match its declared class, or construction throws with the field's name. The
 * video player field uses the Vitamio VideoView rather than the platform one.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.Banner;
import com.garsarel.travel.view.CommentView;
import com.garsarel.travel.view.DescView;
import com.garsarel.travel.view.TitleBar;

import io.vov.vitamio.widget.VideoView;

public class ScenicSpotDetailActivity_ViewBinding implements Unbinder {
  private ScenicSpotDetailActivity target;

  /**
   * Requires the activity's content view to be set first, since all lookups search the decor view.
   */
  @UiThread
  public ScenicSpotDetailActivity_ViewBinding(ScenicSpotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicSpotDetailActivity_ViewBinding(ScenicSpotDetailActivity target, View source) {
    this.target = target;

    // contentView, contentLayout and mVideoLayout are only checked for presence, so any view class
    // is accepted for them.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.mVideoLayout = Utils.findRequiredView(source, R.id.videoLayout, "field 'mVideoLayout'");
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
    // The cast target is io.vov.vitamio.widget.VideoView, so the layout must declare that player
    // class under R.id.video. A platform VideoView would fail here.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field name and the id differ: featureList is bound from R.id.hot_list. Renaming either
    // side must keep this pairing.
    target.featureList = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'featureList'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    target.videoTitle = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.layoutAssess = Utils.findRequiredViewAsType(source, R.id.layout_assess, "field 'layoutAssess'", FrameLayout.class);
    target.assess = Utils.findRequiredView(source, R.id.assess, "field 'assess'");
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    // praiseImage is typed as TextView, so the view under R.id.praise_image must be a TextView or
    // a subclass of it.
    target.praiseImage = Utils.findRequiredViewAsType(source, R.id.praise_image, "field 'praiseImage'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    target.comment = Utils.findRequiredView(source, R.id.comment, "field 'comment'");
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", DescView.class);
    target.visaButtonLayout = Utils.findRequiredViewAsType(source, R.id.visa_button_layout, "field 'visaButtonLayout'", FrameLayout.class);
    target.visaButton = Utils.findRequiredViewAsType(source, R.id.visa_button, "field 'visaButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local, so a null value means unbind has already run.
    ScenicSpotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the reference before the fields makes any second unbind throw at the guard.
    this.target = null;

    // Must list every field the constructor assigns, so that no view stays referenced after
    // unbind.
    target.contentView = null;
    target.contentLayout = null;
    target.mVideoLayout = null;
    target.videoProgress = null;
    target.mVideoView = null;
    target.banner = null;
    target.featureList = null;
    target.titleBar = null;
    target.buyBtn = null;
    target.videoTitle = null;
    target.back = null;
    target.videoName = null;
    target.layoutAssess = null;
    target.assess = null;
    target.commentCount = null;
    target.praiseImage = null;
    target.praiseCount = null;
    target.share = null;
    target.comment = null;
    target.commentView = null;
    target.descView = null;
    target.visaButtonLayout = null;
    target.visaButton = null;
  }
}
