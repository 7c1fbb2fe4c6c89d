/*
 * Connects the about screen's two view fields to views found by id, and later clears them. The
 * constructors fill the fields from a root view, by default the window's decor view; unbind clears
 * them and may run only once per binding.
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

public class AboutAsActivity_ViewBinding implements Unbinder {
    private AboutAsActivity target;

    @UiThread
    public AboutAsActivity_ViewBinding(AboutAsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutAsActivity_ViewBinding(AboutAsActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description if the id is missing from the layout or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutAsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes a second unbind call reach the exception above.
        this.target = null;

        target.titleBar = null;
        target.version = null;
    }
}
