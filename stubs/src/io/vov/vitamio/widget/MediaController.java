package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Vitamio's MediaController on Android's own: it tells its listeners when it shows
 * and hides, when the user pauses or resumes, and offers a full-screen button (in the "next"
 * place) while a full-screen listener is set.
 */
public class MediaController extends android.widget.MediaController {
    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private OnPauseResumeListener pauseResumeListener;

    /**
     * Built on Android's MediaController, so the layout, buttons and hide timeout are Android's,
     * not those of Vitamio's own FrameLayout controller.
     */
    public MediaController(Context context) {
        super(context);
    }

    public void setOnShownListener(OnShownListener listener) {
        shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        hiddenListener = listener;
    }

    public void setOnPauseResumeListener(OnPauseResumeListener listener) {
        pauseResumeListener = listener;
    }

    /**
     * The full-screen action takes the place of Android's next button, and prev gets no listener;
     * hidFullScreen clears both listeners.
     */
    public void setOnFullScreenListener(final OnFullScreenListener listener) {
        setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFullScreen();
            }
        }, null);
    }

    public void hidFullScreen() {
        setPrevNextListeners(null, null);
    }

    @Override
    public void setMediaPlayer(final MediaPlayerControl player) {
        super.setMediaPlayer(new MediaPlayerControl() {
            @Override
            public void start() {
                player.start();
                pauseResumed();
            }

            @Override
            public void pause() {
                player.pause();
                pauseResumed();
            }

            @Override
            public int getDuration() {
                return player.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return player.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                player.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                return player.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return player.getBufferPercentage();
            }

            @Override
            public boolean canPause() {
                return player.canPause();
            }

            @Override
            public boolean canSeekBackward() {
                return player.canSeekBackward();
            }

            @Override
            public boolean canSeekForward() {
                return player.canSeekForward();
            }

            @Override
            public int getAudioSessionId() {
                return player.getAudioSessionId();
            }
        });
    }

    private void pauseResumed() {
        if (pauseResumeListener != null) {
            pauseResumeListener.onPauseResume();
        }
    }

    @Override
    public void show(int timeout) {
        boolean wasShowing = isShowing();
        super.show(timeout);
        if (!wasShowing && shownListener != null) {
            shownListener.onShown();
        }
    }

    @Override
    public void hide() {
        boolean wasShowing = isShowing();
        super.hide();
        if (wasShowing && hiddenListener != null) {
            hiddenListener.onHidden();
        }
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnFullScreenListener {
        void onFullScreen();
    }

    public interface OnPauseResumeListener {
        void onPauseResume();
    }
}
