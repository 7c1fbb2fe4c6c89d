/*
 * Plays one audio source at a time through a lazily created, process-wide singleton that owns a
 * single MediaPlayer. play() replaces any current player, then prepares it synchronously and
 * starts it. pause() and resume() toggle playback and report the STATE_ constants to one optional
 * PlayStateListener, and the inner prepared and completion listeners forward their events to that
 * same listener. While no player exists, the query methods return false or 0.
 */
package com.garsarel.travel.utils;

import android.media.MediaPlayer;

public class AudioPlayer {
    /**
     * Volatile so that the unsynchronized first check in getInstance() sees a fully constructed
     * instance published by another thread.
     */
    private static volatile AudioPlayer instance;
    private MediaPlayer mediaPlayer;
    private PlayStateListener stateListener;
    public interface PlayStateListener {
        void onStateChanged(int state);
    }
    private AudioPlayer() {
    }
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                // Checked again under the lock because two threads can both pass the outer null
                // check; only the first one creates the instance.
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }
    public void play(String path) {
        if (mediaPlayer != null) {
            // The previous player is released before being replaced, because play() always builds
            // a new MediaPlayer.
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new PreparedListener());
            mediaPlayer.setOnCompletionListener(new CompletionListener());
            mediaPlayer.prepare();  //进行缓冲
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void resume() {
        // The isPlaying() guard means a call while already playing neither restarts playback nor
        // sends a duplicate STATE_PLAYING.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (stateListener != null) {
                stateListener.onStateChanged(STATE_PLAYING);
            }
        }
    }
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (stateListener != null) {
                stateListener.onStateChanged(STATE_PAUSED);
            }
        }
    }
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }
    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }
    public void setStateListener(PlayStateListener stateListener) {
        this.stateListener = stateListener;
    }
    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            if (stateListener != null) {
                stateListener.onStateChanged(STATE_PREPARED);
            }
        }
    }
    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (stateListener != null) {
                stateListener.onStateChanged(STATE_COMPLETED);
            }
        }
    }
    /**
     * These codes are passed to PlayStateListener.onStateChanged; play() itself never sends
     * STATE_PLAYING, only resume() does.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_COMPLETED = 4;
}
