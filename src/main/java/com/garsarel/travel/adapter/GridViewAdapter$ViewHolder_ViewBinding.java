/*
 * Looks up the image and the two name views of a grid cell by id and stores them in a
 * GridViewAdapter.ViewHolder. A missing id fails with the quoted field name. unbind nulls the
 * three fields and drops the target.
 */
package com.garsarel.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.RatioImageView;

public class GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.ViewHolder target;

  @UiThread
  public GridViewAdapter$ViewHolder_ViewBinding(GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridViewImage, "field 'gridViewImage'", RatioImageView.class);
    target.gridViewName = Utils.findRequiredViewAsType(source, R.id.gridViewName, "field 'gridViewName'", TextView.class);
    target.gridViewNameEn = Utils.findRequiredViewAsType(source, R.id.gridViewNameEn, "field 'gridViewNameEn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.ViewHolder target = this.target;
    // The target is cleared first, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewImage = null;
    target.gridViewName = null;
    target.gridViewNameEn = null;
  }
}
