/*
 * Drives the scenic-spot list, the story detail and the video player screens under Robolectric
 * against a GuideBackend, checking what the screens show and which activity each click starts.
 * Each test builds an activity and waits with Settle.until until its adapters or private fields
 * hold the loaded data. It then clicks views, or calls private listeners through
 * ReflectionHelpers. The network helper sets the connection type before a screen is built. next
 * reads the started activities one at a time. openStory opens a story detail and waits for both
 * its body and its comments.
 */
package com.garsarel.travel.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.GuideBackend;

import com.garsarel.travel.Host;
import com.garsarel.travel.R;
import com.garsarel.travel.Settle;
import com.garsarel.travel.TestBackend;
import com.garsarel.travel.activity.BannerActivity;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.PayActivity;
import com.garsarel.travel.activity.ScenicSpotDetailActivity;
import com.garsarel.travel.activity.ScenicSpotListActivity;
import com.garsarel.travel.activity.SyorytellingDetailActivity;
import com.garsarel.travel.activity.VideoPlayActivity;
import com.garsarel.travel.fragment.BaseFragment;
import com.garsarel.travel.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class StoriesAndVideoJobsTest {
    /**
     * The server for the current test, replaced in setUp; the media addresses asserted below, such
     * as files/video/story.mp4, are built from its url().
     */
    private GuideBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.fresh();
        Host.bindAudioService();
    }

    /**
     * Makes the shadow ConnectivityManager report a connected network of the given
     * ConnectivityManager type, subtype 0. Tests call it before building a screen, so the screen
     * sees that type from its start.
     */
    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue of started activities, so
     * two calls in a row see two different starts. Gives null when nothing more was started,
     * otherwise the target's class name.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theSpotListShowsSpotsAndStoriesInTwoTabs() throws Exception {
        // setup() runs create, start and resume. The grid is read only once its adapter holds all
        // five spots.
        final ScenicSpotListActivity list = Robolectric.buildActivity(ScenicSpotListActivity.class).setup().get();
        final GridView grid = list.findViewById(R.id.gridView);
        Settle.until("the spots", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("永宁门", ((TextView) first.findViewById(R.id.gridViewName)).getText().toString());
        assertEquals("Yongning Gate", ((TextView) first.findViewById(R.id.gridViewNameEn)).getText().toString());
        // A click on the first cell must start the detail screen with the spot's id, 1, in the id
        // extra.
        grid.performItemClick(first, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));

        // The middle tab moves the pager to page 1, where the stories list fills with two rows.
        list.findViewById(R.id.tab_mid).performClick();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
        final ListView stories = list.findViewById(R.id.listView);
        Settle.until("the stories", () -> stories.getAdapter() != null && stories.getAdapter().getCount() == 2);
    }

    @Test
    public void storyRowsOpenPlayShareLikeAndShowTheSizeForTheNetwork() throws Exception {
        // Mobile data is set before the list is built, and on this network the story row shows its
        // video size.
        network(ConnectivityManager.TYPE_MOBILE);
        final ScenicSpotListActivity list = Robolectric.buildActivity(ScenicSpotListActivity.class).setup().get();
        list.findViewById(R.id.tab_mid).performClick();
        final ListView stories = list.findViewById(R.id.listView);
        Settle.until("the stories", () -> stories.getAdapter() != null && stories.getAdapter().getCount() == 2);
        View free = stories.getAdapter().getView(0, null, stories);
        assertEquals("视频大小：3.6M", ((TextView) free.findViewById(R.id.video_size)).getText().toString());

        // Row 0 is the free story, id 5. Clicking the row opens its detail, while the play button
        // inside the row opens the player with the backend's video URL.
        stories.performItemClick(free, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SyorytellingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("id", -1));

        free.findViewById(R.id.video_play).performClick();
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(backend.url() + "files/video/story.mp4", video.getStringExtra("video"));

        // Row 1 is paid. With nobody signed in, its play button shows a dialog whose message asks
        // the user to log in, and the player is not started.
        View paid = stories.getAdapter().getView(1, null, stories);
        paid.findViewById(R.id.video_play).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("登录"));

        // The log is cleared so that get(0) is the line written for this share, which carries the
        // chosen platform and the story title.
        ShadowLog.clear();
        free.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatmoments).performClick();
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains("platform=WechatMoments title=城墙故事"));

        // A like while signed out starts LoginActivity. After signIn the row's count shows 1 at
        // once. The like handler keys likes.json by the story id as a string, so the saved file
        // holds "5" once the request arrives.
        free.findViewById(R.id.praise).performClick();
        assertEquals(LoginActivity.class.getName(), next(list));
        TestBackend.signIn("13800138030");
        free.findViewById(R.id.praise).performClick();
        assertEquals("1", ((TextView) free.findViewById(R.id.praise_count)).getText().toString());
        Settle.until("the like", () -> TestBackend.stored("likes.json").contains("\"5\""));
    }

    @Test
    public void reusedRowsAndCellsShowNothingOldAndStoriesWithoutDescriptionShare() throws Exception {
        // Spot 2 loses its thumbnail and story 7 its description before the screen loads, so that
        // a reused view is bound to an item lacking that field.
        TestBackend.leaveOut(2, "thumbnail");
        TestBackend.leaveOut(7, "description");
        final ScenicSpotListActivity list = Robolectric.buildActivity(ScenicSpotListActivity.class).setup().get();
        final GridView grid = list.findViewById(R.id.gridView);
        Settle.until("the spots", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        // The image view is taken from the cell for position 0, and then the same cell is bound to
        // position 1. The picture of the first spot would stay on that view unless binding clears
        // it, so it must be null.
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView picture = cell.findViewById(R.id.gridViewImage);
        grid.getAdapter().getView(1, cell, grid);   // 含光门, which has no picture
        assertNull(picture.getDrawable());

        list.findViewById(R.id.tab_mid).performClick();
        final ListView stories = list.findViewById(R.id.listView);
        Settle.until("the stories", () -> stories.getAdapter() != null && stories.getAdapter().getCount() == 2);
        // The same check for story rows: row 0 bound again to story 7 must show an empty
        // description, and sharing it logs an empty text with no URL.
        View row = stories.getAdapter().getView(0, null, stories);
        stories.getAdapter().getView(1, row, stories);   // 守城人, which has no description
        assertEquals("", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        ShadowLog.clear();
        row.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatmoments).performClick();
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains("title=守城人 text= url="));

        // The detail screen of story 7 must share the same empty text. Its share button sits in
        // the private headerView, which is read by reflection.
        SyorytellingDetailActivity story = openStory(7).get();
        ShadowLog.clear();
        ((View) ReflectionHelpers.getField(story, "headerView")).findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains("title=守城人 text= url="));
    }

    @Test
    public void anExpiredSessionReportedAfterTheListWasLeftOpensTheLogin() throws Exception {
        // The ErrorHandler is made while the list is live. The activity is then destroyed, and
        // only after that is error 1007 reported, the code the backend gives to calls that need a
        // signed-in user. The login screen must still be started.
        ActivityController<ScenicSpotListActivity> controller = Robolectric.buildActivity(ScenicSpotListActivity.class).setup();
        BaseFragment spots = (BaseFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        BaseFragment.ErrorHandler errors = spots.new ErrorHandler();
        controller.pause().stop().destroy();
        errors.onError(1007);
        assertEquals(LoginActivity.class.getName(), next(controller.get()));
    }

    /**
     * Opens a story detail with the given id and waits until its content view is shown and its
     * private lastComment field is set. The controller is returned so that a caller can change the
     * configuration.
     */
    private ActivityController<SyorytellingDetailActivity> openStory(int id) throws Exception {
        ActivityController<SyorytellingDetailActivity> controller = Robolectric.buildActivity(SyorytellingDetailActivity.class,
                new Intent().putExtra("id", id)).setup();
        final SyorytellingDetailActivity story = controller.get();
        Settle.until("the story and its comments", () -> story.findViewById(R.id.content).isShown()
                && ReflectionHelpers.getField(story, "lastComment") != null);
        return controller;
    }

    @Test
    public void aStoryPlaysItsVideoFullScreenOnTurningAndOpensItsGallery() throws Exception {
        ActivityController<SyorytellingDetailActivity> controller = openStory(5);
        SyorytellingDetailActivity story = controller.get();
        ViewPager pages = story.findViewById(R.id.banner).findViewById(R.id.viewPager);
        // The video button on the banner's first page plays inside the screen's own video layout,
        // handing the backend URL to the Vitamio VideoView.
        pages.getChildAt(0).findViewById(R.id.video_play).performClick();
        assertTrue(story.findViewById(R.id.videoLayout).isShown());
        io.vov.vitamio.widget.VideoView video = story.findViewById(R.id.video);
        assertEquals(backend.url() + "files/video/story.mp4", shadowOf(video).getVideoPath());
        // A copy of the current configuration, turned to landscape and passed through the
        // controller, must hide the title bar.
        Configuration landscape = new Configuration(story.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertFalse(story.findViewById(R.id.title_bar).isShown());

        // The banner's private itemClickListener is called directly with page index 1, and must
        // start BannerActivity.
        Object listener = ReflectionHelpers.getField(story.findViewById(R.id.banner), "itemClickListener");
        ReflectionHelpers.callInstanceMethod(listener, "onPageIndexClick", ReflectionHelpers.ClassParameter.from(int.class, 1));
        assertEquals(BannerActivity.class.getName(), next(story));

        // Story 7 is paid, so its banner video asks for login by dialog, just as its list row
        // does.
        SyorytellingDetailActivity paid = openStory(7).get();
        ViewPager paidPages = paid.findViewById(R.id.banner).findViewById(R.id.viewPager);
        paidPages.getChildAt(0).findViewById(R.id.video_play).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("登录"));
    }

    @Test
    public void aStorysCommentsNeedLoginToWriteAndItsBarFloatsOnAFling() throws Exception {
        SyorytellingDetailActivity story = openStory(5).get();
        // While nobody is signed in, both the comment input and the buy button start
        // LoginActivity.
        story.findViewById(R.id.comment_list).findViewById(R.id.input_comment).performClick();
        assertEquals(LoginActivity.class.getName(), next(story));
        story.findViewById(R.id.buy_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next(story));

        // After signing in, the story is opened anew, and the comment typed into the dialog is
        // sent.
        TestBackend.signIn("13800138031");
        story = openStory(5).get();
        story.findViewById(R.id.comment_list).findViewById(R.id.input_comment).performClick();
        android.app.Dialog window = ShadowDialog.getLatestDialog();
        ((EditText) window.findViewById(R.id.comment_content)).setText("讲得真好");
        window.findViewById(R.id.send).performClick();
        // The adapter is cast to HeaderViewListAdapter, so comment rows are counted on the wrapped
        // one. The wait ends when comments.json holds the text and one row is shown.
        final XListView comments = story.findViewById(R.id.comment_list);
        Settle.until("the comment", () -> TestBackend.stored("comments.json").contains("讲得真好")
                && ((android.widget.HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Now signed in, the buy button goes to PayActivity instead of the login screen.
        story.findViewById(R.id.buy_btn).performClick();
        assertEquals(PayActivity.class.getName(), next(story));

        // The list's private refreshListener is driven directly. A fling must show the input bar,
        // and a refresh must reload the list with the same single comment.
        Object refresh = ReflectionHelpers.getField(story.findViewById(R.id.comment_list), "refreshListener");
        ReflectionHelpers.callInstanceMethod(refresh, "onScrollFling");
        assertTrue(story.findViewById(R.id.input_comment_layout).isShown());
        ReflectionHelpers.callInstanceMethod(refresh, "onRefresh");
        final XListView list = story.findViewById(R.id.comment_list);
        Settle.until("the refreshed comments", () -> ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
    }

    @Test
    public void theVideoPlayerChecksItsAddressWaitsOnMobileDataAndClosesAtTheEnd() throws Exception {
        // The expected address. The first player gets the same story as .avi and must finish at
        // once with a toast saying the video can't be played.
        String video = backend.url() + "files/video/story.mp4";
        VideoPlayActivity wrong = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("video", backend.url() + "files/video/story.avi")).setup().get();
        assertTrue(wrong.isFinishing());
        assertEquals("视频无法播放", ShadowToast.getTextOfLatestToast());

        // On mobile data the player shows the size and the part of the name before #. It sets no
        // video path until play is pressed.
        network(ConnectivityManager.TYPE_MOBILE);
        VideoPlayActivity mobile = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("video", video)
                .putExtra("video_size", "3.6M").putExtra("thumbnail", backend.url() + "files/images/spot5.png")
                .putExtra("name", "城墙故事#Story").putExtra("id", 401)).setup().get();
        assertEquals("视频大小：3.6M", ((TextView) mobile.findViewById(R.id.video_size)).getText().toString());
        assertEquals("城墙故事", ((TextView) mobile.findViewById(R.id.video_name)).getText().toString());
        io.vov.vitamio.widget.VideoView view = mobile.findViewById(R.id.video_view);
        assertEquals(null, shadowOf(view).getVideoPath());
        mobile.findViewById(R.id.video_play).performClick();
        assertEquals(video, shadowOf(view).getVideoPath());
        // The play is counted under the id extra. click() starts a missing key at 1, so
        // clicks.json holds "401":1 after one play.
        Settle.until("the click", () -> TestBackend.stored("clicks.json").contains("\"401\":1"));
        // The completion listener is called by hand with a null player, and the screen must
        // finish.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertTrue(mobile.isFinishing());

        // On Wi-Fi, playback starts during setup without a press, either straight from the URL or
        // from a file: URL whose path contains video-cache. An error call must then finish the
        // screen.
        network(ConnectivityManager.TYPE_WIFI);
        VideoPlayActivity wifi = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("video", video)
                .putExtra("thumbnail", backend.url() + "files/images/spot5.png").putExtra("id", 401)).setup().get();
        io.vov.vitamio.widget.VideoView started = wifi.findViewById(R.id.video_view);
        String path = shadowOf(started).getVideoPath();
        assertTrue(path, path.equals(video) || path.startsWith("file:") && path.contains("video-cache"));
        shadowOf(started).getOnErrorListener().onError(null, 1, 0);
        assertTrue(wifi.isFinishing());
    }
}
