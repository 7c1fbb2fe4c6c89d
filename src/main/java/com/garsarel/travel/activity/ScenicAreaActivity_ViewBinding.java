/*
 * Looks up each view field of ScenicAreaActivity in the inflated layout and writes it straight
 * into the activity's package-visible field, then sets every field back to null when unbind is
 * called. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches any given root. Each lookup is required: if an id is absent
 * from the layout, or its view has a different class, construction fails with a message that names
 * the field. unbind can succeed only once per binding, because it drops the activity reference
 * before it clears the fields.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.PubDescView;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.mapView.LocationView;
import com.garsarel.travel.view.mapView.MapView;

public class ScenicAreaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and a null value is
   * what marks the bindings as already cleared.
   */
  private ScenicAreaActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise every
   * required lookup fails.
   */
  @UiThread
  public ScenicAreaActivity_ViewBinding(ScenicAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves each id under source in the order listed. The quoted strings are used only to name
   * the field in the error raised for a missing or mistyped view.
   */
  @UiThread
  public ScenicAreaActivity_ViewBinding(ScenicAreaActivity target, View source) {
    this.target = target;

    // The typed lookup also checks the class, so TitleBar, MapView and LocationView must be the
    // actual view classes, or subclasses of them, under these ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mLocationView = Utils.findRequiredViewAsType(source, R.id.mapLocation, "field 'mLocationView'", LocationView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", ImageView.class);
    // The drawer is bound with the support-library DrawerLayout type, so the layout must use that
    // same class.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.userSuggest = Utils.findRequiredViewAsType(source, R.id.userSuggest, "field 'userSuggest'", RelativeLayout.class);
    target.aboutAs = Utils.findRequiredViewAsType(source, R.id.about_as, "field 'aboutAs'", RelativeLayout.class);
    target.userLogoff = Utils.findRequiredViewAsType(source, R.id.userLogoff, "field 'userLogoff'", TextView.class);
    target.mHelp = Utils.findRequiredViewAsType(source, R.id.help, "field 'mHelp'", ImageView.class);
    target.mPassport = Utils.findRequiredViewAsType(source, R.id.passport, "field 'mPassport'", ImageView.class);
    target.mRoute = Utils.findRequiredViewAsType(source, R.id.route, "field 'mRoute'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.userStatus, "field 'userStatus'", TextView.class);
    target.userCoupon = Utils.findRequiredViewAsType(source, R.id.userCoupon, "field 'userCoupon'", TextView.class);
    // The untyped lookup only checks that the view exists, so videoBg stays a plain View and the
    // layout can use any view class for it.
    target.videoBg = Utils.findRequiredView(source, R.id.video_bg, "field 'videoBg'");
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.skipWelcomeVideo = Utils.findRequiredViewAsType(source, R.id.skip_welcome_video, "field 'skipWelcomeVideo'", TextView.class);
    // The zoom controls are typed as Button. Swapping either one for another widget class in the
    // layout breaks binding here.
    target.mZoomSmall = Utils.findRequiredViewAsType(source, R.id.zoom_small, "field 'mZoomSmall'", Button.class);
    target.mZoomBig = Utils.findRequiredViewAsType(source, R.id.zoom_big, "field 'mZoomBig'", Button.class);
    // open, close and all of the "more" entries below are bound untyped. Each entry comes as a
    // pair, a view and its matching ...Grid view, and both must exist in the layout.
    target.open = Utils.findRequiredView(source, R.id.open, "field 'open'");
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.mMoreGridGone = Utils.findRequiredView(source, R.id.more_grid_gone, "field 'mMoreGridGone'");
    target.moreScenicSpot = Utils.findRequiredView(source, R.id.moreScenicSpot, "field 'moreScenicSpot'");
    target.moreScenicSpotGrid = Utils.findRequiredView(source, R.id.moreScenicSpotGrid, "field 'moreScenicSpotGrid'");
    target.moreTicketOffice = Utils.findRequiredView(source, R.id.moreTicketOffice, "field 'moreTicketOffice'");
    target.moreTicketOfficeGrid = Utils.findRequiredView(source, R.id.moreTicketOfficeGrid, "field 'moreTicketOfficeGrid'");
    target.moreServiceCenter = Utils.findRequiredView(source, R.id.moreServiceCenter, "field 'moreServiceCenter'");
    target.moreServiceCenterGrid = Utils.findRequiredView(source, R.id.moreServiceCenterGrid, "field 'moreServiceCenterGrid'");
    target.moreShop = Utils.findRequiredView(source, R.id.moreShop, "field 'moreShop'");
    target.moreShopGrid = Utils.findRequiredView(source, R.id.moreShopGrid, "field 'moreShopGrid'");
    target.moreWc = Utils.findRequiredView(source, R.id.moreWc, "field 'moreWc'");
    target.moreWcGrid = Utils.findRequiredView(source, R.id.moreWcGrid, "field 'moreWcGrid'");
    target.moreEntrance = Utils.findRequiredView(source, R.id.moreEntrance, "field 'moreEntrance'");
    target.moreEntranceGrid = Utils.findRequiredView(source, R.id.moreEntranceGrid, "field 'moreEntranceGrid'");
    target.moreCulturalShow = Utils.findRequiredView(source, R.id.moreCulturalShow, "field 'moreCulturalShow'");
    target.moreCulturalShowGrid = Utils.findRequiredView(source, R.id.moreCulturalShowGrid, "field 'moreCulturalShowGrid'");
    target.moreBicycle = Utils.findRequiredView(source, R.id.moreBicycle, "field 'moreBicycle'");
    target.moreBicycleGrid = Utils.findRequiredView(source, R.id.moreBicycleGrid, "field 'moreBicycleGrid'");
    target.morePictures = Utils.findRequiredView(source, R.id.morePictures, "field 'morePictures'");
    target.morePicturesGrid = Utils.findRequiredView(source, R.id.morePicturesGrid, "field 'morePicturesGrid'");
    target.moreAnswer = Utils.findRequiredView(source, R.id.moreAnswer, "field 'moreAnswer'");
    target.moreAnswerGrid = Utils.findRequiredView(source, R.id.moreAnswerGrid, "field 'moreAnswerGrid'");
    target.moreQuestionnaire = Utils.findRequiredView(source, R.id.moreQuestionnaire, "field 'moreQuestionnaire'");
    target.moreQuestionnaireGrid = Utils.findRequiredView(source, R.id.moreQuestionnaireGrid, "field 'moreQuestionnaireGrid'");
    target.moreFeedback = Utils.findRequiredView(source, R.id.moreFeedback, "field 'moreFeedback'");
    target.moreFeedbackGrid = Utils.findRequiredView(source, R.id.moreFeedbackGrid, "field 'moreFeedbackGrid'");
    target.moreGuide = Utils.findRequiredView(source, R.id.moreGuide, "field 'moreGuide'");
    target.moreGuideGrid = Utils.findRequiredView(source, R.id.moreGuideGrid, "field 'moreGuideGrid'");
    // The two containers more_grid and more_horizontal are required as well, even though no code
    // in this class gives them a type.
    target.moreGrid = Utils.findRequiredView(source, R.id.more_grid, "field 'moreGrid'");
    target.moreHorizontal = Utils.findRequiredView(source, R.id.more_horizontal, "field 'moreHorizontal'");
    target.mPubDialog = Utils.findRequiredView(source, R.id.pub_dialog, "field 'mPubDialog'");
    // The only typed lookup after the untyped run: the view under pub_dialog_content must be a
    // PubDescView.
    target.mPubDialogContent = Utils.findRequiredViewAsType(source, R.id.pub_dialog_content, "field 'mPubDialogContent'", PubDescView.class);
  }

  /**
   * Releases the views from the activity. It must pair with exactly one construction, because a
   * repeated call throws instead of being ignored.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that the guard and the clearing below both work on the same
    // reference after the field is reset.
    ScenicAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes this binder single-use: any later call sees null and
    // throws at the guard above.
    this.target = null;

    // The null list mirrors the constructor field for field. A field added to the constructor must
    // also be nulled here, or the activity keeps a reference to that view after unbind.
    target.mTitleBar = null;
    target.mMap = null;
    target.mLocationView = null;
    target.mLocation = null;
    target.mDrawerLayout = null;
    target.userSuggest = null;
    target.aboutAs = null;
    target.userLogoff = null;
    target.mHelp = null;
    target.mPassport = null;
    target.mRoute = null;
    target.userId = null;
    target.userStatus = null;
    target.userCoupon = null;
    target.videoBg = null;
    target.videoView = null;
    target.skipWelcomeVideo = null;
    target.mZoomSmall = null;
    target.mZoomBig = null;
    target.open = null;
    target.close = null;
    target.mMoreGridGone = null;
    target.moreScenicSpot = null;
    target.moreScenicSpotGrid = null;
    target.moreTicketOffice = null;
    target.moreTicketOfficeGrid = null;
    target.moreServiceCenter = null;
    target.moreServiceCenterGrid = null;
    target.moreShop = null;
    target.moreShopGrid = null;
    target.moreWc = null;
    target.moreWcGrid = null;
    target.moreEntrance = null;
    target.moreEntranceGrid = null;
    target.moreCulturalShow = null;
    target.moreCulturalShowGrid = null;
    target.moreBicycle = null;
    target.moreBicycleGrid = null;
    target.morePictures = null;
    target.morePicturesGrid = null;
    target.moreAnswer = null;
    target.moreAnswerGrid = null;
    target.moreQuestionnaire = null;
    target.moreQuestionnaireGrid = null;
    target.moreFeedback = null;
    target.moreFeedbackGrid = null;
    target.moreGuide = null;
    target.moreGuideGrid = null;
    target.moreGrid = null;
    target.moreHorizontal = null;
    target.mPubDialog = null;
    target.mPubDialogContent = null;
  }
}
