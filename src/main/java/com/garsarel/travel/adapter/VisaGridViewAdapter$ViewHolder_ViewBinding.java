/*
 * Binds the single VisaIconView of a visa grid cell into a VisaGridViewAdapter.ViewHolder and
 * clears it on unbind. The lookup fails at bind time if the id is missing or has another type.
 */
package com.garsarel.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.VisaIconView;

public class VisaGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisaGridViewAdapter.ViewHolder target;

  @UiThread
  public VisaGridViewAdapter$ViewHolder_ViewBinding(VisaGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVisaIconView = Utils.findRequiredViewAsType(source, R.id.visa_icon_view, "field 'mVisaIconView'", VisaIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaGridViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisaIconView = null;
  }
}
