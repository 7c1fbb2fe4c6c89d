/*
 * Shows one scenic spot: the detail is fetched by id on first resume, then bound into a banner,
 * header stats, a feature list, a description or comment side panel and a visa badge. A bound
 * AudioService plays the spot's audio, while a Vitamio VideoView plays video in the banner area,
 * and each player pauses the other when it starts. Free features open directly, and paid ones go
 * through PayServiceManager before being opened. Orientation requests drive full screen, and the
 * layout itself is switched in onConfigurationChanged. Comments, likes, play reports and sharing
 * go through apiClient and ShareSDK.
 */
package com.garsarel.travel.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.HotItemAdapter;
import com.garsarel.travel.bean.CommentInfo;
import com.garsarel.travel.bean.Feature;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.bean.ScenicSpotDetail;
import com.garsarel.travel.bean.SpotPOI;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.network.ApiConfig;
import com.garsarel.travel.receiver.NetBroadcastReceiver;
import com.garsarel.travel.service.AudioService;
import com.garsarel.travel.service.AudioServiceProvider;
import com.garsarel.travel.utils.PayServiceManager;
import com.garsarel.travel.utils.ScreenUtil;
import com.garsarel.travel.view.AccusationDialog;
import com.garsarel.travel.view.Banner;
import com.garsarel.travel.view.CommentDialog;
import com.garsarel.travel.view.CommentView;
import com.garsarel.travel.view.DescView;
import com.garsarel.travel.view.HeaderView;
import com.garsarel.travel.view.ShareDialog;
import com.garsarel.travel.view.TitleBar;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;

/**
 * 景点详情页
 */
