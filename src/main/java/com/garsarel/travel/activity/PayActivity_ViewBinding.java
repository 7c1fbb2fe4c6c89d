/*
 * Binds PayActivity's eight @BindView fields to their views by id and clears them again in unbind.
 * Every lookup must find a view of the declared type, so the layout has to be set before binding.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so this form needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.scenicAreaThumbnail = Utils.findRequiredViewAsType(source, R.id.scenicAreaThumbnail, "field 'scenicAreaThumbnail'", ImageView.class);
    target.scenicAreaName = Utils.findRequiredViewAsType(source, R.id.scenicAreaName, "field 'scenicAreaName'", TextView.class);
    target.scenicAreaAddress = Utils.findRequiredViewAsType(source, R.id.scenicAreaAddress, "field 'scenicAreaAddress'", TextView.class);
    target.scenicProductContent = Utils.findRequiredViewAsType(source, R.id.scenicProductContent, "field 'scenicProductContent'", TextView.class);
    target.scenicProductPrice = Utils.findRequiredViewAsType(source, R.id.scenicProductPrice, "field 'scenicProductPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.titleBar = null;
    target.scenicAreaThumbnail = null;
    target.scenicAreaName = null;
    target.scenicAreaAddress = null;
    target.scenicProductContent = null;
    target.scenicProductPrice = null;
    target.price = null;
    target.pay = null;
  }
}
