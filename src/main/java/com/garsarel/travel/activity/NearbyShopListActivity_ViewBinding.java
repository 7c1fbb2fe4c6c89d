/*
 * Binds the title bar and the shop ListView of NearbyShopListActivity by id, and clears both on
 * unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class NearbyShopListActivity_ViewBinding implements Unbinder {
    private NearbyShopListActivity target;

    @UiThread
    public NearbyShopListActivity_ViewBinding(NearbyShopListActivity target) {
        // Uses the window's decor view as the root, which works only after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyShopListActivity_ViewBinding(NearbyShopListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // Throws if nearby_stores_list is absent or is not a ListView.
        target.nearbyStoresList = Utils.findRequiredViewAsType(source, R.id.nearby_stores_list, "field 'nearbyStoresList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyShopListActivity target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.nearbyStoresList = null;
    }
}
