/*
 * Shows one story's detail screen. It loads the detail once in onResume and then loads its
 * comments. It fills a banner of images with an optional video, the description and a header with
 * counts. It also handles posting comments, reporting, liking and sharing through ShareSDK. A
 * banner click goes to playCurrent, which plays free material directly or goes through
 * couponHelper's onMaterialReady before playVideo starts the Vitamio VideoView. Rotating to
 * landscape arrives in onConfigurationChanged, which switches fullscreen layouts, and isFullScreen
 * is shared by the back, resume, completion and controller handlers to undo that state.
 */
package com.garsarel.travel.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.CommentItemAdapter;
import com.garsarel.travel.bean.Comment;
import com.garsarel.travel.bean.CommentInfo;
import com.garsarel.travel.bean.Feature;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.ScenicSpotDetail;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.receiver.NetBroadcastReceiver;
import com.garsarel.travel.utils.InterClickListener;
import com.garsarel.travel.utils.PayServiceManager;
import com.garsarel.travel.utils.ScreenUtil;
import com.garsarel.travel.view.AccusationDialog;
import com.garsarel.travel.view.Banner;
import com.garsarel.travel.view.CommentDialog;
import com.garsarel.travel.view.DescView;
import com.garsarel.travel.view.HeaderView;
import com.garsarel.travel.view.NoCommentView;
import com.garsarel.travel.view.RoundImageView;
import com.garsarel.travel.view.ShareDialog;
import com.garsarel.travel.view.TitleBar;
import com.garsarel.travel.view.XListView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements InterClickListener so the comment adapter, which receives this activity as its third
 * argument, can report a click on a comment row back here; that opens the report dialog.
 */
public class SyorytellingDetailActivity extends BaseActivity implements InterClickListener {

