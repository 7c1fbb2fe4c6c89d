/*
 * Robolectric tests for the account screens: user info, avatar upload, feedback and the user
 * agreement, each run against a fresh test backend from setUp. Each test clicks views, then reads
 * what the screen started from the shadow activity's queue of started intents, which next and
 * classOf turn into classes. A gallery pick is faked by sending a result intent whose data points
 * at a PNG that picture writes into the app cache. Asynchronous work such as the status refresh,
 * the upload and the feedback send is awaited with Settle.until, and the backend's work folder is
 * then read to check what was stored.
 */
package com.garsarel.travel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.AboutAsActivity;
import com.garsarel.travel.activity.DiscountCouponsListActivity;
import com.garsarel.travel.activity.FeedbackActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.TaskListActivity;
import com.garsarel.travel.activity.UserAgreementActivity;
import com.garsarel.travel.activity.UserInfoActivity;
import com.garsarel.travel.utils.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserScreensJobsTest {
    /**
     * Replaced in setUp before every test; the tests read its work folder to check stored uploads
     * and feedback.json.
     */
    private GuideBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
    }

    /**
     * Pops the next started intent off the shadow's queue, so each call consumes one. It returns
     * null when nothing was started, or when the intent has no component, as with an implicit
     * action such as a pick.
     */
    private static Class<?> next(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent() == null ? null : classOf(started);
    }

    /**
     * Resolves the explicit target class by name. A missing class becomes an AssertionError, so
     * the test fails without the helper declaring a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the confirm button of whichever dialog was shown last, so it must be called right
     * after the action that opens the dialog.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /**
     * Writes a 64 by 64 solid red PNG into the app cache and returns its file URI, to be put as
     * data on a faked picker result.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void userInfoShowsTheUserItsEntriesAndLogsOff() throws Exception {
        // Signs in before the screen is built, so it shows that user's name and number rather than
        // a logged-out state.
        TestBackend.signIn("13800138001");
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("城墙旅人", ((TextView) info.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.user_num)).getText().toString());
        // The status text only reaches its final value after a refresh, so it is polled rather
        // than asserted at once.
        Settle.until("the refreshed status", () -> "未购买".equals(((TextView) info.findViewById(R.id.user_status)).getText().toString()));

        info.findViewById(R.id.user_suggest).performClick();
        assertEquals(FeedbackActivity.class, next(info));
        info.findViewById(R.id.about_as).performClick();
        assertEquals(AboutAsActivity.class, next(info));
        info.findViewById(R.id.user_agreement).performClick();
        // The raw intent is kept here because the agreement must open with is_show set to true,
        // the read-only mode checked in agreementCountsDownThenAcceptsOrIsReadOnly.
        Intent agreement = shadowOf(info).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class, classOf(agreement));
        assertTrue(agreement.getBooleanExtra("is_show", false));
        info.findViewById(R.id.user_task_list).performClick();
        assertEquals(TaskListActivity.class, next(info));
        info.findViewById(R.id.user_discount_coupons).performClick();
        assertEquals(DiscountCouponsListActivity.class, next(info));

        // Log-off goes through a confirm dialog. After confirming, the prefs must report logged
        // out with an empty session string, and the screen must be finishing.
        info.findViewById(R.id.user_logoff).performClick();
        confirmLatestDialog();
        AppPrefs prefs = MainApplication.getInstance().getSpUtil();
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getHttpSession());
        assertTrue(info.isFinishing());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedShownAndStored() throws Exception {
        TestBackend.signIn("13800138002");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        info.findViewById(R.id.user_avatar).performClick();
        // The avatar click shows a chooser dialog, and its photo button starts an ACTION_PICK
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the PNG's URI as the pick result makes the screen start the crop intent
        // checked next.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("gallery.png")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        controller.recreate();   // the system recreates the screen while the crop app is in front
        // recreate leaves the controller holding a new activity instance, and the crop result goes
        // to that instance. The test passes only if the pending crop survives recreation.
        info = controller.get();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        final AppPrefs prefs = MainApplication.getInstance().getSpUtil();
        // The upload is asynchronous: the stored avatar URL is polled until it points under
        // /files/uploads/, and then exactly one file must exist in the backend's uploads folder.
        Settle.until("the uploaded avatar", () -> prefs.getUserAvatar().contains("/files/uploads/"));
        assertEquals(1, Files.list(backend.workFolder().resolve("uploads")).count());
    }

    @Test
    public void feedbackAsksForLoginAndSendsTextWithAPicture() throws Exception {
        ActivityController<FeedbackActivity> loggedOut = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // Opened while logged out, feedback starts LoginActivity at once, and a cancelled login
        // must finish the feedback screen.
        Intent login = shadowOf(loggedOut.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(login));
        shadowOf(loggedOut.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(loggedOut.get().isFinishing());

        TestBackend.signIn("13800138003");
        final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        content.setText("城墙上的指示牌很清楚");
        // The counter shows the typed length over a 500-character limit. The sample text is 10
        // characters long, so it reads 10/500.
        assertEquals("10/500", ((TextView) feedback.findViewById(R.id.content_count)).getText().toString());

        // Back with text entered opens a confirm dialog instead of closing, and cancel keeps the
        // screen open.
        feedback.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();

        // onAddButtonClick is called directly. It opens the same photo chooser as the avatar, and
        // the pick result attaches the PNG.
        feedback.onAddButtonClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("feedback.png")));

        // Commit finishes the screen only after sending. The backend must then hold the text in
        // feedback.json and exactly one uploaded picture.
        feedback.findViewById(R.id.commit).performClick();
        Settle.until("the feedback to be sent", feedback::isFinishing);
        String stored = new String(Files.readAllBytes(backend.workFolder().resolve("feedback.json")), "UTF-8");
        assertTrue(stored, stored.contains("城墙上的指示牌很清楚"));
        assertEquals(1, Files.list(backend.workFolder().resolve("uploads")).count());
    }

    @Test
    public void agreementCountsDownThenAcceptsOrIsReadOnly() {
        UserAgreementActivity readOnly = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent().putExtra("is_show", true)).setup().get();
        // With is_show set, the accept bar is hidden, so this instance can only be read.
        assertFalse(readOnly.findViewById(R.id.ll_pass_layout).isShown());

        // Without is_show, a 15-second countdown keeps the accept button disabled. After 14 s it
        // is still off; after 16 s in total it is on.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        TextView pass = agreement.findViewById(R.id.tv_pass);
        assertEquals("15s", ((TextView) agreement.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(pass.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(pass.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pass.isEnabled());
        // Accepting sets RESULT_OK for the caller and finishes the screen.
        pass.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertTrue(agreement.isFinishing());
    }
}
