/*
 * Robolectric tests of the paid-content path against GuideBackend with AudioService bound. One
 * test signs in, opens PayActivity, places an order and feeds WXPayEntryActivity empty pay
 * responses, checking that the app treats the order as paid only once the backend marks it so.
 * Another taps the paid painting on spot 1 and follows the gate through the login prompt, the
 * coupon dialog and the pay dialog, editing the backend's users.json to steer each step. The last
 * removes the painting from the backend after the list has loaded and expects the missing-material
 * toast.
 */
package com.garsarel.travel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.FeatureGameActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.PayActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private GuideBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        // Registers AudioService's binder so that screens which bind to it get a connection.
        Host.bindAudioService();
    }

    private String lastOrder() throws Exception {
        // Scans the backend log for order lines and returns the last order number, or null if no
        // order has been placed yet.
        Matcher matcher = Pattern.compile("order (\\d+) for user").matcher(backend.log());
        String order = null;
        while (matcher.find()) {
            order = matcher.group(1);
        }
        return order;
    }

    @Test
    public void payShowsTheProductOrdersAndReportsTheStandInsStatus() throws Exception {
        // The pay screen needs a signed-in user, so signIn runs first on a login screen of its
        // own.
        TestBackend.signIn("13800138010");
        final ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class).setup();
        final PayActivity pay = controller.get();
        // The product arrives from the backend asynchronously; the price text is the signal that
        // it has loaded.
        Settle.until("the product", () -> "¥19.90".equals(((TextView) pay.findViewById(R.id.price)).getText().toString()));
        assertEquals("西安城墙全部讲解", ((TextView) pay.findViewById(R.id.scenicAreaName)).getText().toString());

        pay.findViewById(R.id.pay).performClick();
        // Waits until the backend has logged an order whose number equals the one the app keeps as
        // its current order.
        Settle.until("the order", () -> lastOrder() != null && lastOrder().equals(MainApplication.getInstance().getCurrentOutTradeNo()));

        // WeChat is not installed here: nothing pays, and back on the screen the order is unpaid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A default PayResp has type COMMAND_PAY_BY_WX, so it sets the play-success flag and the
        // entry activity finishes.
        entry.onResp(new PayResp());
        assertTrue(entry.isFinishing());
        // Pausing and then resuming brings PayActivity back to the foreground, as after leaving
        // WeChat; the flag being cleared afterwards shows that the order query has run.
        controller.pause().resume();
        Settle.until("the order query", () -> !MainApplication.getInstance().isPlaySuccess());
        // An unpaid order must neither set the payment preference nor close the pay screen.
        assertFalse(MainApplication.getInstance().getSpUtil().isUserPayment());
        assertFalse(pay.isFinishing());

        // A payment only ever comes from the test's own call to the stand-in.
        backend.markPaid(lastOrder());
        // A new entry activity is built, because the first one has finished.
        entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(new PayResp());
        controller.pause().resume();
        // A paid order closes PayActivity with a success toast and sets the payment preference.
        Settle.until("the paid order", pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApplication.getInstance().getSpUtil().isUserPayment());
    }

    private ScenicSpotDetailActivity openSpotOne() throws Exception {
        // Spot id 1 is passed as the int extra "id".
        final ScenicSpotDetailActivity spot = Robolectric.buildActivity(ScenicSpotDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        final ListView features = spot.findViewById(R.id.hot_list);
        // More than four adapter items means the feature list has loaded.
        Settle.until("the features", () -> features.getAdapter() != null && features.getAdapter().getCount() > 4);
        return spot;
    }

    private static void tapFeature(ScenicSpotDetailActivity spot, int index) {
        ListView features = spot.findViewById(R.id.hot_list);
        // The list position is index + 1, so feature index 1 is list position 2.
        features.performItemClick(null, index + 1, 0);
    }

    @Test
    public void payGateAsksForLoginThenACouponThenPayment() throws Exception {
        ScenicSpotDetailActivity spot = openSpotOne();
        tapFeature(spot, 1);    // the painting, which is paid
        // The first tap while signed out must show the login prompt, and confirming it must start
        // LoginActivity.
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals("登录后才能收听，是否现在登录？", ((TextView) login.findViewById(R.id.message)).getText().toString());
        login.findViewById(R.id.confirm_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13800138011");
        // The spot screen is reopened after signing in, so the next tap happens with the user
        // logged in.
        spot = openSpotOne();
        tapFeature(spot, 1);
        final Dialog[] coupon = new Dialog[1];
        // Assigns inside the lambda through a one-element array, because a lambda can capture only
        // effectively final locals; the dialog counts as the coupon dialog once it has a go_to_use
        // button.
        Settle.until("the coupon dialog", () -> (coupon[0] = ShadowDialog.getLatestDialog()) != null
                && coupon[0].findViewById(R.id.go_to_use) != null);
        // This user starts with 3 coupons on the backend, and using one leaves 2 in the
        // preferences.
        assertEquals("3", ((TextView) coupon[0].findViewById(R.id.coupon_num)).getText().toString());
        coupon[0].findViewById(R.id.go_to_use).performClick();
        awaitPainting(spot);
        // The painting opens as FeatureGameActivity with this URL as its extra.
        assertEquals("https://webapp.example/fe/painting/gate.html", shadowOf(spot).getNextStartedActivity().getStringExtra("url"));
        assertEquals(2, MainApplication.getInstance().getSpUtil().getUserCoupon());

        // With no coupon left the gate asks for payment; once paid, coming back retries the painting.
        MainApplication.getInstance().getSpUtil().setUserCoupon(0);
        java.nio.file.Path users = backend.workFolder().resolve("users.json");
        // A plain text replace that needs the file to contain exactly "coupon":2, with no space
        // after the colon.
        Files.write(users, TestBackend.stored("users.json").replace("\"coupon\":2", "\"coupon\":0").getBytes("UTF-8"));
        // Clears the recorded dialogs so that getLatestDialog can only return one shown after this
        // tap.
        ShadowDialog.reset();
        tapFeature(spot, 1);
        final Dialog[] pay = new Dialog[1];
        Settle.until("the pay dialog", () -> (pay[0] = ShadowDialog.getLatestDialog()) != null
                && pay[0].findViewById(R.id.message) != null);
        assertEquals("该内容需要购买后收听，是否购买？", ((TextView) pay[0].findViewById(R.id.message)).getText().toString());
        pay[0].findViewById(R.id.confirm_btn).performClick();
        // getNextStartedActivity consumes the PayActivity intent, so awaitPainting then looks at
        // the start that follows it.
        Intent payIntent = shadowOf(spot).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        // Marks the user as paid on the backend before the OK result is delivered, so the retry
        // gets through the gate.
        Files.write(users, TestBackend.stored("users.json").replace("\"payment\":false", "\"payment\":true").getBytes("UTF-8"));
        // receiveResult delivers RESULT_OK for the pay intent to the detail screen, as if
        // PayActivity had returned.
        shadowOf(spot).receiveResult(payIntent, android.app.Activity.RESULT_OK, null);
        awaitPainting(spot);
    }

    private static void awaitPainting(final ScenicSpotDetailActivity spot) throws Exception {
        Settle.until("the painting", () -> {
            // peek leaves the intent in place, so the caller can still read it afterwards.
            Intent next = shadowOf(spot).peekNextStartedActivity();
            return next != null && FeatureGameActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void materialThatTheServerLacksIsReported() throws Exception {
        TestBackend.signIn("13800138012");
        ScenicSpotDetailActivity spot = openSpotOne();
        // The painting leaves the stand-in's data after the screen has listed it.
        java.nio.file.Path spots = backend.workFolder().resolve("spots.json");
        // The painting's record has id 104 in spots.json; renumbering it to 1104 makes lookups by
        // 104 fail while the list on screen still shows it. The replace matches only the spelling
        // "id": 104, with one space after the colon.
        Files.write(spots, new String(Files.readAllBytes(spots), "UTF-8").replace("\"id\": 104", "\"id\": 1104").getBytes("UTF-8"));
        tapFeature(spot, 1);
        // The tap must end with the resource-unavailable toast rather than opening the painting.
        Settle.until("the missing-material toast", () -> "资源暂不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
