/*
 * Binds the refresh text and title bar of NetworkUnavailableActivity by id, and clears both on
 * unbind.
 */
package com.garsarel.travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class NetworkUnavailableActivity_ViewBinding implements Unbinder {
    private NetworkUnavailableActivity target;

    @UiThread
    public NetworkUnavailableActivity_ViewBinding(NetworkUnavailableActivity target) {
        // Starts the search at the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetworkUnavailableActivity_ViewBinding(NetworkUnavailableActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.network_refresh, "field 'mRefresh'", TextView.class);
        // The id here is titleBar, not title_bar as on the other screens, so the layout must use
        // that id; a missing or mismatched view throws.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkUnavailableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mTitleBar = null;
    }
}
