/*
 * Binds the eleven views declared by UserInfoActivity, looking each one up by id in the given
 * source view, and sets them back to null in unbind. The one-argument constructor searches the
 * window's decor view, so it only works once setContentView has run. Every lookup is required and
 * typed: a missing id or a view of another class throws during construction. unbind works once,
 * and a second call throws because the target is already null.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.RoundImageView;
import com.garsarel.travel.view.TitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // user_avatar is bound as RoundImageView, so the layout must declare that class for it, not a
    // plain ImageView.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userNum = Utils.findRequiredViewAsType(source, R.id.user_num, "field 'userNum'", TextView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", TextView.class);
    target.userSuggest = Utils.findRequiredViewAsType(source, R.id.user_suggest, "field 'userSuggest'", RelativeLayout.class);
    target.aboutAs = Utils.findRequiredViewAsType(source, R.id.about_as, "field 'aboutAs'", RelativeLayout.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", RelativeLayout.class);
    target.userTaskList = Utils.findRequiredViewAsType(source, R.id.user_task_list, "field 'userTaskList'", LinearLayout.class);
    target.userDiscountCoupons = Utils.findRequiredViewAsType(source, R.id.user_discount_coupons, "field 'userDiscountCoupons'", LinearLayout.class);
    target.userLogoff = Utils.findRequiredViewAsType(source, R.id.user_logoff, "field 'userLogoff'", TextView.class);
    // The title bar is bound last here; order does not matter, because each lookup stands alone
    // against the same source view.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target is read into a local and the field is cleared first, so a repeated unbind stops
    // here before touching the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.userNum = null;
    target.userStatus = null;
    target.userSuggest = null;
    target.aboutAs = null;
    target.userAgreement = null;
    target.userTaskList = null;
    target.userDiscountCoupons = null;
    target.userLogoff = null;
    target.mTitleBar = null;
  }
}
