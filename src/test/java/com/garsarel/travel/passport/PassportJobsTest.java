/*
 * Exercises the passport screens against a fresh test backend: the task list, task page, lucky
 * draw, survey, quiz, guide, cycling, coupon, shop and game pages. The tests edit the backend's
 * JSON files directly to set visa states, the sign-in time and click counts. Most tests sign in,
 * build a screen, then act as its web page does, either through the JavaScript bridge registered
 * as "Native" or by calling its WebViewClient. next() then reads which activity the screen
 * started. After visa_status.json is rewritten, setVisasList(null) must clear the visas cached in
 * MainApplication so that the rebuilt task list reads the file again.
 */
package com.garsarel.travel.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.AnswerActivity;
import com.garsarel.travel.activity.CyclingActivity;
import com.garsarel.travel.activity.DiscountCouponsInfoActivity;
import com.garsarel.travel.activity.DiscountCouponsListActivity;
import com.garsarel.travel.activity.FeatureGameActivity;
import com.garsarel.travel.activity.GuideInfoActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.LuckDrawActivity;
import com.garsarel.travel.activity.NetworkUnavailableActivity;
import com.garsarel.travel.activity.QuestionnaireActivity;
import com.garsarel.travel.activity.RecommendedRouteActivity;
import com.garsarel.travel.activity.ShopInfoActivity;
import com.garsarel.travel.activity.TaskInfoActivity;
import com.garsarel.travel.activity.TaskListActivity;
import com.garsarel.travel.bean.Hotspot;
import com.garsarel.travel.bean.Location;
import com.garsarel.travel.bean.Visas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PassportJobsTest {
    private GuideBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        Host.bindAudioService();
        Host.letHttpSendPatch();
    }

    /**
     * Reduces the next started intent to one string: the target class name, or, for an implicit
     * intent, its action and data joined by a space. An ACTION_DIAL intent for a tel: URI
     * therefore gives the dial action, a space, then the tel: URI. Returns null when nothing was
     * started. Each call consumes the intent it reads.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString()
                : intent.getComponent().getClassName();
    }

    /** Calls a method of the page bridge that the screen added under "Native", as the page would. */
    private static Object bridge(WebView web, String method, Object... args) {
        Object bridge = shadowOf(web).getJavascriptInterface("Native");
        // Every argument is passed as a String parameter, so only bridge methods taking strings or
        // nothing can be called this way.
        ClassParameter<?>[] parameters = new ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            parameters[i] = ClassParameter.from(String.class, args[i]);
        }
        Object result = ReflectionHelpers.callInstanceMethod(bridge, method, parameters);
        // Runs the work posted to the main looper, so UI effects of the bridge call, such as
        // started activities, dialogs and loaded URLs, are in place when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private TaskListActivity taskList() throws Exception {
        final TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        // The content view is shown only once the visas have loaded, so the returned list can be
        // clicked at once and MainApplication holds the visas.
        Settle.until("the visas", () -> list.findViewById(R.id.content).isShown());
        return list;
    }

    private void setStatus(int visa, int status) throws Exception {
        Files.write(backend.workFolder().resolve("visa_status.json"),
                ("{\"1\":{\"" + visa + "\":" + status + "}}").getBytes("UTF-8"));
    }

    @Test
    public void theTaskListShowsTheVisasAndItsButtonsThreeStates() throws Exception {
        TestBackend.signIn("13800138040");
        TaskListActivity list = taskList();
        GridView grid = list.findViewById(R.id.visa_grid_view);
        // Four visa cells; position 3 is the cycling visa.
        assertEquals(4, grid.getAdapter().getCount());
        TextView use = list.findViewById(R.id.use);
        assertEquals("前往完成", use.getText().toString());
        // With no visa finished, the button reads as going to complete them and opens the
        // recommended route.
        use.performClick();
        assertEquals(RecommendedRouteActivity.class.getName(), next(list));
        grid.performItemClick(null, 1, 0);
        Intent task = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), task.getComponent().getClassName());
        // The tapped grid position is passed through unchanged as visaIndex, here 1.
        assertEquals(1, task.getIntExtra("visaIndex", -1));
        grid.performItemClick(null, 3, 0);      // the cycling visa
        assertEquals(CyclingActivity.class.getName(), next(list));

        // The normal visas done, the cycling one open: the draw offers the cycling first.
        Files.write(backend.workFolder().resolve("visa_status.json"), "{\"1\":{\"1\":2,\"2\":2,\"3\":2}}".getBytes("UTF-8"));
        // Drops the cached visas so the rewritten file is read when the list is built again.
        MainApplication.getInstance().setVisasList(null);
        list = taskList();
        use = list.findViewById(R.id.use);
        // Visas 1 to 3 at status 2 with visa 4 missing turn the button into the draw button.
        // Pressing it first asks whether to go to the extra stage, and confirming opens cycling.
        assertEquals("立即抽奖", use.getText().toString());
        use.performClick();
        Dialog cycling = ShadowDialog.getLatestDialog();
        assertEquals("是否前往附加关", ((TextView) cycling.findViewById(R.id.message)).getText().toString());
        cycling.findViewById(R.id.confirm_btn).performClick();
        assertEquals(CyclingActivity.class.getName(), next(list));

        // All four visas at status 2: the draw button only shows a toast and starts nothing.
        Files.write(backend.workFolder().resolve("visa_status.json"), "{\"1\":{\"1\":2,\"2\":2,\"3\":2,\"4\":2}}".getBytes("UTF-8"));
        MainApplication.getInstance().setVisasList(null);
        list = taskList();
        list.findViewById(R.id.use).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // Status 3 on every visa, the value couponResult sets in the draw test, leaves the button
        // disabled with its drawn label.
        Files.write(backend.workFolder().resolve("visa_status.json"), "{\"1\":{\"1\":3,\"2\":3,\"3\":3,\"4\":3}}".getBytes("UTF-8"));
        MainApplication.getInstance().setVisasList(null);
        list = taskList();
        assertEquals("已抽奖", ((TextView) list.findViewById(R.id.use)).getText().toString());
        assertFalse(list.findViewById(R.id.use).isEnabled());
    }

    @Test
    public void theTaskPageStoresAPassedVisaAndMovesOnToTheNextOpenOne() throws Exception {
        TestBackend.signIn("13800138041");
        taskList();
        // Needs the visas loaded first, hence taskList above. Index 0 loads the page with id=1 and
        // num=1, carrying the signed-in token, the user id and the visa's status in the query.
        final TaskInfoActivity task = Robolectric.buildActivity(TaskInfoActivity.class,
                new Intent().putExtra("visaIndex", 0)).setup().get();
        WebView web = task.findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://webapp.example/fe/wall/diplomaticNoteTest.html?id=1&num=1&token="));
        assertTrue(page, page.endsWith("&userId=1&status=1"));

        // The bridge call stores visa 1 as status 2 in the backend and then brings up the pass
        // dialog.
        bridge(web, "updateVisa", "ok");
        Settle.until("the stored visa", () -> TestBackend.stored("visa_status.json").contains("\"1\":2"));
        final Object[] pass = new Object[1];
        // passDialog is set only after the store completes, so the field is polled. The
        // one-element array carries the found value out of the lambda.
        Settle.until("the pass dialog", () -> (pass[0] = ReflectionHelpers.getField(task, "passDialog")) != null);
        Dialog dialog = ReflectionHelpers.getField(pass[0], "dialog");
        assertTrue(dialog.isShowing());
        assertEquals("继续闯关", ((TextView) dialog.findViewById(R.id.right)).getText().toString());
        dialog.findViewById(R.id.right).performClick();
        // Continuing from the pass dialog loads the next open visa, id=2 and num=2, in the same
        // WebView.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("?id=2&num=2"));

        // featureRange answers from the current location alone: true at the first position, false
        // at the second.
        MainApplication.getInstance().setCurrentLocation(new Location(34.2425, 108.9520));
        assertEquals(true, bridge(web, "featureRange"));
        MainApplication.getInstance().setCurrentLocation(new Location(34.2600, 108.9300));
        assertEquals(false, bridge(web, "featureRange"));

        bridge(web, "chooseImage");
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(task).getNextStartedActivity();
        // An OK result with an empty intent from the picker is accepted. Ten seconds of looper
        // time let the follow-up work finish, and the page is then told shareWall.finish(true).
        shadowOf(task).receiveResult(pick, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals("javascript:shareWall.finish(true)", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void couponsCountDownAgainstTheNetworkTimeAndOpenTheirPage() throws Exception {
        TestBackend.signIn("13800138042");
        // The user signed in 40 hours ago: the 48-hour coupon counts down, the 12-hour one is overdue.
        String users = TestBackend.stored("users.json");
        // Finds the stored sign-in time in milliseconds and moves it back 40 hours, which is 40 ×
        // 3,600,000 = 144,000,000 ms. replace rewrites every occurrence of that number in the
        // file, not only the "since" field.
        Matcher since = Pattern.compile("\"since\":\\s*(\\d+)").matcher(users);
        assertTrue(since.find());
        String earlier = String.valueOf(Long.parseLong(since.group(1)) - 40 * 3_600_000L);
        Files.write(backend.workFolder().resolve("users.json"), users.replace(since.group(1), earlier).getBytes("UTF-8"));
        final DiscountCouponsListActivity coupons = Robolectric.buildActivity(DiscountCouponsListActivity.class).setup().get();
        final ListView list = coupons.findViewById(R.id.coupon_list);
        // Polls in steps, because the rows arrive with the coupon data and the countdown text is
        // filled in after that.
        Settle.until("the coupons", () -> list.getChildCount() >= 3);
        Settle.until("the countdown", () -> ((TextView) list.getChildAt(0).findViewById(R.id.hint)).getText().toString().startsWith("有效期剩余"));
        Settle.until("the overdue card", () -> "已过期".equals(((TextView) list.getChildAt(1).findViewById(R.id.use_text)).getText().toString()));
        android.view.View row = list.getChildAt(1);
        // The overdue coupon still opens its info page when tapped.
        list.performItemClick(row, 1, 0);
        assertEquals(DiscountCouponsInfoActivity.class.getName(), next(coupons));
        // Passing the overdue row as convertView checks that the adapter resets its overdue
        // overlay when a row is reused; otherwise the open coupon would show as used or overdue.
        list.getAdapter().getView(0, row, list);   // the overdue card's row reused for the open coupon
        assertEquals(View.GONE, row.findViewById(R.id.used_or_overdue).getVisibility());
    }

    @Test
    public void theLuckyDrawsBridgesDoWhatTheySay() throws Exception {
        TestBackend.signIn("13800138043");
        taskList();
        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        WebView web = draw.findViewById(R.id.web_view);
        // Each bridge call starts its own screen; the survey is told it was opened from the draw
        // through isLuckDraw.
        bridge(web, "goSurvey");
        Intent survey = shadowOf(draw).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), survey.getComponent().getClassName());
        assertTrue(survey.getBooleanExtra("isLuckDraw", false));
        bridge(web, "goBike");
        assertEquals(CyclingActivity.class.getName(), next(draw));
        // couponResult with "1" sets every cached visa to status 3.
        bridge(web, "couponResult", "1");
        for (Visas visa : MainApplication.getInstance().getVisasList()) {
            assertEquals(3, visa.status);
        }
        bridge(web, "notLogged");
        assertEquals(LoginActivity.class.getName(), next(draw));
        bridge(web, "goGift");
        assertEquals(DiscountCouponsListActivity.class.getName(), next(draw));
        // After goGift opens the coupon list, the draw itself is finishing.
        assertTrue(draw.isFinishing());
    }

    @Test
    public void theSurveyQuizAndGuidePagesLoadCloseAndDial() throws Exception {
        TestBackend.signIn("13800138044");
        QuestionnaireActivity survey = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        WebView surveyWeb = survey.findViewById(R.id.web_view);
        assertTrue(shadowOf(surveyWeb).getLastLoadedUrl().startsWith("https://survey.example/"));
        // finishSurvey with "submit" shows the success toast and closes the survey.
        bridge(surveyWeb, "finishSurvey", "submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(survey.isFinishing());

        // Without a url extra the quiz screen closes at once and loads nothing.
        AnswerActivity noUrl = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        assertTrue(noUrl.isFinishing());
        AnswerActivity quiz = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra("url", "https://webapp.example/fe/answer/index.html")).setup().get();
        assertEquals("https://webapp.example/fe/answer/index.html",
                shadowOf((WebView) quiz.findViewById(R.id.web_view)).getLastLoadedUrl());

        GuideInfoActivity guide = Robolectric.buildActivity(GuideInfoActivity.class).setup().get();
        WebView guideWeb = guide.findViewById(R.id.web_view);
        assertTrue(shadowOf(guideWeb).getLastLoadedUrl().startsWith("https://webapp.example/"));
        // A tel: link is not loaded in the page but handed to the dialer as an ACTION_DIAL intent.
        shadowOf(guideWeb).getWebViewClient().shouldOverrideUrlLoading(guideWeb, "tel:02987654321");
        assertEquals(Intent.ACTION_DIAL + " tel:02987654321", next(guide));
    }

    @Test
    public void cyclingHandsOverThePositionAndStoresTheFinishedVisa() throws Exception {
        CyclingActivity loggedOut = Robolectric.buildActivity(CyclingActivity.class).setup().get();
        WebView outWeb = loggedOut.findViewById(R.id.web_view);
        // Signed out, the page's notLogged call opens the login screen.
        bridge(outWeb, "notLogged");
        assertEquals(LoginActivity.class.getName(), next(loggedOut));

        TestBackend.signIn("13800138045");
        final CyclingActivity cycling = Robolectric.buildActivity(CyclingActivity.class).setup().get();
        final WebView web = cycling.findViewById(R.id.web_view);
        // The wall page is loaded only once a token is known, so the poll waits for token= in the
        // last URL.
        Settle.until("the wall page", () -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().contains("token="));
        MainApplication.getInstance().setCurrentLocation(new Location(34.2420, 108.9420));
        bridge(web, "getNowLocation");
        // getNowLocation pushes the current position into the page as a script call. The
        // coordinates appear as Java prints the doubles, so 34.2420 becomes 34.242.
        assertEquals("javascript:dealGPS({lat:34.242,lon:108.942})", shadowOf(web).getLastLoadedUrl());

        web.loadUrl(cyclingPage());      // the page is back after the script call
        bridge(web, "finishBike");
        // finishBike stores visa 4 as status 2 and then offers to go back to the remaining stages.
        Settle.until("the stored visa", () -> TestBackend.stored("visa_status.json").contains("\"4\":2"));
        final Dialog[] latest = new Dialog[1];
        // Polls for a dialog that has a message view, skipping any earlier dialog without one; the
        // array carries it out of the lambda.
        Settle.until("the offer", () -> (latest[0] = ShadowDialog.getLatestDialog()) != null && latest[0].findViewById(R.id.message) != null);
        Dialog offer = latest[0];
        assertEquals("您已完成附加关是否前往完成其他关卡？", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        offer.findViewById(R.id.confirm_btn).performClick();
        // Confirming the offer returns to the task list.
        assertEquals(TaskListActivity.class.getName(), next(cycling));
    }

    private static String cyclingPage() {
        // Joins the activity's two static address parts, read by reflection so that the test
        // follows whatever values the activity uses.
        return (String) ReflectionHelpers.getStaticField(CyclingActivity.class, "BASE_URL")
                + ReflectionHelpers.getStaticField(CyclingActivity.class, "WALL_PATH");
    }

    /** A picture of the page that could not be loaded, while the page itself came. */
    private static final WebResourceRequest MISSING_IMAGE = new WebResourceRequest() {
        public Uri getUrl() { return Uri.parse("https://webapp.example/fe/missing.png"); }
        // Not the main frame, so the failure concerns only a sub-resource and must not count as
        // the page failing.
        public boolean isForMainFrame() { return false; }
        public boolean isRedirect() { return false; }
        public boolean hasGesture() { return false; }
        public String getMethod() { return "GET"; }
        public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };

    @Test
    public void aPageWithAMissingImageIsShownAndAGamesOpeningCountsOnce() throws Exception {
        TestBackend.signIn("13800138046");
        taskList();
        Hotspot hotspot = new Hotspot();
        hotspot.id = 1;
        hotspot.content = "https://travel.example/hotspot/1.html";
        // Every web screen is built with what it needs. The game page comes last because it is
        // used again after the loop.
        Activity[] pages = {
                Robolectric.buildActivity(TaskInfoActivity.class, new Intent().putExtra("visaIndex", 0)).setup().get(),
                Robolectric.buildActivity(LuckDrawActivity.class).setup().get(),
                Robolectric.buildActivity(QuestionnaireActivity.class).setup().get(),
                Robolectric.buildActivity(GuideInfoActivity.class).setup().get(),
                Robolectric.buildActivity(AnswerActivity.class, new Intent().putExtra("url", "https://webapp.example/fe/answer/index.html")).setup().get(),
                Robolectric.buildActivity(CyclingActivity.class).setup().get(),
                Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("hotspot", hotspot)).setup().get(),
                Robolectric.buildActivity(FeatureGameActivity.class, new Intent().putExtra("url", "https://webapp.example/fe/game/puzzle.html")
                        .putExtra("name", "城墙拼图").putExtra("id", 103)).setup().get()};
        for (Activity page : pages) {
            final WebView web = page.findViewById(R.id.web_view);
            Settle.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // An image error with a null error object, followed by the page finishing, must leave
            // the WebView visible.
            client.onReceivedError(web, MISSING_IMAGE, null);
            client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals(page.getClass().getSimpleName(), View.VISIBLE, web.getVisibility());
            Intent started;
            // Drains all intents started so far, such as a login started during setup, and checks
            // that none opens the network unavailable screen.
            while ((started = shadowOf(page).getNextStartedActivity()) != null) {
                assertFalse(page.getClass().getSimpleName(),
                        NetworkUnavailableActivity.class.getName().equals(started.getComponent().getClassName()));
            }
        }
        // The game's page follows a link: its opening was counted once.
        WebView game = pages[pages.length - 1].findViewById(R.id.web_view);
        // A later page reached inside the game must not count the game's opening a second time.
        shadowOf(game).getWebViewClient().onPageFinished(game, "https://webapp.example/fe/game/level2.html");
        // The opening of game 103 was counted once, during the loop.
        Settle.until("the counted opening", () -> TestBackend.stored("clicks.json").contains("\"103\":1"));
        // Gives a late second count time to reach the backend before checking that the count
        // stayed at one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TestBackend.stored("clicks.json").contains("\"103\":2"));
    }

    @Test
    public void backFromTheLoginAPassportPageClosesOrLoadsItsPage() throws Exception {
        ActivityController<LuckDrawActivity> draw = Robolectric.buildActivity(LuckDrawActivity.class).setup();
        // Signed out, the draw starts the login screen during setup.
        Intent login = shadowOf(draw.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Back without logging in: onStart runs before the result arrives, as on a device.
        draw.pause().stop().restart();
        // A cancelled login, delivered after onStart, closes the draw and starts nothing else.
        shadowOf(draw.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
        draw.resume();
        assertNull(shadowOf(draw.get()).getNextStartedActivity());
        assertTrue(draw.get().isFinishing());

        ActivityController<CyclingActivity> cycling = Robolectric.buildActivity(CyclingActivity.class).setup();
        login = shadowOf(cycling.get()).getNextStartedActivity();
        TestBackend.signIn("13800138047");
        cycling.pause().stop().restart();
        // After a successful login, the cycling screen loads its wall page with a token, stays
        // visible and starts no other screen.
        shadowOf(cycling.get()).receiveResult(login, Activity.RESULT_OK, null);
        cycling.resume();
        final WebView web = cycling.get().findViewById(R.id.web_view);
        Settle.until("the wall page", () -> shadowOf(web).getLastLoadedUrl() != null
                && shadowOf(web).getLastLoadedUrl().contains("token="));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertNull(shadowOf(cycling.get()).getNextStartedActivity());
    }
}
