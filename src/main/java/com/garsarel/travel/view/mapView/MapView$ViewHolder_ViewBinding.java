/*
 * Binds the seven child views of the popup layout into the fields of a MapView.ViewHolder, and can
 * clear them again. The constructor looks up each view by id under the given root through
 * ButterKnife's Utils. That call fails with an error naming the field when the view is missing or
 * has the wrong type. unbind clears its own holder reference first and then nulls every field.
 */
package com.garsarel.travel.view.mapView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;

public class MapView$ViewHolder_ViewBinding implements Unbinder {
  private MapView.ViewHolder holder;

  @UiThread
  public MapView$ViewHolder_ViewBinding(MapView.ViewHolder holder, View view) {
    this.holder = holder;

    // The quoted field name is used only in the error message when a lookup fails.
    holder.popupWindowRoot = Utils.findRequiredViewAsType(view, R.id.popup_window_root, "field \'popupWindowRoot\'", LinearLayout.class);
    holder.popupWindowImage = Utils.findRequiredViewAsType(view, R.id.popup_window_image, "field \'popupWindowImage\'", ImageView.class);
    holder.popupWindowPlay = Utils.findRequiredViewAsType(view, R.id.popup_window_paly, "field \'popupWindowPlay\'", ImageView.class);
    holder.popupWindowName = Utils.findRequiredViewAsType(view, R.id.popup_window_name, "field \'popupWindowName\'", TextView.class);
    holder.popupWindowDescription = Utils.findRequiredViewAsType(view, R.id.popup_window_description, "field \'popupWindowDescription\'", TextView.class);
    holder.popupWindowText = Utils.findRequiredViewAsType(view, R.id.popup_window_text, "field \'popupWindowText\'", RelativeLayout.class);
    holder.popupWindowCount = Utils.findRequiredViewAsType(view, R.id.popup_window_count, "field \'popupWindowCount\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapView.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.holder before the fields means a second unbind reaches the check above and
    // throws.
    this.holder = null;

    holder.popupWindowRoot = null;
    holder.popupWindowImage = null;
    holder.popupWindowPlay = null;
    holder.popupWindowName = null;
    holder.popupWindowDescription = null;
    holder.popupWindowText = null;
    holder.popupWindowCount = null;
  }
}
