/*
 * Robolectric tests for the main map screen, ScenicAreaActivity, run against a fresh test backend,
 * with the audio service bound and manifest permissions granted in setUp. Most tests start through
 * startAgain, which marks the welcome as seen, waits until the MapView has loaded its POI list and
 * draws it once. The map is probed by reflection: toScreenX and toScreenY turn longitude and
 * latitude into pixels, while scenicList, showPopup, popupBounds and popupView expose the POIs and
 * the open popup, so tap can aim synthetic touches at icons and popup halves. Location comes from
 * the shadow LocationManager, and feedGps advances the clock between fixes.
 */
package com.garsarel.travel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.AnswerActivity;
import com.garsarel.travel.activity.BannerActivity;
import com.garsarel.travel.activity.FeatureGameActivity;
import com.garsarel.travel.activity.FeedbackActivity;
import com.garsarel.travel.activity.GuideInfoActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.NetworkUnavailableActivity;
import com.garsarel.travel.activity.QuestionnaireActivity;
import com.garsarel.travel.activity.RecommendedRouteActivity;
import com.garsarel.travel.activity.ScenicAreaActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.activity.ScenicSpotListActivity;
import com.garsarel.travel.activity.ShopInfoActivity;
import com.garsarel.travel.activity.SyorytellingDetailActivity;
import com.garsarel.travel.activity.TaskListActivity;
import com.garsarel.travel.activity.UserInfoActivity;
import com.garsarel.travel.activity.VideoPlayActivity;
import com.garsarel.travel.bean.TravelAreaPublicFacilities;
import com.garsarel.travel.bean.TravelAreaScenic;
import com.garsarel.travel.receiver.NotificationReceiver;
import com.garsarel.travel.service.LocationService;
import com.garsarel.travel.view.PubDescView;
import com.garsarel.travel.view.mapView.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private GuideBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend is created first so that every screen built later in the test talks to it.
        backend = TestBackend.fresh();
        Host.bindAudioService();
        app = RuntimeEnvironment.getApplication();
        Host.grantManifestPermissions();
    }

    /** A later start: the welcome has been seen, so the map loads at once. */
    private ActivityController<ScenicAreaActivity> startAgain() throws Exception {
        // Marks the welcome as seen before the screen is built; marking it afterward would not
        // change this start.
        MainApplication.getInstance().getSpUtil().markUsed();
        ActivityController<ScenicAreaActivity> controller = Robolectric.buildActivity(ScenicAreaActivity.class).setup();
        final MapView map = controller.get().findViewById(R.id.map);
        // scenicList stays null until the map has received the area data, so a non-null value
        // means the POIs are loaded.
        Settle.until("the area", () -> ReflectionHelpers.getField(map, "scenicList") != null);
        // Drawn once so that each test starts from a map that has rendered a frame before
        // coordinates are read.
        draw(map);
        return controller;
    }

    private static void draw(View view) {
        // Renders into an off-screen bitmap of the view's size. Math.max(1, ...) keeps
        // createBitmap from throwing for a view not yet laid out, whose width or height is 0.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    private static float screenX(MapView map, double lon) {
        // Calls the map's private toScreenX by reflection, so renaming that method or changing its
        // double parameter breaks these tests only at run time.
        return ReflectionHelpers.callInstanceMethod(map, "toScreenX", ClassParameter.from(double.class, lon));
    }

    private static float screenY(MapView map, double lat) {
        // Same reflective call for the vertical axis, taking a latitude.
        return ReflectionHelpers.callInstanceMethod(map, "toScreenY", ClassParameter.from(double.class, lat));
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point 50 ms apart read as a tap, not a drag or long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Redraws after the touch so whatever the tap changed is rendered before the caller reads
        // map fields.
        draw(view);
    }

    private static TravelAreaScenic poi(MapView map, int id) {
        // Searches the map's loaded list by id. An unknown id fails the test instead of returning
        // null, so callers never get null.
        List<TravelAreaScenic> pois = ReflectionHelpers.getField(map, "scenicList");
        for (TravelAreaScenic scenic : pois) {
            if (scenic.id == id) {
                return scenic;
            }
        }
        throw new AssertionError("no POI " + id);
    }

    /** Taps a scenic POI's icon, then one half of its popup. */
    private static void tapPopup(MapView map, int id, boolean left) {
        TravelAreaScenic scenic = poi(map, id);
        // The bottom-left pixel is assumed empty. Tapping it first closes any popup left from the
        // previous call, so showPopup below reflects only this POI.
        tap(map, 1, map.getHeight() - 1);   // an empty spot closes the last popup
        // The coordinates list holds longitude first, then latitude. The tap lands 10 px above the
        // projected point, where the icon is hit.
        tap(map, screenX(map, scenic.gps.coordinates.get(0)), screenY(map, scenic.gps.coordinates.get(1)) - 10);
        assertTrue((Boolean) ReflectionHelpers.getField(map, "showPopup"));
        RectF popup = ReflectionHelpers.getField(map, "popupBounds");
        // Taps the middle of the chosen half: for a popup spanning x 100 to 300, left taps x 150
        // and right taps x 250, both at the vertical centre.
        tap(map, left ? popup.left + popup.width() / 4 : popup.right - popup.width() / 4, popup.centerY());
    }

    private static String nextStarted(Activity activity) {
        // Consumes the next started intent, like getNextStartedActivity does.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns the class name for an explicit intent and the action for an implicit one such as
        // settings or dial. It returns null when nothing was started.
        return next == null || next.getComponent() == null ? (next == null ? null : next.getAction()) : next.getComponent().getClassName();
    }

    private static void feedGps(double lat, double lon) {
        // Fixes come no faster than the 1 s interval that the location client asks for.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed realtime are set, because location fixes
        // missing either are treated as incomplete on newer platform versions.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        // Idling delivers the fix to listeners on the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartRunsLocationChecksTheVersionPlaysTheWelcomeAndDrawsTheArea() throws Exception {
        final ScenicAreaActivity main = Robolectric.buildActivity(ScenicAreaActivity.class).setup().get();
        // The first service the screen starts must be LocationService, so location runs from the
        // first start.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        final MapView map = main.findViewById(R.id.map);
        Settle.until("the area", () -> ReflectionHelpers.getField(map, "scenicList") != null);
        // The test area served by the backend holds six scenic POIs.
        assertEquals(6, ((List<?>) ReflectionHelpers.getField(map, "scenicList")).size());
        // No dialog at this point shows that the version check offered no update.
        assertNull("no update offered", ShadowDialog.getLatestDialog());
        assertTrue(main.findViewById(R.id.video_bg).isShown());
        assertEquals("android.resource://com.garsarel.travel/2131165184",
                shadowOf((android.widget.VideoView) main.findViewById(R.id.video_view)).getVideoPath());

        // Skipping hides the welcome video and brings up the passport dialog, whose go-to-see
        // button opens the recommended routes and marks the app as used.
        main.findViewById(R.id.skip_welcome_video).performClick();
        assertFalse(main.findViewById(R.id.video_bg).isShown());
        Dialog passport = ShadowDialog.getLatestDialog();
        passport.findViewById(R.id.go_to_see).performClick();
        assertEquals(RecommendedRouteActivity.class.getName(), nextStarted(main));
        assertTrue(MainApplication.getInstance().getSpUtil().isUsed());

        // A second start on the same prefs takes the later-start path, so the welcome video stays
        // hidden.
        ScenicAreaActivity later = startAgain().get();
        assertFalse(later.findViewById(R.id.video_bg).isShown());
    }

    @Test
    public void aDeniedPermissionOffersTheSettingsOrQuitting() throws Exception {
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        ScenicAreaActivity main = Robolectric.buildActivity(ScenicAreaActivity.class).setup().get();
        // An interrupted request comes back with empty arrays: the permission is still missing.
        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("电话权限"));
        // An explicit denial shows the same message, and confirming it opens this app's details
        // page in system settings.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("电话权限"));
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main));

        // Denying again and choosing cancel this time finishes the main screen.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.READ_PHONE_STATE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedVersionCheckOpensTheNetworkScreenAndComingBackChecksAgain() throws Exception {
        // Keeps the real versions file, then overwrites it with broken JSON so that the version
        // check fails to parse.
        byte[] versions = Files.readAllBytes(backend.workFolder().resolve("versions.json"));
        Files.write(backend.workFolder().resolve("versions.json"), "{".getBytes("UTF-8"));
        MainApplication.getInstance().getSpUtil().markUsed();
        ActivityController<ScenicAreaActivity> controller = Robolectric.buildActivity(ScenicAreaActivity.class).setup();
        final ScenicAreaActivity main = controller.get();
        // Polls until the head of the started queue is an explicit intent. Peeking leaves it in
        // place for nextStarted to consume.
        Settle.until("the network screen", () -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        assertEquals(NetworkUnavailableActivity.class.getName(), nextStarted(main));

        // Restoring the file and then pausing and resuming, as returning from the network screen
        // would, triggers a new check that this time loads the area.
        Files.write(backend.workFolder().resolve("versions.json"), versions);
        controller.pause().resume();
        final MapView map = main.findViewById(R.id.map);
        Settle.until("the area after the refresh", () -> ReflectionHelpers.getField(map, "scenicList") != null);
    }

    @Test
    public void zoomStopsAtEachLimitWithAToast() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        View zoomIn = main.findViewById(R.id.zoom_big);
        // Clicks until the button disables, capped at 20 so a button that never disables ends the
        // loop and fails the assert instead of hanging.
        for (int i = 0; i < 20 && zoomIn.isEnabled(); i++) {
            zoomIn.performClick();
        }
        assertFalse(zoomIn.isEnabled());
        // The toast may appear after the last click, so it is polled.
        Settle.until("the top-level toast", () -> "已放大至最高级别".equals(ShadowToast.getTextOfLatestToast()));
        View zoomOut = main.findViewById(R.id.zoom_small);
        // Zooming out goes from the top level all the way to the bottom, so it gets a larger cap
        // than zooming in did.
        for (int i = 0; i < 40 && zoomOut.isEnabled(); i++) {
            zoomOut.performClick();
        }
        assertFalse(zoomOut.isEnabled());
        Settle.until("the bottom-level toast", () -> "已缩小至最低级别".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void plusEnlargesTheMapOnceAfterTheRoutesScreenAndAPoiStillOpensOnTheScreen() throws Exception {
        // The routes screen is opened and allowed to build its own map first; the main map's zoom
        // checked below must not be affected by it.
        final RecommendedRouteActivity routes = Robolectric.buildActivity(RecommendedRouteActivity.class).setup().get();
        Settle.until("the route maps", () -> routes.findViewById(R.id.map_view) != null);
        ScenicAreaActivity main = startAgain().get();
        MapView map = main.findViewById(R.id.map);
        TravelAreaScenic gate = poi(map, 1);
        TravelAreaScenic other = poi(map, 2);
        // Pixel distance from POI 1 to POI 2 before zooming. One plus click must scale it by 1.2,
        // within 1 px: for example, 100 px becomes 120 px.
        float before = screenX(map, other.gps.coordinates.get(0)) - screenX(map, gate.gps.coordinates.get(0));
        main.findViewById(R.id.zoom_big).performClick();
        draw(map);
        float x = screenX(map, gate.gps.coordinates.get(0));
        float y = screenY(map, gate.gps.coordinates.get(1));
        assertEquals(before * 1.2f, screenX(map, other.gps.coordinates.get(0)) - x, 1);
        // One step up from the starting level is not the top, so zoom in stays enabled.
        assertTrue(main.findViewById(R.id.zoom_big).isEnabled());

        // Two further draws must leave POI 1 in place within half a pixel, so the zoom is applied
        // once and not again on each frame.
        draw(map);
        draw(map);
        assertEquals(x, screenX(map, gate.gps.coordinates.get(0)), 0.5f);
        assertEquals(y, screenY(map, gate.gps.coordinates.get(1)), 0.5f);
        // Tapping POI 1's icon after the zoom still opens its popup, and the popup's bounds must
        // lie wholly inside the map view.
        tap(map, x, y - 10);
        assertTrue((Boolean) ReflectionHelpers.getField(map, "showPopup"));
        RectF popup = ReflectionHelpers.getField(map, "popupBounds");
        assertTrue(popup.toString(), popup.left >= 0 && popup.top >= 0 && popup.right <= map.getWidth() && popup.bottom <= map.getHeight());
    }

    @Test
    public void aPoisPopupPlaysOnTheLeftAndOpensDetailsOnTheRight() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        MapView map = main.findViewById(R.id.map);

        tapPopup(map, 1, true);         // content type 1: the spot with autoplay
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The left half of this POI's popup asks the detail screen to start playing at once.
        assertTrue(detail.getBooleanExtra("autoplay", false));

        tapPopup(map, 2, true);         // a free video
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The video extra is built from the backend's base URL plus the files path.
        assertEquals(backend.url() + "files/video/hanguang.mp4", video.getStringExtra("video"));
        // The popup's name label is read through the map's popupView field, to check that the
        // popup opened for POI 2.
        TextView name = ((View) ReflectionHelpers.getField(map, "popupView")).findViewById(R.id.popup_window_name);
        assertEquals("含光门", name.getText().toString());

        tapPopup(map, 3, true);         // a free panorama
        assertEquals(FeatureGameActivity.class.getName(), nextStarted(main));

        tapPopup(map, 4, true);         // paid, logged out: the login dialog
        assertEquals("登录后才能收听，是否现在登录？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        // The right half opens details: the storytelling screen for POI 5 and the spot detail
        // screen for POI 2.
        tapPopup(map, 5, false);        // storytelling
        assertEquals(SyorytellingDetailActivity.class.getName(), nextStarted(main));
        tapPopup(map, 2, false);
        assertEquals(ScenicSpotDetailActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void theCategoryMenuShowsItsFacilitiesWhosePanelOpensTheGallery() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        MapView map = main.findViewById(R.id.map);
        // Selecting this menu entry marks it selected and puts its facilities on the map. The
        // first facility must have poiclass 1001.
        main.findViewById(R.id.moreWc).performClick();
        assertTrue(main.findViewById(R.id.moreWc).isSelected());
        draw(map);
        List<TravelAreaPublicFacilities> facilities = ReflectionHelpers.getField(map, "facilityList");
        TravelAreaPublicFacilities wc = facilities.get(0);
        assertEquals(1001, wc.poiclass);
        // A facility tap also aims 10 px above the projected point, and it opens the pub_dialog
        // panel instead of a popup.
        tap(map, screenX(map, wc.gps.coordinates.get(0)), screenY(map, wc.gps.coordinates.get(1)) - 10);
        assertTrue(main.findViewById(R.id.pub_dialog).isShown());

        PubDescView panel = main.findViewById(R.id.pub_dialog_content);
        // The panel exposes a JavaScript interface named Native, whose showImage method is called
        // directly by reflection, as page script would call it.
        Object bridge = shadowOf(panel).getJavascriptInterface("Native");
        // The argument is an image URL followed by ## and a number. The gallery started from it
        // must carry exactly one image.
        ReflectionHelpers.callInstanceMethod(bridge, "showImage",
                ClassParameter.from(String.class, backend.url() + "files/images/wc.png##0"));
        // Idling lets work posted by the bridge run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getStringArrayListExtra("images").size());
    }

    @Test
    public void theMenuEntriesOpenTheQuizSurveyFeedbackAndGuide() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        main.findViewById(R.id.moreAnswer).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), quiz.getComponent().getClassName());
        // The quiz screen gets its page through the url extra.
        assertEquals("https://webapp.example/fe/answer/index.html", quiz.getStringExtra("url"));
        main.findViewById(R.id.moreQuestionnaire).performClick();
        assertEquals(QuestionnaireActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.moreFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.moreGuide).performClick();
        assertEquals(GuideInfoActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void locateMeNeedsGpsAFixAndThePositionInsideTheArea() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, locate-me toasts and opens the location source settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ScenicAreaActivity main = startAgain().get();
        main.findViewById(R.id.location).performClick();
        assertEquals("请打开GPS定位", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(main));

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS on but no stored location, the tap only toasts.
        MainApplication.getInstance().setCurrentLocation(null);
        main.findViewById(R.id.location).performClick();
        assertEquals("暂未获取到您的位置，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Starting LocationService lets the simulated fixes below reach the app's current
        // location.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // This fix lies outside the area, so locate-me toasts; the next fix lies inside it, so the
        // location marker is shown.
        feedGps(34.3000, 108.9000);
        main.findViewById(R.id.location).performClick();
        Settle.until("the outside toast", () -> "您当前不在景区内".equals(ShadowToast.getTextOfLatestToast()));

        feedGps(34.2450, 108.9450);
        final View marker = main.findViewById(R.id.mapLocation);
        main.findViewById(R.id.location).performClick();
        Settle.until("the marker", marker::isShown);
        service.destroy();
    }

    @Test
    public void theTitleBarAndSideButtonsOpenTheirScreens() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        ViewGroup titleBar = main.findViewById(R.id.titleBar);
        // The first title bar child opens login while logged out, and the user screen once the
        // login flag is set.
        titleBar.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        MainApplication.getInstance().getSpUtil().setLogin(true);
        titleBar.getChildAt(0).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextStarted(main));
        ((ViewGroup) titleBar.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(ScenicSpotListActivity.class.getName(), nextStarted(main));

        main.findViewById(R.id.passport).performClick();
        assertEquals(TaskListActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.route).performClick();
        assertEquals(RecommendedRouteActivity.class.getName(), nextStarted(main));
        // Help opens a dialog whose first call button starts ACTION_DIAL with the help number as a
        // tel URI.
        main.findViewById(R.id.help).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call1).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-00000001", dial.getDataString());
    }

    @Test
    public void aFixInsideAHotspotNotifiesAndShowsTheShop() throws Exception {
        ScenicAreaActivity main = startAgain().get();
        // Waits for the hotspot list, so that the fix below has hotspots to be checked against.
        Settle.until("the hotspots", () -> MainApplication.getInstance().getHotspotList() != null);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // This fix falls inside the hotspot whose name the notification and the dialog must show.
        feedGps(34.2420, 108.9420);

        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The hotspot notification is posted with id 1, and its title is the hotspot's name.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("南门茶馆", shadowOf(notification).getContentTitle().toString());

        // The one-element array lets the lambda hand the found dialog back. The shop dialog is the
        // shown dialog that has a go_to_see button.
        final Dialog[] shown = new Dialog[1];
        Settle.until("the shop dialog", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.go_to_see) != null) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        Dialog shop = shown[0];
        assertEquals("南门茶馆", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        shop.findViewById(R.id.go_to_see).performClick();
        assertEquals(ShopInfoActivity.class.getName(), nextStarted(main));

        // The notification's pending intent targets NotificationReceiver. Calling onReceive
        // directly with it must start ShopInfoActivity from the application context.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tapped.getComponent().getClassName());
        new NotificationReceiver().onReceive(app, tapped);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), opened.getComponent().getClassName());
        service.destroy();
    }
}
