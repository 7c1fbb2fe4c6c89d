/*
 * Exercises the scenic spot detail screen and the AudioService it plays through, under Robolectric
 * against a backend from TestBackend.fresh(). The stored JSON files (clicks, comments, likes,
 * spots) are read back to confirm what the screen sent. open() starts ScenicSpotDetailActivity for
 * a spot id and waits until its content and row list are ready, and header() reaches the private
 * headerView that holds the name, audio and action buttons. Sign-in and the payment flag only show
 * in activities opened afterwards, so tests that change them reopen the spot. Spot 1 carries
 * audio, images, features and shops; spot 2 carries a video.
 */
package com.garsarel.travel.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.BannerActivity;
import com.garsarel.travel.activity.FeatureGameActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.NearbyShopListActivity;
import com.garsarel.travel.activity.PayActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.activity.TaskInfoActivity;
import com.garsarel.travel.service.AudioService;
import com.garsarel.travel.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class SpotDetailJobsTest {
    private GuideBackend backend;
    /**
     * The bound service itself, so tests can pause, resume, play and destroy it directly and read
     * its private player.
     */
    private AudioService audio;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        // Binding before each test gives the detail screen a running service to hand tracks to.
        audio = Host.bindAudioService();
        // The device can play the stand-in's recordings.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "files/audio/yongning.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * Returns the controller and not just the activity, so a test can later send configuration
     * changes to it. The wait needs both the content shown and the row list's adapter set, since
     * the header and rows fill after setup.
     */
    private ActivityController<ScenicSpotDetailActivity> open(int id, boolean autoplay) throws Exception {
        ActivityController<ScenicSpotDetailActivity> controller = Robolectric.buildActivity(ScenicSpotDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("autoplay", autoplay)).setup();
        final ScenicSpotDetailActivity spot = controller.get();
        Settle.until("the spot", () -> spot.findViewById(R.id.content).isShown()
                && ((ListView) spot.findViewById(R.id.hot_list)).getAdapter() != null);
        return controller;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so it finds views outside the content layout too, such as the
     * comment and praise counts.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The header is reached through the activity's field because it sits in the row list as its
     * first row and is not found by a lookup from the activity.
     */
    private static View header(ScenicSpotDetailActivity spot) {
        return ReflectionHelpers.getField(spot, "headerView");
    }

    @Test
    public void aSpotShowsItsBannerHeaderFeaturesAndVisa() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        View header = header(spot);
        // The Chinese and English names share one TextView, separated by whitespace.
        assertTrue(text(header, R.id.name).matches("永宁门\\s+Yongning Gate"));
        assertTrue(text(header, R.id.desc).startsWith("永宁门是西安城墙的南门"));
        assertEquals("120次", text(header, R.id.audio_count));
        assertEquals("0条评论", text(spot, R.id.comment_count));
        assertEquals("0", text(spot, R.id.praise_count));
        ListView rows = spot.findViewById(R.id.hot_list);
        // Six rows: the header at position 0, four features at 1 to 4, and the nearby-shops row at
        // 5.
        assertEquals(1 + 4 + 1, rows.getCount());   // header, 4 features, nearby shops
        assertEquals("附近有商家约2个", text(rows.getAdapter().getView(5, null, rows), R.id.desc));   // the shops that its list shows
        assertEquals("永宁门", text(spot, R.id.video_name));
        ViewPager pages = spot.findViewById(R.id.banner).findViewById(R.id.viewPager);
        // Spot 1's banner has three pages: its thumbnail followed by two images.
        assertEquals(3, pages.getAdapter().getCount());   // thumbnail and two images
        assertTrue(spot.findViewById(R.id.visa_button).isShown());

        ScenicSpotDetailActivity video = open(2, false).get();
        ViewPager videoPages = video.findViewById(R.id.banner).findViewById(R.id.viewPager);
        // For spot 2 the pager's first child is the video cover, which carries the play button.
        assertNotNull("page 0 is the video cover", videoPages.getChildAt(0).findViewById(R.id.video_play));
    }

    @Test
    public void theAudioGuidePlaysPausesResumesSeeksAndCountsThePlay() throws Exception {
        // Opening with autoplay true starts the audio without any tap.
        ScenicSpotDetailActivity spot = open(1, true).get();
        Settle.until("playing", audio::isPlaying);
        View header = header(spot);
        // The play count is stored in clicks.json; the wait ends once the entry for key 101 reads
        // 1.
        Settle.until("the play to be counted", () -> TestBackend.stored("clicks.json").contains("\"101\":1"));

        // The same audio_play button toggles: the first click pauses, the second resumes.
        header.findViewById(R.id.audio_play).performClick();
        Settle.until("paused", () -> !audio.isPlaying());
        header.findViewById(R.id.audio_play).performClick();
        Settle.until("resumed", audio::isPlaying);

        SeekBar seek = header.findViewById(R.id.sb_audio_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        // The three listener calls replay a drag in order: touch start, progress 30,000 from the
        // user, touch end. The wait then holds until the service's player has reached at least
        // that point.
        drag.onStartTrackingTouch(seek);
        drag.onProgressChanged(seek, 30_000, true);
        drag.onStopTrackingTouch(seek);
        final MediaPlayer player = ReflectionHelpers.getField(audio, "mediaPlayer");
        Settle.until("the seek", () -> player.getCurrentPosition() >= 30_000);
    }

    @Test
    public void aNewTrackOrTheServicesEndReleaseThePlayerAndACallResumesOnlyWhatItPaused() throws Exception {
        open(1, true);
        Settle.until("playing", audio::isPlaying);
        TelephonyManager phone = (TelephonyManager) audio.getSystemService(Context.TELEPHONY_SERVICE);
        // The visitor pauses before any call, so the later return to idle must leave the audio
        // paused.
        audio.pause();   // the visitor pauses
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(audio.isPlaying());
        audio.resume();
        // This time the audio is playing when the call rings, so the service pauses it itself and
        // resumes it when the call state goes back to idle.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(audio.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(audio.isPlaying());

        MediaPlayer first = ReflectionHelpers.getField(audio, "mediaPlayer");
        // Playing a new track releases the old player, whose shadow moves to END.
        audio.play(backend.url() + "files/audio/yongning.mp3");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = ReflectionHelpers.getField(audio, "mediaPlayer");
        // onDestroy releases the current player and stops listening for call state, which the
        // empty listener list for LISTEN_CALL_STATE confirms.
        audio.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        Iterable<?> listening = ReflectionHelpers.callInstanceMethod(shadowOf(phone), "getListenersForFlags",
                ReflectionHelpers.ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
        assertFalse(listening.iterator().hasNext());
    }

    @Test
    public void theInlineVideoPlaysGoesFullScreenOnTurningAndResetsAtTheEnd() throws Exception {
        ActivityController<ScenicSpotDetailActivity> controller = open(2, false);
        ScenicSpotDetailActivity spot = controller.get();
        ViewPager pages = spot.findViewById(R.id.banner).findViewById(R.id.viewPager);
        // Tapping the cover's play button shows the inline video layout and hands the video path
        // to the VideoView.
        pages.getChildAt(0).findViewById(R.id.video_play).performClick();
        assertTrue(spot.findViewById(R.id.videoLayout).isShown());
        io.vov.vitamio.widget.VideoView video = spot.findViewById(R.id.video);
        assertEquals(backend.url() + "files/video/hanguang.mp4", shadowOf(video).getVideoPath());

        Configuration landscape = new Configuration(spot.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape hides the title bar for a full-screen video; turning back to
        // portrait shows it again.
        controller.configurationChange(landscape);
        assertFalse(spot.findViewById(R.id.title_bar).isShown());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertTrue(spot.findViewById(R.id.title_bar).isShown());

        // The completion callback is fired directly with a null player, and the video layout is
        // hidden afterwards.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertFalse(spot.findViewById(R.id.videoLayout).isShown());
    }

    @Test
    public void theGalleryOpensAtTheTappedImageAndTheBannerFollowsItBack() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        Object listener = ReflectionHelpers.getField(spot.findViewById(R.id.banner), "itemClickListener");
        // The banner's click listener is called with page index 2, as a tap on that image would,
        // and the gallery opens at position 2.
        ReflectionHelpers.callInstanceMethod(listener, "onPageIndexClick", ReflectionHelpers.ClassParameter.from(int.class, 2));
        Intent gallery = shadowOf(spot).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("position", -1));

        BannerActivity viewer = Robolectric.buildActivity(BannerActivity.class, gallery).setup().get();
        ((ViewPager) viewer.findViewById(R.id.banner)).setCurrentItem(1);
        // Back in the gallery after moving to page 1 sets a result whose "position" is 1.
        viewer.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra("position", -1));
        // Feeding that result back to the detail screen moves its banner to the same page.
        shadowOf(spot).receiveResult(gallery, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        ViewPager pages = spot.findViewById(R.id.banner).findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void freeFeaturesOpenTheirPagesAndNearbyShopsTheirList() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        ListView features = spot.findViewById(R.id.hot_list);
        // Row positions include the header at 0, so position 1 is the first feature.
        features.performItemClick(null, 1, 0);   // the puzzle game
        Intent game = shadowOf(spot).getNextStartedActivity();
        assertEquals(FeatureGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://webapp.example/fe/game/puzzle.html", game.getStringExtra("url"));
        assertEquals("城墙拼图", game.getStringExtra("name"));
        // The feature's own id, 103, is passed along with its page address and name.
        assertEquals(103, game.getIntExtra("id", -1));
        features.performItemClick(null, 3, 0);   // the panorama
        assertEquals("https://webapp.example/fe/panorama/south.html", shadowOf(spot).getNextStartedActivity().getStringExtra("url"));
        // Position 5 is the nearby-shops row, which passes the spot's id as "spotId".
        features.performItemClick(null, 5, 0);   // nearby shops
        Intent shops = shadowOf(spot).getNextStartedActivity();
        assertEquals(NearbyShopListActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals(1, shops.getIntExtra("spotId", -1));
    }

    @Test
    public void aSpotWithShopsButNoFeaturesOrDescriptionListsItsShopsAndShares() throws Exception {
        // With features and description left out for spot 1, only the header and the nearby-shops
        // row remain.
        TestBackend.leaveOut(1, "features", "description");
        ScenicSpotDetailActivity spot = open(1, false).get();
        ListView rows = spot.findViewById(R.id.hot_list);
        assertEquals(1 + 1, rows.getCount());   // header, nearby shops
        rows.performItemClick(null, 1, 0);
        assertEquals(NearbyShopListActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
        ShadowLog.clear();
        header(spot).findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        // With no description the shared text is empty, and the URL part is empty as well.
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains("title=永宁门 text= url="));
    }

    @Test
    public void moreOpensTheDescriptionPanelAndItsCloseClosesIt() throws Exception {
        // spots.json is rewritten before the spot opens so the description contains an ampersand.
        Files.write(backend.workFolder().resolve("spots.json"),
                TestBackend.stored("spots.json").replace("是迎接贵宾的礼仪之门", "是迎接贵宾的礼仪之门 & 南大门").getBytes("UTF-8"));
        ScenicSpotDetailActivity spot = open(1, false).get();
        header(spot).findViewById(R.id.more).performClick();
        assertTrue(spot.findViewById(R.id.desc_view).isShown());
        String page = shadowOf((WebView) spot.findViewById(R.id.desc_content)).getLastLoadedUrl();
        // The description reaches the panel as the "str" query parameter; reading it back whole
        // shows the ampersand did not split the parameter.
        assertEquals("永宁门是西安城墙的南门，始建于隋代，是迎接贵宾的礼仪之门 & 南大门。", Uri.parse(page).getQueryParameter("str"));
        spot.findViewById(R.id.desc_view).findViewById(R.id.desc_end).performClick();
        // The wait watches R.id.comment becoming hidden after the close button is clicked.
        Settle.until("the panel to close", () -> !spot.findViewById(R.id.comment).isShown());
    }

    @Test
    public void commentsPageWritingNeedsLoginAndReportsAreSent() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        header(spot).findViewById(R.id.assess).performClick();
        // Without a sign-in, writing a comment starts the login screen in place of the comment
        // dialog.
        spot.findViewById(R.id.comment_view).findViewById(R.id.input_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13800138020");
        // Twelve comments are posted one at a time; each waits until comments.json changes, so the
        // next starts only once the last is stored.
        for (int i = 1; i <= 12; i++) {
            backendComment(spot, "第" + i + "条");
        }
        // A newly opened screen is needed so the header count reflects the twelve stored comments.
        final ScenicSpotDetailActivity fresh = open(1, false).get();
        assertEquals("12条评论", text(header(fresh), R.id.comment_count));
        header(fresh).findViewById(R.id.assess).performClick();
        final XListView list = fresh.findViewById(R.id.comment_view).findViewById(R.id.comment_list);
        // The first page holds at least 10 comments; the remaining ones only arrive after a
        // load-more.
        Settle.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
        // Pulling the list's foot up asks for the next page.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(list, "refreshListener"), "onLoadMore");
        Settle.until("the second page", () -> countComments(list) == 12);

        Object more = ReflectionHelpers.getField(fresh.findViewById(R.id.comment_view), "listener");
        // Opening the options for comment 3 and choosing the report entry sends a report that the
        // backend logs.
        ReflectionHelpers.callInstanceMethod(more, "onReplyClick", ReflectionHelpers.ClassParameter.from(int.class, 3));
        ShadowDialog.getLatestDialog().findViewById(R.id.accusation).performClick();
        Settle.until("the report", () -> backend.log().contains("comment 3 reported"));
    }

    /**
     * XListView wraps its adapter in a HeaderViewListAdapter, whose count includes header and
     * footer views, so the wrapped adapter's count is the number of comment rows. The cast throws
     * if the adapter is not wrapped.
     */
    private static int countComments(XListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private void backendComment(ScenicSpotDetailActivity spot, String content) throws Exception {
        // The file's contents are taken before sending so the wait can spot the change; if the
        // stored file never changed, the wait would not end.
        final String before = TestBackend.stored("comments.json");
        // The dialog is opened through the private showCommentDialog, and its Dialog is read from
        // the commentDialog object's "dialog" field.
        ReflectionHelpers.callInstanceMethod(spot, "showCommentDialog");
        Object dialog = ReflectionHelpers.getField(spot, "commentDialog");
        android.app.Dialog window = ReflectionHelpers.getField(dialog, "dialog");
        ((EditText) window.findViewById(R.id.comment_content)).setText(content);
        window.findViewById(R.id.send).performClick();
        Settle.until("the comment", () -> !before.equals(TestBackend.stored("comments.json")));
    }

    @Test
    public void writingACommentShowsItAtTheTopWithTheCountRaised() throws Exception {
        // Signing in before opening lets input_comment open the comment dialog instead of the
        // login screen.
        TestBackend.signIn("13800138021");
        final ScenicSpotDetailActivity spot = open(1, false).get();
        header(spot).findViewById(R.id.assess).performClick();
        final XListView list = spot.findViewById(R.id.comment_view).findViewById(R.id.comment_list);
        Settle.until("the comments", list::isShown);
        spot.findViewById(R.id.comment_view).findViewById(R.id.input_comment).performClick();
        android.app.Dialog window = ShadowDialog.getLatestDialog();
        ((EditText) window.findViewById(R.id.comment_content)).setText("城墙很壮观");
        window.findViewById(R.id.send).performClick();
        // The toast "发送成功" marks a finished send, after which the header count and the list both
        // show the single new comment.
        Settle.until("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1条评论", text(header(spot), R.id.comment_count));
        assertEquals(1, countComments(list));
        assertTrue(TestBackend.stored("comments.json").contains("城墙很壮观"));
    }

    @Test
    public void aLikeNeedsLoginRaisesTheCountAndIsSent() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        // Without a sign-in, a like starts the login screen and the count stays unchanged.
        header(spot).findViewById(R.id.praise).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
        TestBackend.signIn("13800138022");
        // The spot is reopened after signing in so the new screen sees the signed-in user.
        spot = open(1, false).get();
        header(spot).findViewById(R.id.praise).performClick();
        assertEquals("1", text(header(spot), R.id.praise_count));
        // The like is stored in likes.json, which then contains the entry "1".
        Settle.until("the like", () -> TestBackend.stored("likes.json").contains("\"1\""));
    }

    @Test
    public void sharingHandsTheTitleTextAndLinkToTheShareService() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        ShadowLog.clear();
        header(spot).findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        // The share call is read back from the first entry logged under the "OnekeyShare" tag; the
        // log was cleared just before so that entry belongs to this share.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        assertTrue(shared, shared.contains("platform=Wechat title=永宁门 text=永宁门是西安城墙的南门"));
        assertTrue(shared, shared.contains("url=https://open.weixin.qq.com/"));
        header(spot).findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sinaweibo).performClick();
        // The second share adds a second entry, so index 1 belongs to it.
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(1).msg.contains("platform=SinaWeibo"));
    }

    @Test
    public void buyNeedsLoginOpensPayAndHidesOnceBought() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        spot.findViewById(R.id.buy_btn).performClick();
        // Without a sign-in, buying starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
        TestBackend.signIn("13800138023");
        spot = open(1, false).get();
        spot.findViewById(R.id.buy_btn).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
        // Once the payment flag is set, a newly opened screen hides the buy button.
        MainApplication.getInstance().getSpUtil().setUserPayment(true);
        spot = open(1, false).get();
        assertFalse(spot.findViewById(R.id.buy_btn).isShown());
    }

    @Test
    public void theVisaButtonOpensTheOpenVisasTaskPage() throws Exception {
        ScenicSpotDetailActivity spot = open(1, false).get();
        spot.findViewById(R.id.visa_button).performClick();
        Intent task = shadowOf(spot).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), task.getComponent().getClassName());
        // The visa button opens the task page with "visaNum" 1.
        assertEquals(1, task.getIntExtra("visaNum", -1));
    }
}
