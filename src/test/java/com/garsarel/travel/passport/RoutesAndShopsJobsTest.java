/*
 * Drives the route map, nearby-shop list and shop page screens under Robolectric against a backend
 * from TestBackend.fresh(), checking what each tap or broadcast starts or shows. Helpers build a
 * RecommendedRouteActivity and hold the test until its pager has two pages. They reach the
 * activity's private fragments list and each fragment's route field by reflection, and replay
 * touches through the window's decor view so hit-testing runs from the top of the view tree.
 * Started activities are read from the shadow's queue through next() or getNextStartedActivity(),
 * and each call consumes one intent, so assertions must read them in the order the taps produced
 * them.
 */
package com.garsarel.travel.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.CyclingActivity;
import com.garsarel.travel.activity.NearbyShopInfoActivity;
import com.garsarel.travel.activity.NearbyShopListActivity;
import com.garsarel.travel.activity.RecommendedRouteActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.activity.ShopInfoActivity;
import com.garsarel.travel.activity.TaskInfoActivity;
import com.garsarel.travel.activity.VideoPlayActivity;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.RecommendedRoute;
import com.garsarel.travel.bean.TravelAreaScenic;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.fragment.RouteFragment;
import com.garsarel.travel.view.mapView.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutesAndShopsJobsTest {
    private GuideBackend backend;

    /**
     * Runs before every test, so each test gets a newly made backend and a bound audio service;
     * this class does not keep the service that bindAudioService returns.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        Host.bindAudioService();
    }

    /**
     * Takes the next started intent off the shadow's queue, so two calls never return the same
     * intent. It returns null when nothing was started, the class name for an explicit intent, and
     * "action data" for an implicit one: ACTION_DIAL with tel:02912345678 gives
     * "android.intent.action.DIAL tel:02912345678".
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString()
                : intent.getComponent().getClassName();
    }

    /**
     * setup() carries the activity through create, start and resume, but the pager's adapter may
     * arrive later. The wait for a count of 2 makes sure both route fragments exist before callers
     * reach them by index.
     */
    private RecommendedRouteActivity routes(Intent intent) throws Exception {
        final RecommendedRouteActivity routes = Robolectric.buildActivity(RecommendedRouteActivity.class, intent).setup().get();
        final ViewPager pager = routes.findViewById(R.id.route_view_pager);
        Settle.until("the routes", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return routes;
    }

    /**
     * Reads the activity's private "fragments" list by reflection; index 0 and 1 match the two
     * pager pages, and any other index throws.
     */
    private static RouteFragment fragment(RecommendedRouteActivity routes, int index) {
        List<RouteFragment> fragments = ReflectionHelpers.getField(routes, "fragments");
        return fragments.get(index);
    }

    /**
     * getView() is null until the fragment's view has been created, so this is only called after
     * routes() has settled.
     */
    private static MapView map(RouteFragment fragment) {
        return fragment.getView().findViewById(R.id.map_view);
    }

    @Test
    public void routesComeSortedInTwoTabsAndTheNearestOneOpensInRange() throws Exception {
        MainApplication app = MainApplication.getInstance();
        // Each corner of the range is listed as the 108.x value first and the 34.x value second,
        // while the Location below takes 34.x first; keep each order as written.
        app.setRange(Arrays.asList(Arrays.asList(108.9300, 34.2400), Arrays.asList(108.9570, 34.2650)));
        app.setCurrentLocation(new Location(34.2425, 108.9340));     // by the second route's start
        RecommendedRouteActivity routes = routes(new Intent());
        ViewPager pager = routes.findViewById(R.id.route_view_pager);
        // With no "index" extra the pager opens on page 1, the route whose start is nearest the
        // current location, and the tab of the open page is disabled.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(routes.findViewById(R.id.tab_mid).isEnabled());
        RecommendedRoute first = ReflectionHelpers.getField(fragment(routes, 0), "route");
        // Page 0 holds route num 1, so the routes are laid out in order of num and not in order of
        // distance.
        assertEquals(1, first.num);

        // An "index" extra of 0 overrides the nearest-route choice.
        RecommendedRouteActivity chosen = routes(new Intent().putExtra("index", 0));
        ViewPager chosenPager = chosen.findViewById(R.id.route_view_pager);
        assertEquals(0, chosenPager.getCurrentItem());
        View second = chosen.findViewById(R.id.tab_mid);
        // A width above zero shows that layout has run; a tap on an unlaid view would land on
        // nothing.
        assertTrue(second.getWidth() > 0);
        tapWhereDrawn(chosen, second, second.getWidth() / 2f, second.getHeight() / 2f);
        assertEquals(1, chosenPager.getCurrentItem());
    }

    /** A tap on the screen at a point of a view, as the window hands it on. */
    private static void tapWhereDrawn(Activity activity, View view, float x, float y) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, so adding
        // the view-local x and y gives the window point. A view at (200, 80) tapped at (60, 20)
        // yields an event at (260, 100).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same down time, and UP comes 50 ms later, well inside the
        // long-press timeout, so the view treats the pair as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        // A view posts its click to the main looper on ACTION_UP, so the looper is idled to run
        // that click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFacilityTappedOnARoutesMapShowsItsDescription() throws Exception {
        RecommendedRouteActivity routes = routes(new Intent().putExtra("index", 0));
        View page = fragment(routes, 0).getView();
        final MapView map = map(fragment(routes, 0));
        // The map's bitmap loads after setup, so the test waits for mapBitmap before drawing.
        Settle.until("the route's map", () -> ReflectionHelpers.getField(map, "mapBitmap") != null);
        // The map is drawn into a throwaway bitmap of its own size before routePoints and the
        // screen conversions are read; the assertions below depend on that order.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        RecommendedRoute data = ReflectionHelpers.getField(fragment(routes, 0), "route");
        // The route turns at each of its points, the one before the last as well: all are drawn.
        assertEquals(data.route.size(), ((List<?>) ReflectionHelpers.getField(map, "routePoints")).size());
        // gps_real holds the x value at index 0 and the y value at index 1, matching toScreenX and
        // toScreenY below.
        List<Double> wc = data.infrastructures.get(0).gps_real;   // a route's map places facilities by gps_real
        float x = ReflectionHelpers.callInstanceMethod(map, "toScreenX", ClassParameter.from(double.class, wc.get(0)));
        float y = ReflectionHelpers.callInstanceMethod(map, "toScreenY", ClassParameter.from(double.class, wc.get(1)));
        tapWhereDrawn(routes, map, x, y - 10);
        assertTrue(page.findViewById(R.id.pub_dialog).isShown());
        // The description reaches the dialog's WebView through loadDataWithBaseURL, so the check
        // looks at the data of that last call and not at a loaded URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.pub_dialog_content)).getLastLoadDataWithBaseURL().data.contains("南门东侧"));
    }

    @Test
    public void positionsMoveTheMarkerInsideTheFenceAndTheMapOpensPoisAndVisas() throws Exception {
        RecommendedRouteActivity routes = routes(new Intent().putExtra("index", 0));
        RouteFragment route = fragment(routes, 0);
        View marker = route.getView().findViewById(R.id.mapLocation);
        // The action string must match the one the route fragment listens for. This point lies
        // inside the route's fence, so the marker becomes visible.
        Intent inside = new Intent("com.garsarel.travel.SEND_CURRENT_POSITION").putExtra("location", new Location(34.2450, 108.9480));
        LocalBroadcastManager.getInstance(routes).sendBroadcast(inside);   // as LocationService sends it
        Settle.until("the marker", () -> marker.getVisibility() == View.VISIBLE);
        // This second point lies outside the fence, so the same marker is hidden again with GONE.
        Intent outside = new Intent("com.garsarel.travel.SEND_CURRENT_POSITION").putExtra("location", new Location(34.2600, 108.9320));
        LocalBroadcastManager.getInstance(routes).sendBroadcast(outside);
        Settle.until("the marker to go", () -> marker.getVisibility() == View.GONE);

        MapView map = map(route);
        RecommendedRoute data = ReflectionHelpers.getField(route, "route");
        TravelAreaScenic yongning = data.spots.get(0);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(map, "poiLeftClickListener"), "onPoiLeftClick",
                ClassParameter.from(TravelAreaScenic.class, yongning));
        // The first spot on route 0 opens its detail page with autoplay set.
        Intent detail = shadowOf(routes).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("autoplay", false));

        // A second activity with index 1 keeps its own queue of started intents, which is why its
        // video start is read from west and not from routes.
        RecommendedRouteActivity west = routes(new Intent().putExtra("index", 1));
        RouteFragment westRoute = fragment(west, 1);
        // On route 1 the spot at index 1 opens a video player instead of a detail page.
        TravelAreaScenic hanguang = ((RecommendedRoute) ReflectionHelpers.getField(westRoute, "route")).spots.get(1);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(map(westRoute), "poiLeftClickListener"), "onPoiLeftClick",
                ClassParameter.from(TravelAreaScenic.class, hanguang));
        assertEquals(VideoPlayActivity.class.getName(), next(west));

        // visa_type 2 opens the cycling screen; visa_type 1 opens the task page and passes num on
        // as "visaNum".
        Visas cycling = new Visas();
        cycling.visa_type = 2;
        Object visaListener = ReflectionHelpers.getField(map, "visaClickListener");
        ReflectionHelpers.callInstanceMethod(visaListener, "onVisaClick", ClassParameter.from(Visas.class, cycling));
        assertEquals(CyclingActivity.class.getName(), next(routes));
        Visas gate = new Visas();
        gate.visa_type = 1;
        gate.num = 2;
        ReflectionHelpers.callInstanceMethod(visaListener, "onVisaClick", ClassParameter.from(Visas.class, gate));
        Intent task = shadowOf(routes).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(2, task.getIntExtra("visaNum", -1));
    }

    /**
     * Searches depth-first and returns the view itself if it is a WebView, else the first WebView
     * found among its children in child order, else null.
     */
    private static WebView innerWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = innerWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nearbyShopsListTheStandInsShopsAndOpenTheirPage() throws Exception {
        final NearbyShopListActivity shops = Robolectric.buildActivity(NearbyShopListActivity.class,
                new Intent().putExtra("spotId", 1)).setup().get();
        final ListView list = shops.findViewById(R.id.nearby_stores_list);
        // The list fills after setup, so the test waits for both shop rows before building one.
        Settle.until("the shops", () -> list.getAdapter().getCount() == 2);
        // getView with a null convertView builds row 0 on its own, outside the list's layout, so
        // its click handler can be triggered directly.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.click).performClick();
        Intent page = shadowOf(shops).getNextStartedActivity();
        assertEquals(NearbyShopInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://travel.example/shop/11.html", page.getStringExtra("url"));

        // The shop page is built from the captured intent, so the same "url" extra that the list
        // sent is what the page receives.
        NearbyShopInfoActivity info = Robolectric.buildActivity(NearbyShopInfoActivity.class, page).setup().get();
        View x5 = info.findViewById(R.id.web_view);
        // web_view is the smtt SDK's WebView rather than a platform one; innerWebView finds the
        // platform WebView inside it so its shadow can report the loaded URL.
        assertTrue(x5 instanceof com.tencent.smtt.sdk.WebView);
        assertEquals("https://travel.example/shop/11.html", shadowOf(innerWebView(x5)).getLastLoadedUrl());
    }

    /**
     * content holds the hotspot's page address; the shop screen adds "?id=" and the id when
     * loading it, so id 1 gives ".../hotspot/1.html?id=1".
     */
    private static Hotspot hotspot(int id, String name) {
        Hotspot hotspot = new Hotspot();
        hotspot.id = id;
        hotspot.name = name;
        hotspot.content = "https://travel.example/hotspot/" + id + ".html";
        return hotspot;
    }

    @Test
    public void theShopPageShowsTheHotspotClearsItsNotificationDialsAndTakesTheNextShop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with id 1 is posted before the shop page opens; the count of 0 after
        // setup shows that opening the page cleared it.
        notifications.notify(1, new Notification.Builder(context).setSmallIcon(R.mipmap.icon_logo).build());
        ActivityController<ShopInfoActivity> controller = Robolectric.buildActivity(ShopInfoActivity.class,
                new Intent().putExtra("hotspot", hotspot(1, "南门茶馆"))).setup();
        ShopInfoActivity shop = controller.get();
        WebView web = shop.findViewById(R.id.web_view);
        assertEquals("https://travel.example/hotspot/1.html?id=1", shadowOf(web).getLastLoadedUrl());
        assertEquals(0, shadowOf(notifications).size());

        // Calls the page's WebViewClient directly, as a tapped tel: link would, and expects a dial
        // intent in place of navigation.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02912345678");
        assertEquals(Intent.ACTION_DIAL + " tel:02912345678", next(shop));

        // newIntent on the same controller delivers a second hotspot to the running activity, and
        // the same WebView loads the new page.
        controller.newIntent(new Intent().putExtra("hotspot", hotspot(2, "北门小吃街")));
        assertEquals("https://travel.example/hotspot/2.html?id=2", shadowOf(web).getLastLoadedUrl());
    }
}
