/*
 * Smoke test that opens every activity declared in the app manifest under Robolectric, drives each
 * one to resumed, then tears it down. Screens that read extras get them from the map built by
 * extras, keyed by simple class name; every other screen gets an empty intent. Failures are
 * collected rather than thrown, so a single run lists every broken screen, and the final assert
 * compares that list with an empty one so all of them are printed.
 */
package com.garsarel.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garsarel.travel.Host;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.bean.Hotspot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {
    /**
     * Base URL of the fresh backend's file area, used to build the image and video URLs passed as
     * extras.
     */
    private String files;

    @Before
    public void setUp() throws Exception {
        files = TestBackend.fresh().url() + "files/";
        Host.bindAudioService();
    }

    /** The extras that each screen's callers pass. */
    private Map<String, Intent> extras() {
        // The whole hotspot object is passed to ShopInfoActivity through putExtra, so the screen
        // reads its id, name and content page from it.
        Hotspot hotspot = new Hotspot();
        hotspot.id = 1;
        hotspot.name = "南门茶馆";
        hotspot.content = "https://travel.example/hotspot/1.html";
        // Keys must match the simple class name as the test derives it from the manifest entry,
        // including the Syorytelling spelling; a key that doesn't match leaves that screen with an
        // empty intent.
        Map<String, Intent> extras = new HashMap<>();
        extras.put("BannerActivity", new Intent().putStringArrayListExtra("images",
                new ArrayList<>(Arrays.asList(files + "images/a.png", files + "images/b.png"))).putExtra("position", 1));
        extras.put("ScenicSpotDetailActivity", new Intent().putExtra("id", 1).putExtra("autoplay", false));
        extras.put("SyorytellingDetailActivity", new Intent().putExtra("id", 5));
        extras.put("VideoPlayActivity", new Intent().putExtra("video", files + "video/story.mp4")
                .putExtra("video_size", "3.6M").putExtra("name", "城墙故事").putExtra("thumbnail", files + "images/spot5.png").putExtra("id", 401));
        extras.put("FeatureGameActivity", new Intent().putExtra("url", "https://webapp.example/fe/game/puzzle.html").putExtra("name", "城墙拼图").putExtra("id", 103));
        extras.put("AnswerActivity", new Intent().putExtra("url", "https://webapp.example/fe/answer/index.html").putExtra("name", "答题"));
        extras.put("ShopInfoActivity", new Intent().putExtra("hotspot", hotspot));
        extras.put("NearbyShopListActivity", new Intent().putExtra("spotId", 1));
        extras.put("NearbyShopInfoActivity", new Intent().putExtra("name", "南门茶馆").putExtra("url", "https://travel.example/shop/11.html"));
        extras.put("TaskInfoActivity", new Intent().putExtra("visaIndex", 0));
        extras.put("UserAgreementActivity", new Intent().putExtra("is_show", true));
        return extras;
    }

    @Test
    public void everyActivityOfTheManifestReachesResumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the activities the package manager reports for this package, which Robolectric
        // fills from the app manifest.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Permissions are granted up front so that permission checks made while starting pass.
        Host.grantManifestPermissions();
        Map<String, Intent> extras = extras();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            String simple = info.name.substring(info.name.lastIndexOf('.') + 1);
            // An intent from the map is used as is and only gets its component set here. Each key
            // is used at most once per run.
            Intent intent = extras.containsKey(simple) ? extras.get(simple) : new Intent();
            intent.setClassName(app, info.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            try {
                // setup drives create, start, resume and visible. Idling the main looper afterward
                // runs posted work that could still crash the screen or finish it.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                shadowOf(Looper.getMainLooper()).idle();
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(controller.get());
                // A screen that finishes itself while starting is accepted; any other screen must
                // have reached RESUMED.
                if (!controller.get().isFinishing() && stage != Stage.RESUMED) {
                    failed.add(simple + " not resumed");
                }
                // Each screen is torn down before the next one is built, so leftover activities
                // don't pile up across the loop.
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                failed.add(simple + ": " + e);
                e.printStackTrace();
            }
        }
        // Guards against an empty or cut-short activity list letting the loop pass with nothing
        // checked.
        assertTrue(activities.length > 25);
        assertEquals(new ArrayList<String>(), failed);
    }
}