public class ScenicSpotDetailActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the request tag passed to getScenicSpotDetail.
     */
    private static final String LOG_TAG = "ScenicSpotActivity";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.hot_list)
    ListView featureList;
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.assess)
    View assess;
    @BindView(R.id.share)
    View share;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.desc_view)
    DescView descView;
    //标题栏的名字
    @BindView(R.id.video_name)
    TextView videoName;
    /**
     * Shown only when the spot has no features; updateDescAndFeatures chooses between this and the
     * header's description.
     */
    @BindView(R.id.layout_assess)
    FrameLayout layoutAssess;
    @BindView(R.id.content)
    View contentView;
    /**
     * Container for the inline video; playVideo shows it, and it is hidden again on error or
     * completion.
     */
    @BindView(R.id.videoLayout)
    View mVideoLayout;
    //全屏播放视频时的标题
    @BindView(R.id.video_title)
    View videoTitle;
    @BindView(R.id.video)
    VideoView mVideoView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.video_progress)
    ProgressBar videoProgress;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.praise_image)
    TextView praiseImage;
    /**
     * Created in code by initHeader rather than bound, and added as list header at position 0 of
     * featureList.
     */
    private HeaderView headerView;
    @BindView(R.id.comment)
    View comment;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.visa_button)
    ImageView visaButton;
    /**
     * Its bottom padding is set by updateBuyButton so the visa badge sits above the buy button
     * when that button is visible.
     */
    @BindView(R.id.visa_button_layout)
    FrameLayout visaButtonLayout;
    /**
     * True between enterFullScreen and restoreLayout; onResume, onBackPressed and the media
     * listeners read it to decide whether to leave full screen.
     */
    private boolean fullScreen;
    /**
     * Last state broadcast by AudioService, defaulting to 0 until the first broadcast arrives.
     */
    private int audioState;
    /**
     * Null until loadSpotDetail returns; onResume uses null as the signal to load.
     */
    private ScenicSpotDetail spotDetail;
    private int spotId;
    /**
     * Captured in onPause so onResume restarts the video only if it was playing when the activity
     * left the foreground.
     */
    private boolean wasPlayingOnPause;
    //音频播放服务
    private AudioService audioService;
    /**
     * Copied from spotDetail.audio when the detail loads; played by playAudioFeature.
     */
    private Feature audioFeature;
    /**
     * Copied from spotDetail.primary; supplies the banner's video url and size and is opened when
     * the banner page is clicked.
     */
    private Feature primaryFeature;
    /**
     * Read from the launching intent; when true, bindSpotData starts the audio as soon as the
     * detail is bound.
     */
    private boolean autoPlay;
    private MediaController mediaController;
    private ShareDialog shareDialog;
    private AudioStateReceiver receiver;
    private NetBroadcastReceiver networkReceiver;
    private AudioServiceConnection audioConnection;
    /**
     * Feature chosen from the list or banner; openSelectedFeature and openFeature read it, and it
     * outlives a pay round trip.
     */
    private Feature selectedFeature;
    private PayServiceManager materialHelper;
    /**
     * Text of the comment being posted, kept so addLocalComment can show it once the server
     * accepts it.
     */
    private String pendingComment;
    private CommentDialog commentDialog;
    /**
     * Avatar last handed to commentView, compared in onResume.
     */
    private String lastAvatarUrl;
    private AccusationDialog accusationDialog;
    /**
     * True while the comment or description panel is slid in; onBackPressed checks it to close the
     * panel before leaving.
     */
    private boolean featureListShown;
    private Intent loginIntent;
    /**
     * Built by setupBanner and passed to BannerActivity so the full-screen gallery shows the same
     * images in the same order.
     */
    private ArrayList<String> bannerImages;
    /**
     * First visa of the spot, possibly replaced by the application's copy with the same num.
     */
    private Visas visa;
    private Animation visaAnimation;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Vitamio needs its native libraries ready before the VideoView is used.
        Vitamio.isInitialized(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.BLACK);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_scenic_spot_detail);
        // A copy of the launching intent is redirected to AudioService, so the service receives
        // the same extras this activity got.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, AudioService.class);
        // Starting as well as binding means the service's lifetime does not depend only on this
        // binding.
        startService(intent);
        audioConnection = new AudioServiceConnection();
        bindService(intent, audioConnection, Context.BIND_AUTO_CREATE);
        // Registered here and released in onDestroy through unregisterNetworkReceiver.
        registerNetworkReceiver();
        receiver = new AudioStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioService.ACTION_STATE_CHANGED);
        // Audio state is delivered through LocalBroadcastManager, so only broadcasts sent in this
        // process reach AudioStateReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        initMaterialHelper();
    }

    private void startVisaAnimation() {
        // Reloaded on each call, so updateVisaButton restarts the animation every time it runs for
        // an uncompleted visa.
        visaAnimation = AnimationUtils.loadAnimation(this, R.anim.visa_button_anim);
        visaAnimation.setInterpolator(new LinearInterpolator());
        visaButton.startAnimation(visaAnimation);
    }

    private void stopVisaAnimation(){
        visaButton.clearAnimation();
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetBroadcastReceiver();
        networkReceiver.setOnNetworkChangeListener(new NetBroadcastReceiver.OnNetworkChangeListener() {
            @Override
            public void onNetworkChanged(int netState) {
                Log.d(LOG_TAG, "onSwitchNetwork  netState = " + netState);
                if (banner != null) {
                    // Lets the banner react to the new network state, for example when switching
                    // between connections.
                    banner.refreshItem(netState);
                }
            }
        });
        registerReceiver(networkReceiver, filter);
    }

    private void unregisterNetworkReceiver() {
        // Guards against unregistering when registerNetworkReceiver never ran.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    private void hideCommentPanel() {
        // Cleared before the slide starts, so a second back press during the animation goes past
        // the panel.
        featureListShown = false;
        // Slides the panel from its resting position to one screen width right over 300 ms, then
        // removes it from layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(comment, "translationX",
                0f, ScreenUtil.getScreenWidth());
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
        // The list is shown at once so it is already visible under the panel as the panel slides
        // out.
        featureList.setVisibility(View.VISIBLE);
    }

    private void showCommentPanel() {
        // Made visible first so the slide-in is seen, starting one screen width to the right and
        // ending at 0.
        comment.setVisibility(View.VISIBLE);
        featureListShown = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(comment, "translationX",
                ScreenUtil.getScreenWidth(), 0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The list is hidden only after the panel fully covers it, so nothing blank shows
                // mid-slide.
                featureList.setVisibility(View.GONE);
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
    }

    private void initMaterialHelper() {
        materialHelper = new PayServiceManager(this,
                new PayServiceManager.PayServiceListener() {
                    @Override
                    public void onMaterialReady(Material material) {
                        // When the pay helper says the material can be played, it is opened and
                        // the coupon value it returns is stored for the user; otherwise a toast
                        // says no coupon is left.
                        if (material.is_can_play) {
                            openMaterial(material.type, material.material_url, material.id);
                            spUtil.setUserCoupon(material.coupon);
                            Log.d(LOG_TAG, "使用优惠券成功");
                        } else {
                            showToast("没有优惠券了");
                        }
                    }
                });
    }

    private void playAudioFeature() {
        // A missing feature or empty url only shows a toast; nothing is paused or reported.
        if (audioFeature == null || TextUtils.isEmpty(audioFeature.url)) {
            showToast(getString(R.string.audio_isnull));
        } else {
            // Video is paused before audio starts so the two players never sound together.
            pauseVideo();
            // 未缓存时判断网络是否可用
            boolean cached = proxyServer.isCached(audioFeature.url);
            // A cached file can play offline, so the network is required only when the url is not
            // in the proxy cache.
            if (!cached && !ApiConfig.isNetworkAvailable(this)) {
                showToast("请检查您的网络链接");
            } else {
                // Playback goes through the local proxy url so the stream can be served from or
                // written to the cache.
                String url = proxyServer.getProxyUrl(audioFeature.url);
                audioService.play(url);
                reportPlay(audioFeature.id);
            }
        }
    }

    private void pauseAudio() {
        audioService.pause();
    }

    private void resumeAudio() {
        // Resuming audio also pauses any video, the same rule playAudioFeature keeps.
        pauseVideo();
        audioService.resume();
    }

    @Override
    protected void initViews() {
        buyBtn.setOnClickListener(this);
        back.setOnClickListener(this);
        commentView.setOnCommentListener(new CommentActionListener());

        praiseImage.setOnClickListener(this);
        assess.setOnClickListener(this);
        share.setOnClickListener(this);
        descView.setOnBackListener(new DescView.OnBackListener() {
            @Override
            public void onBack() {
                hideCommentPanel();
            }
        });
        mediaController = new MediaController(this);
        mediaController.setOnHiddenListener(new MediaHiddenListener());
        mediaController.setOnShownListener(new MediaShownListener());
        mediaController.setOnFullScreenListener(new FullScreenListener());
        mediaController.setOnPauseResumeListener(new PauseResumeListener());
        // The video view drives mediaController, whose listeners below handle full screen, title
        // visibility and pausing audio.
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new VideoPreparedListener());
        mVideoView.setOnInfoListener(new VideoInfoListener());
        mVideoView.setOnSeekCompleteListener(new VideoSeekListener());
        mVideoView.setOnCompletionListener(new VideoCompletionListener());
        mVideoView.setOnErrorListener(new VideoErrorListener());
        // Banner clicks either open the primary feature or open the image gallery.
        banner.setOnItemClickListener(new BannerClickListener());

        featureList.setOnItemClickListener(new FeatureItemClickListener());
        visaButton.setOnClickListener(this);
    }

    private void showAccusationDialog(int id) {
        // Reporting a comment requires login; otherwise the user is sent to the login screen.
        if (!spUtil.isLogin()) {
            goToLogin();
        } else {
            // The dialog is created once and reused with a new comment id each time.
            if (accusationDialog == null) {
                accusationDialog = new AccusationDialog(this);
            }
            accusationDialog.show(id);
        }
    }

    private void showCommentDialog() {
        // Created lazily and kept, so the typed text stays between openings until clearInput runs
        // after a successful send.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this)
                    .setListener(new CommentDialogListener());
        }
        commentDialog.show();
    }

    private void submitComment(String content) {
        // Saved before posting because the network callback only returns a result code, not the
        // text.
        pendingComment = content;
        apiClient.postComment(spotDetail.id, content, new NetworkResultCallback());
    }

    private void onCommentResult(int result) {
        switch (result) {
            // Only on success is the input cleared, the dialog closed and the comment shown
            // locally.
            case ApiConfig.SUCCESS_CODE: {
                showToast("发送成功");
                commentDialog.clearInput();
                commentDialog.dismiss();
                addLocalComment();
                break;
            }
            // An expired login sends the user to log in, leaving the dialog and its input as they
            // were.
            case ApiConfig.LOGIN_EXPIRED_CODE:
                goToLogin();
                break;
            default: {
                showToast(getString(R.string.network_error));
                break;
            }
        }
    }

    private void showDescPanel() {
        showCommentPanel();
        // The description and comment list share the side panel; one is shown and the other hidden
        // and told to stop or start its own work.
        commentView.setVisibility(View.GONE);
        commentView.hide();
        descView.setVisibility(View.VISIBLE);
        descView.block();
    }

    private void showCommentList() {
        showCommentPanel();
        commentView.setVisibility(View.VISIBLE);
        // Comments are fetched each time the list is opened, keyed by the spot id.
        commentView.loadComments(spotDetail.id);
        descView.setVisibility(View.GONE);
        descView.unblock();
    }

    private void addLocalComment() {
        // Count and header are updated locally without refetching the detail.
        spotDetail.comment_count++;
        updateStats();
        CommentInfo info = new CommentInfo();
        info.avatar = spUtil.getUserAvatar();
        info.name = spUtil.getUserName();
        info.content = pendingComment;
        // New local comments are stamped with a fixed relative time instead of a server timestamp.
        info.time = "刚刚";
        commentView.addComment(info);
    }

    @Override
    protected void initData() {
        initTitleBar();
        initHeader();
        Intent intent = getIntent();
        // A missing id extra gives 0, and autoplay defaults to off.
        spotId = intent.getIntExtra("id", 0);
        autoPlay = intent.getBooleanExtra("autoplay", false);
    }


    @Override
    protected void onRequestFailed() {
        // Failed requests open a network screen whose result is handled in onActivityResult.
        Intent intent = new Intent(this, NetworkUnavailableActivity.class);
        startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void handleClick(int viewId) {
        switch (viewId) {
            case R.id.buy_btn:
                // Buying requires login; audio is paused when the pay screen opens.
                if (isLoggedIn()) {
                    Intent intent = new Intent(this, PayActivity.class);
                    startActivity(intent);
                    pauseAudio();
                } else {
                    goToLogin();
                }
                break;

            case R.id.visa_button:
                openVisa();
                break;
            case R.id.assess:
                Log.d(LOG_TAG, "评论");
                showCommentList();
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.praise_image:
                praise();
                break;
            case R.id.back:
                // The back view in the video title leaves full screen by requesting portrait.
                exitFullScreen();
                break;
        }
    }



    private void openVisa() {
        // Does nothing until updateVisaButton has found a visa for the spot.
        if (visa != null){
            Intent intent = new Intent(this,TaskInfoActivity.class);
            intent.putExtra("visaNum",visa.num);
            startActivity(intent);
        }
    }

    private void showShareDialog() {
        // Each share button resolves its ShareSDK platform and passes that platform's name to
        // shareToPlatform.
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

    private void initFeatureList() {
        Log.d(LOG_TAG, "initListView");
        ArrayList<Feature> features = spotDetail.features;

        // A nearby store, when present, is appended as one more feature row that is free and
        // carries the store count and address.
        SpotPOI store = spotDetail.store;
        if (store != null) {
            Feature feature = new Feature();
            feature.name = store.name;
            feature.is_free = true;
            feature.category = 100;
            feature.count = store.total;
            feature.description = "附近有商家约" + store.total + "个";
            feature.thumnail = store.thumbnail;
            feature.address = store.address;
            if (features == null) {
                // The new list is stored back into spotDetail so later lookups by position see the
                // store row.
                features = spotDetail.features = new ArrayList<Feature>();
            }
            // Added at the end, so existing feature positions do not shift.
            features.add(feature);
        }

        // The adapter is built from spotDetail.features, the same list as the local one.
        HotItemAdapter adapter = new HotItemAdapter(this, spotDetail.features);
        featureList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Staying on this screen requires RESULT_OK with the refresh code; any other
                    // result closes it, and when it stays, onResume reloads because spotDetail is
                    // still null.
                    if (data.getIntExtra("result", 0) != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case MainApplication.BANNER_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the last viewed page, and the banner jumps to it.
                    int position = data.getIntExtra("position", 0);
                    if (banner != null) {
                        banner.setCurrentItem(position);
                    }
                }
                break;
            case 300:
                // Re-runs openSelectedFeature with the feature already stored in selectedFeature.
                openSelectedFeature();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            restoreLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "onResume");
        // Returning from another screen always starts in portrait layout.
        if (fullScreen) {
            exitFullScreen();
        }
        updateBuyButton();
        updateVisaButton();
        String photo = spUtil.getUserAvatar();
        // The avatar is pushed to the comment view whenever it is non-empty or differs from the
        // last one sent.
        if (!photo.isEmpty() || !photo.equals(lastAvatarUrl)) {
            lastAvatarUrl = photo;
            commentView.setPhoto(lastAvatarUrl);
        }
        // Loads the detail on first resume and again after a failed load.
        if (spotDetail == null) {
            loadSpotDetail();
        }
        if (wasPlayingOnPause) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded before the system may stop the video, so onResume can restore it.
        wasPlayingOnPause = mVideoView.isPlaying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(LOG_TAG, "onDestroy");
        if (audioService != null) {
            // Audio is stopped before unbinding so the started service does not keep playing for a
            // closed screen.
            audioService.stop();
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            // Releases the Vitamio player resources after playback has stopped.
            mVideoView.destroyed();
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        // Unbound even if the service has not connected yet, since bindService was called.
        if (audioConnection != null) {
            // Unbinding a connection whose service never connected is still valid once bindService
            // was called, and clearing the fields keeps the callbacks from being used again.
            unbindService(audioConnection);
            audioService = null;
            audioConnection = null;
        }
        unregisterNetworkReceiver();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then closes the side panel, and only then leaves the
        // screen and stops the audio.
        if (fullScreen) {
            exitFullScreen();
        } else if (featureListShown) {
            hideCommentPanel();
        } else {
            super.onBackPressed();
            if (audioService != null) {
                audioService.stop();
            }
        }
    }

    private void updateBuyButton() {
        Log.d(LOG_TAG, "更新支付按钮");
        // The buy button is hidden only for a logged-in user who has paid, and the visa badge then
        // moves down from 99 dp to 50 dp above the bottom.
        if (isLoggedIn() && isPurchased()){
            buyBtn.setVisibility(View.GONE);
            visaButtonLayout.setPadding(0,0,ScreenUtil.dp2px(16.0F),ScreenUtil.dp2px(50.0F));
        }else {
            buyBtn.setVisibility(View.VISIBLE);
            visaButtonLayout.setPadding(0,0,ScreenUtil.dp2px(16.0F),ScreenUtil.dp2px(99.0F));
        }
    }

    private void updateVisaButton() {
        // Before the detail loads nothing changes, so the badge keeps whatever visibility it had.
        if (spotDetail != null) {
            if (spotDetail.visas != null && spotDetail.visas.size() >= 1) {
                visa = spotDetail.visas.get(0);
            } else {
                visa = null;
            }

            if (visa == null) {
                visaButton.setVisibility(View.GONE);
            } else {
                // The application's copy of the visa, looked up by num, replaces the one from the
                // detail so the status reflects local progress.
                Visas v = app.getVisaByNum(visa.num);
                if (v != null) {
                    visa = v;
                }
                // An uncompleted visa gets the uncompleted image and a running animation; any
                // other status gets the completed image with the animation cleared.
                if (visa.status == Visas.VISAS_STATUS_UNCOMPLETED) {

                    visaButton.setVisibility(View.VISIBLE);
                    visaButton.setBackgroundResource(R.mipmap.scenic_spot_detail_visa_uncompleted);
                    startVisaAnimation();
                } else {

                    visaButton.setVisibility(View.VISIBLE);
                    visaButton.setBackgroundResource(R.mipmap.scenic_spot_detail_visa_completed);
                    stopVisaAnimation();
                }
            }
        }
    }

    private void loadSpotDetail() {
        showLoading(getString(R.string.progress_loading));
        // The listener fills the audio and primary features from the response before binding,
        // since bindSpotData reads both through playAudioFeature and setupBanner.
        apiClient.getScenicSpotDetail(LOG_TAG, spotId, new ApiClient.ScenicSpotListener() {

            @Override
            public void onScenicSpot(ScenicSpotDetail spot) {
                Log.d(LOG_TAG, "error_code = " + spot.errcode);
                hideLoading();
                spotDetail = spot;
                audioFeature = spotDetail.audio;
                primaryFeature = spotDetail.primary;
                // Runs on each successful load, rebuilding the banner and list.
                bindSpotData();
            }
        }, new RequestErrorHandler());
    }

    private boolean isLoggedIn() {
        return spUtil.isLogin();
    }

    private boolean isPurchased() {
        return spUtil.isUserPayment();
    }

    private void bindSpotData() {
        // initFeatureList must run before updateDescAndFeatures, because the appended store row
        // makes the feature list non-empty and changes which layout is shown.
        setupBanner();
        updateStats();
        initFeatureList();
        updateDescAndFeatures();
        updateVisaButton();
        contentView.setVisibility(View.VISIBLE);
        if (autoPlay) {
            playAudioFeature();
        }
        if (!TextUtils.isEmpty(spotDetail.name)) {
            // Only the text before the first '#' is shown; for "Lake#2" the title is "Lake".
            videoName.setText(spotDetail.name.split("#")[0]);
        }
    }

    private void updateStats() {
        // Shared by the header, comment counter and like button, and called again after each local
        // change to counts or like status.
        headerView.setData(spotDetail);
        commentCount.setText(spotDetail.comment_count + "条评论");
        // A liked spot shows the filled icon and the button color; otherwise the plain icon with
        // grey 0xFF666666 text.
        if (spotDetail.like_status) {
            praiseImage.setBackgroundResource(R.mipmap.praise_true);
            praiseCount.setTextColor(ContextCompat.getColor(this, R.color.base_color_button_normal));
        } else {
            praiseImage.setBackgroundResource(R.mipmap.praise);
            praiseCount.setTextColor(0xFF666666);
        }
        praiseCount.setText("" + spotDetail.like_count);
    }

    private void updateDescAndFeatures() {
        String desc = spotDetail.description;
        if (!TextUtils.isEmpty(desc)) {
            // Windows line breaks become break tags for the description view; an empty description
            // leaves the view untouched.
            desc = desc.replace("\r\n", "</br>");
            descView.setDesc(desc);
        }
        //判断是没有段位还是介绍
        if (spotDetail.features != null && spotDetail.features.size() > 0) {
            layoutAssess.setVisibility(View.GONE);
            headerView.hideWebLayout();
        } else {
            headerView.hideDescription();
            layoutAssess.setVisibility(View.VISIBLE);
            headerView.showWebLayout();
        }
    }

    private class AudioServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by AudioService is cast to its provider to reach the service
            // object.
            AudioServiceProvider provider = (AudioServiceProvider) service;
            audioService = provider.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private void playAudioByState() {
        // States 0 and 5 start the audio feature from its URL, 2 and 4 pause it, and 3 goes
        // through resumeAudio, which resumes the service. Any other state does nothing.
        switch (audioState) {
            // audioState comes from the last broadcast, so before any broadcast it is 0 and a tap
            // starts playback.
            case AudioService.STATE_IDLE:
            case AudioService.STATE_STOPPED:
                playAudioFeature();
                break;
            case AudioService.STATE_PLAYING:
            case AudioService.STATE_PREPARED:
                pauseAudio();
                break;
            case AudioService.STATE_PAUSED:
                resumeAudio();
                break;
        }
        Log.d(LOG_TAG, "audioState = " + audioState);
    }

    /**
     * The title back button closes the screen and stops audio, like the last stage of
     * onBackPressed.
     */
    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_write);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (audioService != null) {
                    audioService.stop();
                }
            }
        });
        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initHeader() {
        headerView = new HeaderView(this);
        headerView.setOnHeaderClickListener(new HeaderActionListener());
        // Added before the adapter is set, which happens later in initFeatureList; the header
        // shifts every list position by one.
        featureList.addHeaderView(headerView);
    }

    private void playVideo(String path, int type) {
        Log.d(LOG_TAG, "playVideo");

        //如果正在播放，先暂停
        if (audioService.isPlaying()) {
            audioService.pause();
        }
        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.video_error));
        } else {
            // The value passed as type is the material id that openMaterial forwarded, and that id
            // is what gets reported.
            reportPlay(type);
            String url = proxyServer.getProxyUrl(path);
            // Sets a buffer of 512 * 1024 = 524288 bytes before the path is given to the player.
            mVideoView.setBufferSize(512 * 1024);
            mVideoView.setVideoPath(url);
            mVideoView.requestFocus();
            mVideoLayout.setVisibility(View.VISIBLE);
            // The banner is disabled while video shows over it and re-enabled on error or
            // completion.
            banner.setEnabled(false);
        }
    }

    private void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void setLandscape() {
        // Only requests landscape; onConfigurationChanged then calls enterFullScreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void enterFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the navigation bar is hidden with sticky immersive mode, and
            // FLAG_FULLSCREEN hides the status bar on all versions.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        // The video container and the video both fill the screen, with the video centered.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mVideoLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoView.setLayoutParams(videoParams);

        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // The controller is hidden so it reappears fresh in the new layout, and its show and hide
        // listeners then toggle the title.
        mediaController.hide();

        fullScreen = true;
    }

    private void exitFullScreen() {
        // Only requests portrait; the layout is restored in onConfigurationChanged through
        // restoreLayout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void restoreLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Clears FLAG_FULLSCREEN while keeping all other window flags.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mVideoLayout.setLayoutParams(layoutParams);
        // The video height follows the screen width and the video's aspect ratio: a 1080 px wide
        // screen and a 1.78 ratio give about 606 px.
        int width = getWindowManager().getDefaultDisplay().getWidth();

        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (width / mVideoView.getVideoAspectRatio()));
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoView.setLayoutParams(videoParams);

        // The full-screen title is hidden explicitly because the controller's hide listener only
        // touches it while fullScreen is true.
        videoTitle.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        mediaController.hide();
        fullScreen = false;
    }

    private void setupBanner() {
        // Rebuilt on each bind, with the thumbnail as the first image followed by the other images
        // in order.
        bannerImages = new ArrayList<>();
        if (spotDetail.thumbnail != null) {
            bannerImages.add(spotDetail.thumbnail);
        }
        if (spotDetail.images != null && spotDetail.images.size() > 0) {
            for (String url : spotDetail.images) {
                bannerImages.add(url);
            }
        }
        // This local is separate from the autoPlay field; it is false only when content_type is 1.
        boolean autoPlay = spotDetail.content_type != 1;
        //相对应的播放地址
        String url = null;
        //视频的大小
        String size = null;
        // A video url and size are passed only for video content with a primary feature; otherwise
        // both stay null.
        if (isVideoContent() && primaryFeature != null) {
            url = primaryFeature.url;
            size = primaryFeature.size;
        }
        banner.setImagesWithOptions(bannerImages, size, autoPlay, url);
    }

    private class BannerClickListener implements Banner.OnItemClickListener {

        @Override
        public void onPageClick() {
            // A primary feature with a negative id counts as no material.
            if (primaryFeature != null && primaryFeature.id >= 0) {
                selectedFeature = primaryFeature;
                // selectedFeature is the same object as primaryFeature, so its h5url and name are
                // overwritten here with the url and the '#'-trimmed spot name.
                selectedFeature.h5url = selectedFeature.url;
                selectedFeature.name = spotDetail.name.split("#")[0];
                openSelectedFeature();
            } else {
                showToast(getString(R.string.material_null));
            }
        }

        @Override
        public void onPageIndexClick(int position) {
            // On video content the first page is the video, so only other pages open the gallery;
            // for content_type 1 every page does.
            if (position != 0 || spotDetail.content_type == 1) {
                Intent intent = new Intent(ScenicSpotDetailActivity.this, BannerActivity.class);
                intent.putStringArrayListExtra("images", bannerImages);
                intent.putExtra("position", position);
                startActivityForResult(intent, MainApplication.BANNER_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    private boolean isVideoContent() {
        // Only content types 2, 3 and 4 count as video here.
        return spotDetail.content_type == 2 ||
                spotDetail.content_type == 3 ||
                spotDetail.content_type == 4;
    }

    /**
     * 音频播放状态广播接收器
     */
    public class AudioStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(AudioService.ACTION_STATE_CHANGED)) {

                // A broadcast without a state extra sets the state to 0.
                audioState = intent.getIntExtra("state", 0);

                // When audio starts playing, a running video is paused so only one plays.
                if (audioState == AudioService.STATE_PLAYING) {
                    //判断是否在播放；
                    boolean isVideoPlay = mVideoView.isPlaying();
                    if (isVideoPlay) {
                        mVideoView.pause();
                    }
                }
                // The header gets both the state and the service so its controls can reflect and
                // query playback.
                headerView.setAudioState(audioState, audioService);
            }
        }
    }

    private void reportPlay(int materialId) {
        //提交播放记录
        apiClient.recordTravelClick(materialId);
    }

    private class FeatureItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header view, so list position 3 maps to features index 2.
            if (position != 0) {
                selectedFeature = spotDetail.features.get(position - 1);
                openSelectedFeature();
            }
        }
    }

    private void goToLogin() {
        // The stored login flag is cleared before the login screen opens.
        spUtil.setLogin(false);
        if (loginIntent == null) {
            loginIntent = new Intent(this, LoginActivity.class);
        }
        startActivity(loginIntent);
        // Audio is paused whenever the login screen is shown.
        pauseAudio();
    }

    private void praise() {
        if (!spUtil.isLogin()) {
            goToLogin();
        } else if (spotDetail.like_status) {
            showToast("您已经点过赞了");
        } else {
            // Status and count are updated locally and shown before the server call is made.
            spotDetail.like_status = true;
            spotDetail.like_count++;
            updateStats();
            apiClient.likeTravel(spotDetail.id);
        }
    }

    private void openSelectedFeature() {
        if (selectedFeature != null) {
            // Free features open directly; paid ones ask materialHelper, whose onMaterialReady
            // opens them if allowed.
            if (selectedFeature.is_free) {
                openMaterial(selectedFeature.category, selectedFeature.h5url, selectedFeature.id);
            } else {
                materialHelper.requestPayMaterial(selectedFeature.category, selectedFeature.id);
            }
        }
    }

    /**
     * 跳转到对应的特色页面
     *
     * @param type  特色类型
     * @param path  地址
     * @param index id
     */
    private void openFeature(int type, String path, int index) {

        Intent intent = null;
        switch (type) {
            case Feature.CATEGORY_GAME:
                intent = new Intent(this, FeatureGameActivity.class);
                break;
            case Feature.CATEGORY_PAINTING:
                intent = new Intent(this, FeatureGameActivity.class);
                break;
            case Feature.CATEGORY_PANORAMA:
                intent = new Intent(this, FeatureGameActivity.class);
                break;
            case Feature.CATEGORY_INDOOR:
                intent = new Intent(this, FeatureGameActivity.class);
                break;
            case Feature.CATEGORY_SPOT:
                intent = new Intent(this, NearbyShopListActivity.class);
                // The nearby-shop list also needs the spot id, in addition to the extras added
                // below.
                intent.putExtra("spotId", spotDetail.id);
                break;
            // Unknown categories open the feature screen too, so the intent is never null below.
            default:
                intent = new Intent(this, FeatureGameActivity.class);
                break;
        }
        intent.putExtra("url", path);
        // The name extra is added only when a selected feature with a name exists.
        if (selectedFeature != null && selectedFeature.name != null) {
            intent.putExtra("name", selectedFeature.name);
        }
        intent.putExtra("id", index);
        startActivity(intent);
        // Audio is paused whenever another feature screen opens.
        pauseAudio();
    }

    private class MediaHiddenListener implements MediaController.OnHiddenListener {

        @Override
        public void onHidden() {
            // The full-screen title follows the controller's visibility, but only in full screen.
            if (fullScreen) {
                videoTitle.setVisibility(View.GONE);
            }
        }
    }

    private class MediaShownListener implements MediaController.OnShownListener {

        @Override
        public void onShown() {
            if (fullScreen) {
                videoTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    private class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.d(LOG_TAG, "VideoPreparedListener");
            //视频准备好后，如果正在播放音频先暂停；

            if (audioState == AudioService.STATE_LOADING) {
                audioService.stop();
            }
            if (audioService.isPlaying()) {
                audioService.pause();
            }

        }
    }

    private class VideoErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // On error the video area is removed and the banner re-enabled, leaving the progress
            // view visible for the next play.
            banner.setEnabled(true);
            videoProgress.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
            showToast(getString(R.string.video_error));
            // Returning true reports the error as handled.
            return true;
        }
    }

    private void openMaterial(int category, String url, int index) {
        // Category 5 plays inline as video; every other category opens a separate feature screen.
        if (category == 5) {
            playVideo(url, index);
        } else {
            openFeature(category, url, index);
        }
    }

    private class VideoInfoListener implements MediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: //开始缓存，暂停播放
                    videoProgress.setVisibility(View.VISIBLE);
                    // Playback pauses while buffering and the controller is disabled so the user
                    // cannot resume mid-buffer; both are undone when buffering ends.
                    mVideoView.pause();
                    mediaController.setEnabled(false);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: //缓存完成，继续播放
                    videoProgress.setVisibility(View.GONE);
                    mVideoView.start();
                    mediaController.setEnabled(true);
                    break;
            }
            // Returning false leaves the info event available to other handling.
            return false;
        }
    }

    private class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Seeking the video pauses audio that may have resumed meanwhile.
            if (audioService != null && audioService.isPlaying()) {
                pauseAudio();
            }
        }
    }

    private class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Full screen is left first, then the banner returns to its first page and is
            // re-enabled.
            if (fullScreen) {
                exitFullScreen();
            }
            banner.setCurrentItem(0);
            banner.setEnabled(true);
            videoProgress.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
        }
    }

    private class PauseResumeListener implements MediaController.OnPauseResumeListener {

        @Override
        public void onPauseResume() {
            // Any pause or resume from the video controls pauses the audio.
            pauseAudio();
        }
    }

    private class FullScreenListener implements MediaController.OnFullScreenListener {

        @Override
        public void onFullScreen() {
            // The controller's full-screen button toggles by requesting the opposite orientation.
            if (fullScreen) {
                exitFullScreen();
            } else {
                setLandscape();
            }
        }
    }

    private class HeaderActionListener implements HeaderView.OnHeaderClickListener {

        @Override
        public void onAssess() {
            Log.d(LOG_TAG, "onComment");
            showCommentList();
        }

        @Override
        public void onPraise() {
            praise();
        }

        @Override
        public void onMore() {
            showDescPanel();
        }

        @Override
        public void onShare() {
            showShareDialog();
        }

        @Override
        public void onSeekTo(int progress) {
            // The header's seek bar passes its progress straight to the audio service.
            audioService.seekTo(progress);
        }

        @Override
        public void onAudioPlay() {
            playAudioByState();
        }
    }

    private class CommentDialogListener implements CommentDialog.Listener {

        @Override
        public void onCommentSubmit(String input) {
            submitComment(input);
        }
    }

    private class CommentActionListener implements CommentView.Listener {
        @Override
        public void onInputClick() {
            if (!spUtil.isLogin()) {
                goToLogin();
            } else {
                showCommentDialog();
            }
        }

        @Override
        public void onReplyClick(int commentId) {
            showAccusationDialog(commentId);
        }

        @Override
        public void onCancelClick() {
            hideCommentPanel();
        }

        @Override
        public void onTotalChanged(int total) {
            // The comment view's total replaces the stored count so the header and counter stay in
            // step with the loaded list.
            spotDetail.comment_count = total;
            updateStats();
        }
    }

    private class NetworkResultCallback implements ApiClient.CommentListener {

        @Override
        public void onCommentResult(int result) {
            ScenicSpotDetailActivity.this.onCommentResult(result);
            // Sending is enabled again after every result, success or failure.
            commentDialog.enableSend();
        }
    }

    private void shareToPlatform(String platform) {
        int MAX_SHARE_LENGTH = 50;
        Log.d(LOG_TAG, "platform = " + platform);
        // ShareSDK is initialized on each share before OnekeyShare is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台，和结合下面的代码实现不同平台的的分享接口

        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Silent mode with the platform already set shares straight to that platform instead of
        // showing a chooser.
        oks.setSilent(true);

        //分享标题
        oks.setTitle(spotDetail.name.split("#")[0]);
        //分享绝大部分需要设置text
        // A spot with no description shares an empty text.
        String description = spotDetail.description == null ? "" : spotDetail.description;
        int descLength = description.length();
        // The text is cut to 50 characters with "..." added: an 80-character description becomes
        // its first 50 characters plus "...", while a 30-character one is used whole.
        int end = descLength > MAX_SHARE_LENGTH ? MAX_SHARE_LENGTH : descLength;
        String desc = null;
        if (descLength > end) {
            desc = description.substring(0, end) + "...";
        } else {
            desc = description.substring(0, end);
        }

        //分享链接
        String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID" +
                "&redirect_uri=https%3a%2f%2ftravel-web.example%2ffe%2fwebapp%2findex.html?id=" +
                spotDetail.id + "&response_type=code" +
                "&scope=snsapi_userinfo&state=scenic#wechat_redirect";
        // Weibo gets the web page link appended to its text, while other platforms get the plain
        // text and the link as the share url.
        if (platform.equals("SinaWeibo")) {
            oks.setText(desc + "https://travel-web.example/fe/webapp/index.html?id="
                    + spotDetail.id + "&state=scenic");
        } else {
            oks.setText(desc);
            oks.setUrl(url);
        }
        //设置站点名称

        oks.setSite(getString(R.string.app_name));
        // The spot thumbnail is used as the shared image.
        oks.setImageUrl(spotDetail.thumbnail);

        //启动分享
        oks.show(this);
    }
}
