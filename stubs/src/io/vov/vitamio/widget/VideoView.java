package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for Vitamio's VideoView on Android's own VideoView: Vitamio's listener types are
 * handed Android's player events, wrapped.
 */
public class VideoView extends android.widget.VideoView {
    private float aspectRatio;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final android.media.MediaPlayer mp) {
                if (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
                    aspectRatio = (float) mp.getVideoWidth() / mp.getVideoHeight();
                }
                // Seek-complete events reach the Vitamio listener only after the video is
                // prepared, because this is where the listener is attached to Android's player.
                mp.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(android.media.MediaPlayer player) {
                        if (seekCompleteListener != null) {
                            seekCompleteListener.onSeekComplete(new MediaPlayer(player));
                        }
                    }
                });
                if (preparedListener != null) {
                    // Each event wraps Android's player in a new MediaPlayer, so a listener gets a
                    // different object each time, unlike Vitamio, which hands its listeners its
                    // one player.
                    preparedListener.onPrepared(new MediaPlayer(mp));
                }
            }
        });
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                listener.onCompletion(new MediaPlayer(mp));
            }
        });
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                return listener.onError(new MediaPlayer(mp), what, extra);
            }
        });
    }

    public void setOnInfoListener(final MediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                return listener.onInfo(new MediaPlayer(mp), what, extra);
            }
        });
    }

    /**
     * Android's player sizes its own buffer.
     */
    public void setBufferSize(int bufferSize) {
    }

    /**
     * Width over height of the prepared video, 16:9 until one is prepared.
     */
    public float getVideoAspectRatio() {
        return aspectRatio > 0 ? aspectRatio : 16f / 9f;
    }

    public void destroyed() {
        stopPlayback();
    }
}
