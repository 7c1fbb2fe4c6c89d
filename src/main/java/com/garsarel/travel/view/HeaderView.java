/*
 * Builds the header of a scenic-spot detail list: the name, a description shown both as plain text
 * and through a bundled desc.html page in a WebView, comment and like counts, and an audio row
 * with a seek bar. setData fills the content, and the caller then drives the audio row through
 * setAudioState with AudioService state constants. The playing and prepared states start a polling
 * loop in which handler re-runs updateProgress every 500 ms to copy the service position into the
 * seek bar. The loading, paused and stopped states end that loop by clearing the handler's queue.
 * Taps and finished seeks go to one OnHeaderClickListener.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.ScenicSpotDetail;
import com.garsarel.travel.service.AudioService;
import com.garsarel.travel.utils.ScreenUtil;

public class HeaderView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView nameText;
    private TextView descText;
    private ImageView audioImage;
    private TextView audioText;
    private ProgressBar audioProgress;
    private TextView audioCountText;
    private View audioPlayView;
    private TextView moreText;
    private View marginBottomView;
    private View assessView;
    private View shareView;
    private View praiseView;
    private View audioLayout;
    private View descLayout;
    private TextView commentCountText;
    private TextView praiseIcon;
    private TextView praiseCountText;
    /**
     * Custom seek bar found in the layout. Its seek callbacks arrive through SeekListener, which
     * checks audioState before moving it.
     */
    private AudioController audioSeekBar;
    private OnHeaderClickListener clickListener;
    private View webLayout;
    private WebView webView;
    private ScenicSpotDetail scenicSpot;
    private Context context;
    // 1 preparing, 2 started, 3 paused, 4 prepared, 5 completed
    private int audioState;
    /**
     * Stored by setAudioState and read by updateProgress and the prepared case, so every state
     * that starts polling must arrive with a non-null service.
     */
    private AudioService audioService;

    public interface OnHeaderClickListener {
        void onAudioPlay();

        void onSeekTo(int progress);

        void onMore();

        void onAssess();

        void onShare();

        void onPraise();
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * initViews must run before bindListeners, because the listeners are attached to views that
     * initViews looks up.
     */
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindListeners();
    }

    private void initViews() {
        rootView = View.inflate(getContext(), R.layout.listview_header, this);

        nameText = (TextView) rootView.findViewById(R.id.name);
        audioLayout = rootView.findViewById(R.id.audio_layout);
        audioImage = (ImageView) rootView.findViewById(R.id.audio_image);
        audioPlayView = rootView.findViewById(R.id.audio_play);
        audioProgress = (ProgressBar) rootView.findViewById(R.id.audio_progress);
        audioText = (TextView) rootView.findViewById(R.id.audio_text);
        audioCountText = (TextView) rootView.findViewById(R.id.audio_count);
        descText = (TextView) rootView.findViewById(R.id.desc);
        moreText = (TextView) rootView.findViewById(R.id.more);
        marginBottomView = rootView.findViewById(R.id.margin_bottom);
        //webview
        initWebView();

        assessView = rootView.findViewById(R.id.assess);
        shareView = rootView.findViewById(R.id.share);
        praiseView = rootView.findViewById(R.id.praise);
        descLayout = rootView.findViewById(R.id.desc_linearlayout);
        commentCountText = (TextView) rootView.findViewById(R.id.comment_count);
        praiseIcon = (TextView) rootView.findViewById(R.id.praise_image);
        praiseCountText = (TextView) rootView.findViewById(R.id.praise_count);

        audioSeekBar = (AudioController) rootView.findViewById(R.id.audio_seek_bar);
    }

    private void initWebView() {
        webView = (WebView) rootView.findViewById(R.id.web_view);
        webLayout = rootView.findViewById(R.id.layout_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new WebChromeClient());


    }

    private void bindListeners() {
        audioPlayView.setOnClickListener(this);
        moreText.setOnClickListener(this);
        assessView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        audioSeekBar.setOnSeekToListener(new SeekListener());
    }

    /**
     * The data must be non-null and carry a name. A '#' in the name becomes a line break, so
     * "West#Lake" shows on two lines. A null audio leaves the view count as it was, and
     * like_status picks both the praise icon and the count colour.
     */
    public void setData(ScenicSpotDetail scenicSpotDetail) {
        scenicSpot = scenicSpotDetail;
        nameText.setText(scenicSpotDetail.name.replace("#", "\r\n"));
        descText.setText(scenicSpotDetail.description);

        if (this.scenicSpot.audio != null) {
            audioCountText.setText(context.getString(R.string.view_count, this.scenicSpot.audio.count));
        }
        commentCountText.setText(this.scenicSpot.comment_count + "条评论");
        if (this.scenicSpot.like_status) {
            praiseIcon.setBackgroundResource(R.mipmap.praise_true);
            praiseCountText.setTextColor(ContextCompat.getColor(context, R.color.base_color_button_normal));
        } else {
            praiseIcon.setBackgroundResource(R.mipmap.praise);
            praiseCountText.setTextColor(0xff666666);
        }
        // The count is concatenated into a String because TextView.setText(int) would treat the
        // number as a resource ID.
        praiseCountText.setText("" + this.scenicSpot.like_count);

        loadDescription();
    }

    /**
     * A null or empty description loads nothing, so the WebView keeps whatever page it showed
     * before.
     */
    private void loadDescription() {
        String description = scenicSpot.description;
        if (!TextUtils.isEmpty(description)) {
            // Order matters. Escaping first keeps the text literal, and only then does CRLF become
            // <br/>. Replacing first would show "&lt;br/&gt;" as text. E.g. "a<b\r\nc" becomes
            // "a&lt;b<br/>c", then it is URI-encoded so it fits in one query value.
            description = TextUtils.htmlEncode(description).replace("\r\n", "<br/>");
            webView.loadUrl("file:///android_asset/desc.html?str=" + Uri.encode(description));
        }
    }

    public void setAudioImage(int id) {
        audioImage.setImageResource(id);
    }

    public Drawable getAudioDrawable() {
        return audioImage.getDrawable();
    }

    public void setAudioText(CharSequence text) {
        audioText.setText(text);
    }

    public void hideDescription() {
        descLayout.setVisibility(GONE);
        marginBottomView.setVisibility(GONE);
    }

    public void adjustNameMargin(){
        // The cast assumes the parent of nameText is a LinearLayout. All four margins are
        // replaced: the top becomes 20 dp converted to pixels, and the others become 0.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) nameText.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.dp2px(20.0F), 0, 0);
        nameText.setLayoutParams(layoutParams);
    }

    public void hideAudioProgress() {
        audioProgress.setVisibility(GONE);
    }

    public void showAudioProgress() {
        audioProgress.setVisibility(VISIBLE);
    }

    public void hideAudioIcon() {
        audioImage.setVisibility(GONE);
    }

    public void showAudioIcon() {
        audioImage.setVisibility(VISIBLE);
    }

    public void hideWebLayout(){
        webLayout.setVisibility(GONE);
    }

    public void showWebLayout(){
        webLayout.setVisibility(VISIBLE);
    }

    public void hideAudioBar() {
        audioLayout.setVisibility(GONE);
        audioSeekBar.setVisibility(GONE);
    }

    public void showAudioBar(){
        audioLayout.setVisibility(VISIBLE);
        audioSeekBar.setVisibility(VISIBLE);
    }

    public void setDuration(int duration) {
        audioSeekBar.setDuration(duration);
    }

    public void setCurrentTime(int position) {
        audioSeekBar.setCurrentTime(position);
    }

    /**
     * state is one of the AudioService constants; any other value only updates the two stored
     * fields.
     */
    public void setAudioState(int state, AudioService audioService) {
        this.audioService = audioService;
        this.audioState = state;
        switch (state) {
            case AudioService.STATE_LOADING:
                setAudioText("正在加载");
                showAudioProgress();
                hideAudioIcon();
                //停止进度更新
                handler.removeCallbacksAndMessages(null);
                break;
            case AudioService.STATE_PLAYING:
                // The seek bar may still be hidden before the first play; it is revealed here.
                if (audioSeekBar.getVisibility() != VISIBLE) {
                    audioSeekBar.setVisibility(VISIBLE);
                }
                // The animation drawable is installed only if the icon is not one already, so
                // repeated PLAYING states restart the same animation. The cast below relies on
                // that resource being an AnimationDrawable.
                if (!(getAudioDrawable() instanceof AnimationDrawable)) {
                    setAudioImage(R.drawable.audio_play_animation);
                }
                ((AnimationDrawable) getAudioDrawable()).start();
                setAudioText("点击暂停");
                //启动进度更新
                updateProgress();
                break;
            case AudioService.STATE_PAUSED:
                // Pausing freezes the animation on its current frame but keeps the animated icon,
                // so the next PLAYING state resumes it without reloading.
                AnimationDrawable audioDrawable = null;
                if (getAudioDrawable() instanceof AnimationDrawable) {
                    audioDrawable = (AnimationDrawable) getAudioDrawable();
                    if (audioDrawable != null) {
                        audioDrawable.stop();
                    }
                }
                setAudioText("点击播放");
                //停止进度更新
                handler.removeCallbacksAndMessages(null);
                break;
            case AudioService.STATE_PREPARED:
                hideAudioProgress();
                showAudioIcon();
                // The duration is read from the service here, so it is only known once the state
                // is PREPARED.
                audioSeekBar.setDuration(audioService.getDuration());
                //启动进度更新
                updateProgress();
                break;
            case AudioService.STATE_STOPPED:
                AnimationDrawable animationDrawable = null;
                if (getAudioDrawable() instanceof AnimationDrawable) {
                    animationDrawable = (AnimationDrawable) getAudioDrawable();
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                }
                hideAudioProgress();
                // Swapping back to the static selector removes the animation, so the next PLAYING
                // state reinstalls audio_play_animation.
                setAudioImage(R.mipmap.audio_selector);
                setAudioText("点击播放");
                //停止进度更新
                handler.removeCallbacksAndMessages(null);
                //设置进度为0
                audioSeekBar.setCurrentTime(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // All five handled IDs are registered in bindListeners; with no listener set, taps are
        // ignored.
        if (clickListener != null) {
            switch (v.getId()) {
                case R.id.assess: {
                    clickListener.onAssess();
                    break;
                }
                case R.id.share: {
                    clickListener.onShare();
                    break;
                }
                case R.id.praise: {
                    if (clickListener != null) {
                        clickListener.onPraise();
                    }
                    break;
                }
                case R.id.more: {
                    clickListener.onMore();
                    break;
                }
                case R.id.audio_play: {
                    clickListener.onAudioPlay();
                    break;
                }
            }
        }
    }

    /**
     * In state 5, a finished seek snaps the bar back to 0 and is not forwarded, and dragging does
     * not move it. In any other state the bar follows the drag and the final position is passed to
     * onSeekTo.
     */
    private class SeekListener implements AudioController.OnSeekToListener {

        @Override
        public void onSeekTo(int progress) {
            if(audioState == 5){
                audioSeekBar.setCurrentTime(0);
            } else {
                audioSeekBar.setCurrentTime(progress);
                if (clickListener != null) {
                    clickListener.onSeekTo(progress);
                }
            }
        }

        @Override
        public void onSeeking(int progress) {
            if(audioState != 5){
                audioSeekBar.setCurrentTime(progress);
            }
        }
    }

    /**
     * Each call copies the position once and posts message 0 for 500 ms later. handleMessage calls
     * back here, giving about two updates per second until the queue is cleared.
     */
    private void updateProgress() {
        audioSeekBar.setCurrentTime(audioService.getCurrentPosition());
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Created without a Looper, the handler binds to the thread that constructs the view, so
     * handleMessage runs on that same thread and can touch the seek bar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateProgress();
        }
    };

    public void setOnHeaderClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
