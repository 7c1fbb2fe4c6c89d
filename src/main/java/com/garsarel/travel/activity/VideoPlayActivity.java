/*
 * Plays one MP4 video passed in through the launching intent, full screen, in a Vitamio VideoView.
 * initLayout sets the fullscreen window flags and the layout, initViews wires the controller and
 * player listeners, and initData reads the intent extras, checks the URL and then either starts
 * loading at once or leaves the hint overlay up until the play area is tapped. loadVideo gives the
 * view a URL taken from proxyServer rather than the raw one, and the listener classes then drive
 * the progress bar, the controller and the title bar from player events. Completion, a playback
 * error and the back button each close the screen.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.network.ApiConfig;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayActivity extends BaseActivity {


    private static final String TAG = "VideoPlayActivity";
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.video_progress)
    ProgressBar mVideoProgress;

    @BindView(R.id.video_title)
    View videoTitle;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.video_play)
    RelativeLayout videoPlay;
    @BindView(R.id.video_size)
    TextView tvVideoSize;
    @BindView(R.id.hint)
    FrameLayout hint;

    private MediaController mediaController;

    private int videoId;
    private String videoUrl;
    private boolean wasPlaying;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The returned boolean is discarded; the call is made before the layout holding the
        // VideoView is inflated.
        Vitamio.isInitialized(getApplicationContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        // Below API 21 only the window fullscreen flag is applied, so the navigation bar is not
        // hidden there.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setContentView(R.layout.activity_video_play);

    }

    @Override
    protected void initViews() {
        // The bound fields must already be set when this runs; clicks on the play area and on back
        // are both dispatched by view id in handleClick.
        videoPlay.setOnClickListener(this);
        mediaController = new MediaController(this);
        // Controller show and hide events toggle the title bar, so the two appear and disappear
        // together.
        mediaController.setOnHiddenListener(new ControllerHiddenListener());
        mediaController.setOnShownListener(new ControllerShownListener());
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new PreparedListener());
        mVideoView.setOnInfoListener(new PlaybackInfoListener());
        mVideoView.setOnCompletionListener(new CompletionListener());
        mVideoView.setOnErrorListener(new ErrorListener());
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video");
        String videoSize = intent.getStringExtra("video_size");
        String title = intent.getStringExtra("name");
        String thumbnail = intent.getStringExtra("thumbnail");
        // The -1 default marks an intent without an id, which later skips click recording in
        // loadVideo.
        videoId = intent.getIntExtra("id", -1);
        // A rejected URL shows the error toast and finishes before any view is filled in.
        if (!isPlayable(videoUrl)) {
            showToast(getString(R.string.video_error));
            finish();
        } else {
            if (!TextUtils.isEmpty(title)) {
                // Only the text before the first '#' is shown, e.g. "Lake#2" is displayed as
                // "Lake".
                videoName.setText(title.split("#")[0]);
            }
            // A cached video shows the cached notice in place of its size; otherwise the size
            // extra is formatted into the video_size string.
            if (proxyServer.isCached(videoUrl)) {
                tvVideoSize.setText(getString(R.string.video_isCached));
            } else {
                tvVideoSize.setText(getString(R.string.video_size, videoSize));
            }
            loadThumbnail(ivThumbnail, thumbnail);
            // Playback starts at once when there is no thumbnail or ApiConfig.getNetworkType
            // returns 1; otherwise the thumbnail and hint stay until the play area is tapped,
            // which calls loadVideo.
            if (thumbnail==null||ApiConfig.getNetworkType(this)==1){
                loadVideo();
            }


        }
    }

    private void loadVideo() {
        // The hint is hidden on both paths, automatic start and tap.
        hint.setVisibility(View.GONE);
        // The view plays the URL returned by proxyServer, not videoUrl itself.
        String url = proxyServer.getProxyUrl(videoUrl);
        // 1024 * 50 = 51,200.
        mVideoView.setBufferSize(1024 * 50);
        mVideoView.setVideoPath(url);
        mVideoView.requestFocus();
        if (videoId != -1) {
            apiClient.recordTravelClick(videoId);
        }
    }

    /**
     * Requires a URL longer than four characters ending in ".mp4" (case-sensitive), e.g. "a.mp4"
     * passes while ".mp4" alone fails, plus either a cached copy or an available network.
     */
    private boolean isPlayable(String videoUrl) {
        return videoUrl != null && videoUrl.length() > 4 &&
                videoUrl.substring(videoUrl.length() - 4, videoUrl.length()).equals(".mp4") &&
                (proxyServer.isCached(videoUrl) || ApiConfig.isNetworkAvailable(this));
    }

    @Override
    protected void handleClick(int id) {
        if (id == R.id.back) {
            // finish only schedules closing, so the player is stopped and released here as well;
            // onDestroy repeats the same two calls.
            finish();
            if (mVideoView != null) {
                mVideoView.stopPlayback();
                mVideoView.destroyed();
            }
        }
        if (id == R.id.video_play) {
            loadVideo();
        }
    }

    @Override
    protected void onRequestFailed() {

    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(io.vov.vitamio.MediaPlayer mp) {
            // Once prepared, the spinner is hidden, speed is reset to normal and playback starts
            // without waiting for the user.
            mVideoProgress.setVisibility(View.GONE);
            mp.setPlaybackSpeed(1.0f);
            mVideoView.start();
            mediaController.hidFullScreen();
        }
    }

    private class PlaybackInfoListener implements MediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(io.vov.vitamio.MediaPlayer mp, int what, int extra) {
            switch (what) {
                // While the stream buffers, the spinner shows, playback pauses and the controller
                // is disabled; the end event reverses all three.
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mVideoProgress.setVisibility(View.VISIBLE);
                    mVideoView.pause();
                    mediaController.setEnabled(false);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mVideoProgress.setVisibility(View.GONE);
                    mVideoView.start();
                    mediaController.setEnabled(true);
                    break;
            }
            // Returning false leaves the info event unconsumed by this listener.
            return false;
        }
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(io.vov.vitamio.MediaPlayer mediaPlayer) {
            finish();
        }
    }

    private class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            showToast(getString(R.string.video_error));
            // Any playback error closes the screen after the toast, and returning true reports the
            // error as handled.
            finish();
            return true;
        }
    }

    private class ControllerShownListener implements MediaController.OnShownListener {
        @Override
        public void onShown() {
            videoTitle.setVisibility(View.VISIBLE);
        }
    }

    private class ControllerHiddenListener implements MediaController.OnHiddenListener {
        @Override
        public void onHidden() {
            videoTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if it was playing when the activity paused, so a video the user
        // had paused stays paused.
        if (wasPlaying) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captured here so onResume knows whether to restart playback.
        wasPlaying = mVideoView.isPlaying();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the release when the view field has already been cleared.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.destroyed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.destroyed();
        }
    }
    private void loadThumbnail(ImageView img, String url) {
        // Uses the application's shared ImageLoader display options.
        ImageLoader.getInstance().displayImage(url, img, MainApplication.getInstance().getImageLoaderOption());
    }
}
