/*
 * Shows audio playback position and duration with a seek bar, and reports user drags to an
 * OnSeekToListener. Playback code pushes state in through setDuration and setCurrentTime.
 * SeekBarListener sends onSeeking for each change made while dragging and onSeekTo with the stored
 * value when the touch ends.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.TimeUtils;

/**
 * 类描述：音频播放控制器
 */
public class AudioController extends LinearLayout {

    private View controllerView;
    private TextView currentTimeText;
    private TextView durationText;
    private SeekBar progressBar;
    private OnSeekToListener listener;
    /**
     * The last position the user dragged to. onStopTrackingTouch sends it, so a touch with no drag
     * sends the value from an earlier drag, or 0 at first.
     */
    private int progress;

    public AudioController(Context context) {
        this(context, null);
    }

    public AudioController(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
        bindListeners();
    }

    private void initViews() {
        controllerView = inflate(getContext(), R.layout.audio_controller, this);
        durationText = (TextView) controllerView.findViewById(R.id.duration);
        currentTimeText = (TextView) controllerView.findViewById(R.id.current_time);
        progressBar = (SeekBar) controllerView.findViewById(R.id.sb_audio_progress);
    }

    private void bindListeners() {
        progressBar.setOnSeekBarChangeListener(new SeekBarListener());
    }

    public void setDuration(int duration) {
        durationText.setText(TimeUtils.formatDuration(duration));
        // The bar's max is the duration itself, so progress uses the same units as the values
        // passed to setCurrentTime.
        progressBar.setMax(duration);
    }

    public void setCurrentTime(int currentTime) {
        Log.d("Gson", "CurrentTime = " + currentTime);
        currentTimeText.setText(TimeUtils.formatDuration(currentTime));
        // This calls onProgressChanged with fromUser false, so playback updates are never reported
        // back as seeks.
        progressBar.setProgress(currentTime);
    }

    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags are recorded and forwarded.
            if (fromUser) {
                AudioController.this.progress = progress;
                if (listener != null)
                    listener.onSeeking(AudioController.this.progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener != null)
                listener.onSeekTo(progress);
        }
    }

    public void setOnSeekToListener(OnSeekToListener listener) {
        this.listener = listener;
    }

    public interface OnSeekToListener {
        void onSeeking(int position);

        void onSeekTo(int position);
    }
}
