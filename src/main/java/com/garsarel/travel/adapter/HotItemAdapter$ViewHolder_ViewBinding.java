/*
 * Looks up the six views of a feature row by id: thumbnail, category label, name, description,
 * count and count icon. It stores them in a HotItemAdapter.ViewHolder, and a missing id fails with
 * the quoted field name. unbind nulls the six fields and drops the target, so a second call throws
 * IllegalStateException.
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

public class HotItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotItemAdapter.ViewHolder target;

  @UiThread
  public HotItemAdapter$ViewHolder_ViewBinding(HotItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.imageNum = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'imageNum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.itemName = null;
    target.name = null;
    target.desc = null;
    target.num = null;
    target.imageNum = null;
  }
}
