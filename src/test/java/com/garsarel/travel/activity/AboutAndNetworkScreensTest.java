/*
 * Robolectric checks of two small screens. The about screen must show the version string, and the
 * network-unavailable screen's refresh button must finish with RESULT_OK and an int extra "result"
 * of 1 for its caller.
 */
package com.garsarel.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.garsarel.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutAndNetworkScreensTest {

    @Test
    public void aboutShowsTheInstalledVersion() {
        AboutAsActivity activity = Robolectric.buildActivity(AboutAsActivity.class).setup().get();
        assertEquals("v2.0.1", ((TextView) activity.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void networkRefreshAsksTheCallerToReload() {
        NetworkUnavailableActivity activity =
                Robolectric.buildActivity(NetworkUnavailableActivity.class).setup().get();
        activity.findViewById(R.id.network_refresh).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(1, shadow.getResultIntent().getIntExtra("result", 0));
        assertEquals(true, activity.isFinishing());
    }
}