    /**
     * Used as the log tag and also passed as the request tag for the detail fetch in onResume.
     */
    private static final String TAG = "SyorytellingDetailActivity";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.videoLayout)
    View mVideoLayout;
    @BindView(R.id.video)
    VideoView mVideoView;
    @BindView(R.id.desc_view)
    DescView descView;
    @BindView(R.id.comment_list)
    XListView commentList;
    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_title)
    View videoTitle;
    @BindView(R.id.content)
    View contentView;
    @BindView(R.id.comment)
    View comment;
    @BindView(R.id.input_comment)
    View inputComment;
    @BindView(R.id.input_comment_layout)
    View inputCommentLayout;
    @BindView(R.id.video_progress)
    ProgressBar videoProgress;
    @BindView(R.id.back)
    View back;

    /**
     * Holds the avatar URL last drawn, so updateAvatar reloads the images only when the stored
     * value differs.
     */
    private String avatarUrl;
    /**
     * Created in setupHeader; initViews registers a listener on it, so setupHeader must have run
     * before initViews or that call fails on null.
     */
    private HeaderView headerView;
    private View inputView, hintView;
    private CommentItemAdapter commentAdapter;

    /**
     * Decides whether paid material may play; its callback is the only path besides free features
     * that reaches playVideo.
     */
    private PayServiceManager couponHelper;

    /**
     * Paging cursor for comments: -1 means "first page", and any other value is the id returned by
     * the previous page, sent to fetch the next one.
     */
    private int lastCommentId = -1;
    /**
     * Stays null until the first page arrives; afterwards a reset cursor with a non-null value
     * means the user pulled to refresh, which triggers the success toast.
     */
    private Comment lastComment;
    private List<CommentInfo> comments = new ArrayList<>();
    private NoCommentView noCommentView;
    private CommentDialog commentDialog;
    private Intent loginIntent;
    /**
     * Keeps the text sent by submitComment so appendLocalComment can show it after the server
     * accepts it.
     */
    private String pendingComment;
    /**
     * True while the sliding comment panel is on screen; onBackPressed checks it to close the
     * panel before leaving the screen.
     */
    private boolean commentPanelShown;

    /**
     * Id from the launching intent's "id" extra, defaulting to 0, used for both the detail and the
     * comments requests.
     */
    private int activityId;
    private ShareDialog shareDialog;
    private AccusationDialog accusationDialog;
    private MediaController mediaController;
    /**
     * Set only by enterFullScreen and cleared by exitFullScreen, so it mirrors the layout actually
     * applied rather than the requested orientation.
     */
    private boolean isFullScreen;
    private NetBroadcastReceiver netReceiver;
    /**
     * Copied from detail.primary when the detail arrives; null or a negative id makes playCurrent
     * refuse to play.
     */
    private Feature primaryFeature;
    private ScenicSpotDetail detail;
    /**
     * Built in setupBanner and passed as-is to BannerActivity, so positions returned from there
     * index the same list the banner shows.
     */
    private ArrayList<String> imageUrls;
    /**
     * Captured in onPause and read in onResume to restart a video that was playing when the screen
     * went to the background.
     */
    private boolean wasPlaying;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Touches Vitamio with the application context before any VideoView is used.
        Vitamio.isInitialized(getApplicationContext());
        // On Lollipop and newer, keeps a stable layout and paints the status bar black;
        // exitFullScreen restores this same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.BLACK);
        }
        // Starts locked to portrait; landscape is only requested through setLandscape from the
        // controller's fullscreen button.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_syorytelling_detail);
        initCouponHelper();
        // Registered here and unregistered in teardownNetReceiver from onDestroy, so the receiver
        // lives for the whole activity.
        registerNetReceiver();
    }

    /**
     * Forwards every connectivity broadcast's network type to the banner; the null check covers a
     * broadcast arriving when banner is not bound.
     */
    private void registerNetReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetBroadcastReceiver();
        netReceiver.setOnNetworkChangeListener(new NetBroadcastReceiver.OnNetworkChangeListener() {
            @Override
            public void onNetworkChanged(int type) {
                if (banner != null) {
                    banner.refreshItem(type);
                }
            }
        });
        registerReceiver(netReceiver, intentFilter);
    }

    private void teardownNetReceiver() {
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
    }

    private void initCouponHelper() {
        couponHelper = new PayServiceManager(this, new PayServiceManager.PayServiceListener() {
            @Override
            public void onMaterialReady(Material material) {
                // Plays only when the server says the material may play, and stores the coupon
                // value it returned; otherwise it tells the user that no coupon is left.
                if (material.is_can_play) {
                    playVideo(material.material_url, material.id);
                    spUtil.setUserCoupon(material.coupon);
                    Log.d(TAG, "使用优惠券成功");
                } else {
                    showToast("没有优惠券了");
                }
            }
        });
    }

    /**
     * Slides the comment panel from x = 0 to one screen width over 300 ms. The panel becomes GONE
     * only when the animation ends, so it stays visible while sliding out. The list under it is
     * shown at once so it is already there as the panel leaves.
     */
    private void hideComments() {
        commentPanelShown = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(comment, "translationX", 0, ScreenUtil.getScreenWidth());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                comment.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
        // Restores the list that showComments hid and unblocks the description view that
        // showComments blocked.
        commentList.setVisibility(View.VISIBLE);
        descView.unblock();
    }

    /**
     * Reverse of hideComments: the panel must be made VISIBLE before animating, or the slide would
     * not be seen. It enters from the right edge, and only after it covers the screen is the list
     * behind it hidden.
     */
    private void showComments() {
        comment.setVisibility(View.VISIBLE);
        commentPanelShown = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(comment, "translationX", ScreenUtil.getScreenWidth(), 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                commentList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
        // Blocks the description view while the panel is open; hideComments calls unblock, so the
        // two must stay paired.
        descView.block();
    }

    @Override
    protected void initViews() {
        // Buy, back and the bottom input field all go to handleClick, which dispatches on view id.
        buyBtn.setOnClickListener(this);
        back.setOnClickListener(this);
        descView.setOnBackListener(new DescView.OnBackListener() {
            @Override
            public void onBack() {
                hideComments();
            }
        });
        inputComment.setOnClickListener(this);
        // One controller drives the video; its show and hide callbacks toggle the title only in
        // fullscreen, and its fullscreen button flips orientation.
        mediaController = new MediaController(this);
        mediaController.setOnHiddenListener(new HiddenListener());
        mediaController.setOnShownListener(new ShownListener());
        mediaController.setOnFullScreenListener(new FullScreenListener());
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new PreparedListener());
        mVideoView.setOnInfoListener(new InfoListener());
        mVideoView.setOnCompletionListener(new CompletionListener());
        mVideoView.setOnErrorListener(new ErrorListener());
        banner.setOnItemClickListener(new BannerListener());
        commentList.setOnRefreshListener(new RefreshListener());
        headerView.setOnHeaderClickListener(new HeaderClickListener());
    }

    /**
     * Sends a logged-out user to login instead of opening the dialog. The dialog is built once and
     * reused, keeping one CommentSubmitListener.
     */
    private void openCommentDialog() {
        if (!spUtil.isLogin()) {
            goToLogin();
        } else {
            if (commentDialog == null) {
                commentDialog = new CommentDialog(this).setListener(new CommentSubmitListener());
            }
            commentDialog.show();
        }
    }

    @Override
    public void onInterClick(View clickView) {
        // The clicked view's tag must hold an Integer id; that id is the report target passed to
        // showAccusation.
        int id = (int) clickView.getTag();
        showAccusation(id);
    }

    /**
     * Same login gate as commenting; the report dialog is created lazily and reused with a new
     * target id each time.
     */
    private void showAccusation(int targetId) {
        if (!spUtil.isLogin()) {
            goToLogin();
        } else {
            if (accusationDialog == null) {
                accusationDialog = new AccusationDialog(this);
            }
            accusationDialog.show(targetId);
        }
    }

    /**
     * Remembers the text first, because the result callback only carries a code and
     * appendLocalComment needs the content.
     */
    private void submitComment(String content) {
        pendingComment = content;
        apiClient.postComment(detail.id, content, new CommentPostListener());
    }

    /**
     * Success clears and closes the dialog and shows the new comment locally; an expired login
     * sends the user to log in; any other code shows the network error toast.
     */
    private void onCommentResult(int code) {
        switch (code) {
            case ApiConfig.SUCCESS_CODE:
                showToast("发送成功");
                commentDialog.clearInput();
                commentDialog.dismiss();
                appendLocalComment();
                break;
            case ApiConfig.LOGIN_EXPIRED_CODE:
                // login required
                goToLogin();
                break;
            default:
                showToast(getString(R.string.network_error));
                break;
        }
    }

    /**
     * Marks the user as logged out before opening LoginActivity, so later isLoggedIn checks fail
     * until login sets it again; the intent is built once and reused.
     */
    private void goToLogin() {
        spUtil.setLogin(false);
        if (loginIntent == null) {
            loginIntent = new Intent(this, LoginActivity.class);
        }
        startActivity(loginIntent);
    }

    /**
     * Builds the title bar, list headers and adapter, then reads the id; nothing is fetched here,
     * because the fetch waits for onResume.
     */
    @Override
    protected void initData() {
        Log.d(TAG,"initData");
        setupViews();
        activityId = getIntent().getIntExtra("id", 0);
    }

    private void setupViews() {
        setupTitleBar();
        setupHeader();
        setupCommentList();
    }

    private void setupCommentList() {
        commentList.setPullLoadEnable(true);
        // The adapter shares the comments list object, so changes to that list are what
        // refreshCommentState hands back to it.
        commentAdapter = new CommentItemAdapter(appContext, comments, this);
        commentList.setAdapter(commentAdapter);
    }

    /**
     * Sends the current cursor: -1 asks for the first page. On failure it ends the refresh spinner
     * and turns off load-more, so the list stops asking until a pull-refresh resets it.
     */
    private void loadComments() {
        apiClient.getComments(lastCommentId, activityId, new CommentLoadListener(), new ApiClient.ErrorListener() {
            @Override
            public void onError(int code) {
                commentList.stopRefresh();
                commentList.setHasMoreData(false);
            }
        });
    }

    /**
     * Shows the accepted comment without reloading. It bumps the count, for example from 4 to 5,
     * redraws the header and inserts the comment at index 0 with the user's stored avatar and
     * name. Then it hides the floating input bar and scrolls to the top.
     */
    private void appendLocalComment() {
        detail.comment_count += 1;
        refreshHeader();
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.avatar = spUtil.getUserAvatar();
        commentInfo.name = spUtil.getUserName();
        commentInfo.content = pendingComment;
        commentInfo.time = "刚刚";
        comments.add(0, commentInfo);

        refreshCommentState();
        inputCommentLayout.setVisibility(View.GONE);
        commentList.setSelection(0);
    }

    /**
     * With at least one comment it shows the hint row and hides the empty-state content; with none
     * it does the reverse. Either way it pushes the list to the adapter.
     */
    private void refreshCommentState() {
        if (comments != null && comments.size() > 0) {
            hintView.setVisibility(View.VISIBLE);
            noCommentView.hideContent();
        } else {
            hintView.setVisibility(View.GONE);
            noCommentView.showContent();
        }
        commentAdapter.setComments(comments);
    }

    /**
     * Adds three list headers in this order: the detail header, the inline comment input with its
     * hint, then the empty-comments view. Their order is the order they appear above the comments.
     */
    private void setupHeader() {
        headerView = new HeaderView(this);
        headerView.hideAudioBar();
        headerView.adjustNameMargin();
        inputView = View.inflate(this, R.layout.layout_comment_input, null);
        inputView.findViewById(R.id.input_comment).setOnClickListener(this);
        noCommentView = new NoCommentView(this);
        hintView = inputView.findViewById(R.id.hint);
        commentList.addHeaderView(headerView);
        commentList.addHeaderView(inputView);
        commentList.addHeaderView(noCommentView);
    }

    /**
     * Compares with the last drawn URL and redraws both the inline input avatar and the bottom bar
     * avatar only when it changed, for example after returning from login.
     */
    private void updateAvatar() {
        String storedAvatar = spUtil.getUserAvatar();
        if (!storedAvatar.equals(avatarUrl)) {
            avatarUrl = storedAvatar;
            if (inputView != null) {
                RoundImageView inputAvatar = (RoundImageView) inputView.findViewById(R.id.avatar);
                ImageLoader.getInstance().displayImage(avatarUrl, inputAvatar, MainApplication.getInstance().getImageLoaderAvatarOption());
            }
            ImageLoader.getInstance().displayImage(avatarUrl, avatar, MainApplication.getInstance().getImageLoaderAvatarOption());
        }
    }

    private boolean isLoggedIn() {
        return spUtil.isLogin();
    }

    private boolean hasPurchased() {
        return spUtil.isUserPayment();
    }

    /**
     * Fills the banner, description and header, then reveals the content. The video name keeps
     * only the text before the first "#", so "Old Town#walk" shows "Old Town".
     */
    private void bindDetail() {
        setupBanner();
        setDescription();
        refreshHeader();
        contentView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(detail.name)) {
            videoName.setText(detail.name.split("#")[0]);
        }
    }

    private void refreshHeader() {
        headerView.setData(detail);
    }

    /**
     * Hides the buy button only when the user is both logged in and has paid; any other
     * combination shows it. It runs on every resume so a purchase made elsewhere takes effect.
     */
    private void updateBuyButton() {
        Log.d(TAG, "更新支付按钮");
        if (isLoggedIn() && hasPurchased()) {
            buyBtn.setVisibility(View.GONE);
        } else {
            buyBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns each CRLF into a "</br>" break before handing the text to the description view; an
     * empty or null description leaves the view unchanged.
     */
    private void setDescription() {
        String description = detail.description;
        if (!TextUtils.isEmpty(description)) {
            String htmlDescription = description.replace("\r\n", "</br>");
            descView.setDesc(htmlDescription);
        }
    }

    private void setupTitleBar() {
        // Uses a white back icon on a transparent bar; its click finishes the activity directly,
        // unlike the video back view, which only returns to portrait.
        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_write);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Three outcomes: a missing feature or negative id shows "material null", a free feature plays
     * at once, and a paid one asks couponHelper, whose onMaterialReady may then call playVideo.
     */
    private void playCurrent() {
        if (primaryFeature == null || primaryFeature.id < 0) {
            showToast(getString(R.string.material_null));
        } else if (primaryFeature.is_free) {
            playVideo(primaryFeature.url, primaryFeature.id);
        } else {
            couponHelper.requestPayMaterial(primaryFeature.category, primaryFeature.id);
        }
    }

    /**
     * An empty URL only shows a toast. Otherwise it records the view, routes the URL through the
     * proxy server and loads it. It shows the video layer and disables the banner so swipes don't
     * move it under the player.
     */
    private void playVideo(String url, int materialId) {
        Log.d(TAG, "playVideo");
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.video_error));
        } else {
            recordView(materialId);
            String realUrl = proxyServer.getProxyUrl(url);
            // Sets the player buffer to 512 * 1024 = 524288 bytes.
            mVideoView.setBufferSize(512*1024);
            mVideoView.setVideoPath(realUrl);
            mVideoView.requestFocus();
            mVideoLayout.setVisibility(View.VISIBLE);
            banner.setEnabled(false);
        }
    }

    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Sets the window fullscreen flag and, on Lollipop and newer, hides the navigation bar in
     * sticky immersive mode. The video layer fills the parent and the video is centred. Its height
     * comes from width over aspect ratio: on a 1920-pixel-wide landscape screen at 16/9 (about
     * 1.78) that is 1080 pixels.
     */
    private void enterFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoLayout.setLayoutParams(linearParams);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenWidth / mVideoView.getVideoAspectRatio()));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoView.setLayoutParams(layoutParams);
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        mediaController.hide();
        isFullScreen = true;
    }

    private void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reverses enterFullScreen. It clears the fullscreen flag and restores the stable layout flag,
     * wraps the video layer's height and sizes the video again from the portrait width. For
     * example, 1080 / 1.78 gives 607 pixels. It hides the fullscreen title and shows the title bar
     * and content again.
     */
    private void exitFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mVideoLayout.setLayoutParams(linearParams);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenWidth / mVideoView.getVideoAspectRatio()));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoView.setLayoutParams(layoutParams);
        videoTitle.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        mediaController.hide();
        isFullScreen = false;
    }

    /**
     * Reads the current orientation after the change: landscape enters fullscreen and portrait
     * leaves it. Any other value leaves the layout as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullScreen();
        }
    }

    /**
     * The thumbnail, when present, comes first, then each detail image, so thumbnail plus three
     * images gives four pages.
     */
    private void setupBanner() {
        String videoUrl = null, size = null;
        imageUrls = new ArrayList<>();
        if (detail.thumbnail != null) {
            imageUrls.add(detail.thumbnail);
        }
        if (detail.images != null && detail.images.size() > 0) {
            for (String image : detail.images) {
                imageUrls.add(image);
            }
        }
        // Autoplay is off only for content_type 1.
        boolean autoPlay = detail.content_type != 1;
        // A video URL and size are passed only for content types 2, 3 or 4 with a primary feature;
        // otherwise both stay null and the banner gets images only.
        if (isVideoContent() && primaryFeature != null) {
            videoUrl = primaryFeature.url;
            size = primaryFeature.size;
        }
        banner.setImagesWithOptions(imageUrls, size, autoPlay, videoUrl);
    }

    private boolean isVideoContent() {
        return detail.content_type == 2 || detail.content_type == 3 || detail.content_type == 4;
    }

    @Override
    protected void handleClick(int id) {
        switch (id) {
            case R.id.buy_btn:
                if (isLoggedIn()) {
                    startActivity(new Intent(this, PayActivity.class));
                } else {
                    goToLogin();
                }
                break;
            case R.id.input_comment:
                openCommentDialog();
                break;
            case R.id.back:
                setPortrait();
                break;
        }
    }

    /**
     * Built once with a listener whose three callbacks each look up a ShareSDK platform and share
     * to it by name; later calls just show the same dialog.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this).setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onWechatShare() {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    shareToPlatform(platform.getName());
                }

                @Override
                public void onWechatMomentsShare() {
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    shareToPlatform(platform.getName());
                }

                @Override
                public void onWeiboShare() {
                    Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    shareToPlatform(platform.getName());
                }
            });
        }
        shareDialog.show();
    }

    @Override
    protected void onRequestFailed() {
        Intent unAvailableIntent = new Intent(this, NetworkUnavailableActivity.class);
        startActivityForResult(unAvailableIntent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the network screen, only RESULT_OK with a "result" equal to
        // ACTIVITY_RESULT_CODE_REFRESH keeps this screen open; any other answer finishes it. From
        // the banner viewer, RESULT_OK moves the banner to the returned position, defaulting to 0.
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    int action = data.getIntExtra("result", 0);
                    if (action != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case MainApplication.BANNER_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    int position = data.getIntExtra("position", 0);
                    if (banner != null) {
                        banner.setCurrentItem(position);
                    }
                }
                break;
            // Request code 300 retries playback through playCurrent, so the free or paid check
            // runs again.
            case 300:
                playCurrent();
                break;
        }
    }

    /**
     * Returns to portrait if still fullscreen, then refreshes the buy button and avatar, because
     * login or payment may have changed while away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (isFullScreen) {
            setPortrait();
        }
        updateBuyButton();
        updateAvatar();
        // Fetches only while detail is null, so later resumes do not reload. On arrival it sets
        // primaryFeature before bindDetail, because setupBanner reads it, and starts the first
        // comment page.
        if (detail == null) {
            showLoading("正在加载");
            apiClient.getScenicSpotDetail(TAG, activityId, new ApiClient.ScenicSpotListener() {
                @Override
                public void onScenicSpot(ScenicSpotDetail spot) {
                    hideLoading();
                    detail = spot;
                    primaryFeature = detail.primary;
                    loadComments();
                    bindDetail();
                }
            }, new RequestErrorHandler());
        }
        // Restarts only what onPause saw playing, so a paused or finished video stays as it was.
        if (wasPlaying) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded after super.onPause, before the activity goes to the background.
        wasPlaying = mVideoView.isPlaying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Stops and releases the player before the network receiver is unregistered.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.destroyed();
        }
        teardownNetReceiver();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, then closes the comment panel, and only then leaves the
        // screen, one step per press.
        if (isFullScreen) {
            setPortrait();
        } else if (commentPanelShown) {
            hideComments();
        } else {
            super.onBackPressed();
        }
    }

    private void recordView(int materialId) {
        apiClient.recordTravelClick(materialId);
    }

    /**
     * Updates the header at once by setting like_status and adding 1 to like_count before the
     * request is sent. A second tap after that only shows the "already liked" toast.
     */
    private void likeDetail() {
        if (!spUtil.isLogin()) {
            goToLogin();
        } else if (detail.like_status) {
            showToast("您已经点过赞了");
        } else {
            detail.like_status = true;
            detail.like_count += 1;
            refreshHeader();
            apiClient.likeTravel(detail.id);
        }
    }

    /**
     * Builds a one-key share in dialog mode with SSO off and silent posting. The title is the name
     * before the first "#", and the image is the thumbnail.
     */
    private void shareToPlatform(String platformName) {
        Log.d(TAG, "platform = " + platformName);
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        String[] shareName = detail.name.split("#");
        oks.setTitle(shareName[0]);
        // A story with no description shares an empty text.
        String description = detail.description == null ? "" : detail.description;
        // Caps the text at 50 characters: an 80-character description becomes its first 50 plus
        // "...", while a 30-character one is sent whole with no ellipsis.
        int totalLength = description.length();
        int maxLength = 50;
        if (totalLength <= maxLength) {
            maxLength = totalLength;
        }
        String descriptionText;
        if (totalLength > maxLength) {
            descriptionText = description.substring(0, maxLength) + "...";
        } else {
            descriptionText = description.substring(0, maxLength);
        }
        // WeChat targets get the text plus a separate link that passes through WeChat OAuth to the
        // web page for this detail's id.
        String descriptionUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fshare.example%2ffe%2fwebapp%2findex.html?id=" + detail.id +
                "&response_type=code&scope=snsapi_userinfo&state=ps#wechat_redirect";
        // Weibo has no link field set, so the web page address with the id is appended to the text
        // instead.
        if (platformName.equals("SinaWeibo")) {
            oks.setText(descriptionText + "https://share.example/fe/webapp/index.html?id=" + detail.id + "&state=ps");
        } else {
            oks.setText(descriptionText);
            oks.setUrl(descriptionUrl);
        }
        oks.setSite(getString(R.string.app_name));

        oks.setImageUrl(detail.thumbnail);
        oks.show(this);
    }

    /**
     * In fullscreen the title bar is hidden, so the video title follows the controller: shown with
     * it here and hidden with it in HiddenListener.
     */
    private class ShownListener implements MediaController.OnShownListener {
        @Override
        public void onShown() {
            if (isFullScreen) {
                videoTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    private class HiddenListener implements MediaController.OnHiddenListener {
        @Override
        public void onHidden() {
            if (isFullScreen) {
                videoTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The controller's fullscreen button only requests an orientation; the actual layout switch
     * happens in onConfigurationChanged.
     */
    private class FullScreenListener implements MediaController.OnFullScreenListener {
        @Override
        public void onFullScreen() {
            if (isFullScreen) {
                setPortrait();
            } else {
                setLandscape();
            }
        }
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
        }
    }

    /**
     * While buffering, it shows the spinner, pauses and disables the controller, and it resumes
     * all three when buffering ends. Returning false leaves other info events to the player.
     */
    private class InfoListener implements MediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    videoProgress.setVisibility(View.VISIBLE);
                    mVideoView.pause();
                    mediaController.setEnabled(false);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    videoProgress.setVisibility(View.GONE);
                    mVideoView.start();
                    mediaController.setEnabled(true);
                    break;
            }
            return false;
        }
    }

    /**
     * On completion it leaves fullscreen, returns the banner to its first page and re-enables it,
     * and hides the video layer. The spinner is set visible so the next playback starts with it
     * showing.
     */
    private class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (isFullScreen) {
                setPortrait();
            }
            banner.setCurrentItem(0);
            banner.setEnabled(true);
            videoProgress.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the banner and hides the player as on completion, then shows a toast. Returning
     * true marks the error as handled by this listener.
     */
    private class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            banner.setEnabled(true);
            videoProgress.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
            showToast(getString(R.string.video_error));
            return true;
        }
    }

    /**
     * A click on page 0 is ignored unless content_type is 1; other pages open the full-screen
     * image viewer at that position, and its result moves this banner to match.
     */
    private class BannerListener implements Banner.OnItemClickListener {

        @Override
        public void onPageIndexClick(int pos) {
            if (pos == 0 && detail.content_type != 1) {
                return;
            }
            Intent intent = new Intent(SyorytellingDetailActivity.this, BannerActivity.class);
            intent.putStringArrayListExtra("images", imageUrls);
            intent.putExtra("position", pos);
            startActivityForResult(intent, MainApplication.BANNER_ACTIVITY_REQUEST_CODE);
        }

        @Override
        public void onPageClick() {
            // A click on the page body tries to play the primary feature.
            playCurrent();
        }
    }

    /**
     * A cursor of -1 means the first page, so the list is cleared before adding. Later pages
     * append. The next cursor is the id this page returned, and load-more stays on until the
     * server reports is_end. The header count is replaced with the server total.
     */
    private class CommentLoadListener implements ApiClient.CommentsListener {

        @Override
        public void onComments(Comment comment) {
            commentList.setHasMoreData(!comment.is_end);
            commentList.stopRefresh();
            if (lastCommentId == -1) {
                comments.clear();
                if (lastComment != null) {//下拉刷新
                    showToast("刷新成功");
                }
            }
            lastComment = comment;
            lastCommentId = comment.id;
            comments.addAll(comment.data);
            detail.comment_count = comment.total;
            refreshHeader();
            refreshCommentState();
        }
    }

    /**
     * Pull-refresh resets the cursor to -1 so the next response replaces the list; load-more keeps
     * the cursor and appends. A fling shows the floating input bar and a touch hides it.
     */
    private class RefreshListener implements XListView.RefreshListener {

        @Override
        public void onRefresh() {
            lastCommentId = -1;
            loadComments();
        }

        @Override
        public void onLoadMore() {
            Log.d(TAG, "onLoadMore");
            loadComments();
        }

        @Override
        public void onScrollFling() {
            inputCommentLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onScrollTouch() {
            inputCommentLayout.setVisibility(View.GONE);
        }
    }

    private class CommentPostListener implements ApiClient.CommentListener {

        /**
         * The send button is re-enabled after every result, including failures, so the user can
         * retry.
         */
        @Override
        public void onCommentResult(int code) {
            SyorytellingDetailActivity.this.onCommentResult(code);
            commentDialog.enableSend();
        }
    }

    /**
     * Only more, share and praise do anything: they open the comment panel, the share dialog and a
     * like.
     */
    private class HeaderClickListener implements HeaderView.OnHeaderClickListener {

        @Override
        public void onAudioPlay() {

        }

        @Override
        public void onMore() {
            showComments();
        }

        @Override
        public void onAssess() {

        }

        @Override
        public void onShare() {
            showShareDialog();
        }

        @Override
        public void onPraise() {
            likeDetail();
        }

        @Override
        public void onSeekTo(int value) {

        }
    }

    /**
     * Passes the dialog text to submitComment, which posts it for the current detail's id.
     */
    private class CommentSubmitListener implements CommentDialog.Listener {

        @Override
        public void onCommentSubmit(String content) {
            submitComment(content);
        }
    }
}
