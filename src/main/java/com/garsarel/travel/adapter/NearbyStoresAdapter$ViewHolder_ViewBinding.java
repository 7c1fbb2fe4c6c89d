/*
 * Looks up the image, name and clickable text of a nearby-store row by id. It stores them in a
 * NearbyStoresAdapter.ViewHolder, and a missing id fails with the quoted field name. unbind nulls
 * the three fields and drops the target, so it may run only once.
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

public class NearbyStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearbyStoresAdapter.ViewHolder target;

  @UiThread
  public NearbyStoresAdapter$ViewHolder_ViewBinding(NearbyStoresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoresAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.click = null;
  }
}
