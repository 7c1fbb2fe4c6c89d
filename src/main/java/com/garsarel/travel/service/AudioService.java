/*
 * Plays one remote audio stream at a time for bound clients and announces state changes as local
 * broadcasts with ACTION_STATE_CHANGED and an int "state" extra. play() replaces any previous
 * player and prepares it asynchronously; the prepared callback then starts playback. Completion or
 * a load failure ends in STATE_STOPPED. The state field keeps the last announced state, and the
 * call listener sets it to STATE_RINGING so playback can continue after a call.
 */
package com.garsarel.travel.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class AudioService extends Service {
    private static final String TAG = "AudioService";
    /**
     * Receivers must register for this exact action with LocalBroadcastManager to get the state
     * extra.
     */
    public static final String ACTION_STATE_CHANGED = "com.garsarel.travel";
    /**
     * STATE_IDLE and STATE_RINGING are never broadcast; RINGING is only stored by
     * CallStateListener.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_RINGING = 6;
    private MediaPlayer mediaPlayer;
    /**
     * Holds the last broadcast state, or RINGING; it starts at 0, which is STATE_IDLE.
     */
    private int state;
    private PhoneStateReceiver phoneStateReceiver;
    private CallStateListener callStateListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new AudioBinder, but every one leads back to this same service
        // instance.
        return new AudioBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Two phone hooks are set up here, a PhoneStateListener and a PHONE_STATE receiver;
        // onDestroy removes both.
        listenPhoneState();
        //注册电话拨入的广播接收者
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(phoneStateReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service only runs the default behaviour; playback is driven through the
        // bound instance.
        return super.onStartCommand(intent, flags, startId);
    }

    private void listenPhoneState(){
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        callStateListener = new CallStateListener();
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 播放音频
     * @param url 播放的音频地址
     */
    public void play(String url) {
        broadcastState(STATE_LOADING);
        if (mediaPlayer != null) {
            // Release stops any current playback and frees the player before a new one takes its
            // place.
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            // setDataSource can throw for an unusable address, and that lands in the catch below.
            // prepareAsync returns at once, and playback begins in AudioPreparedListener.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener());
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener());
            mediaPlayer.setOnErrorListener(new AudioErrorListener());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here ends with STOPPED, as a failed playback does.
            Log.d(TAG, "加载异常");
            e.printStackTrace();
            broadcastState(STATE_STOPPED);
        }
    }

    /**
     * 开始播放音频
     */
    public void resume() {
        // The guards make a repeated call do nothing and send no broadcast.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            broadcastState(STATE_PLAYING);
        }
    }

    /**
     * 暂停播放音频
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            broadcastState(STATE_PAUSED);
        }
    }

    /**
     * 将播放的指针移动至某个位置
     *
     * @param msec 需要移动至的位置
     */
    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            // Seeking sends no state broadcast.
            mediaPlayer.seekTo(msec);
        }
    }

    /**
     * 停止当前音频
     */
    public void stop() {
        // STOPPED is broadcast even when no player exists. reset keeps the player object, which
        // stays until the next play or onDestroy.
        broadcastState(STATE_STOPPED);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * 当前是否正在播放
     *
     * @return 返回当前是否正在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 获取当前音频时长总时间
     *
     * @return 获得当前音频总时间
     */
    public int getDuration() {
        // Returns 0 when no player exists; getCurrentPosition below does the same.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 获取当前播放的位置
     *
     * @return 获取音频当前播放的位置
     */

    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    private void broadcastState(int state) {
        // The field is updated before the broadcast goes out.
        this.state = state;
        Intent intent = new Intent(ACTION_STATE_CHANGED);
        intent.putExtra("state", state);
        // Sent through LocalBroadcastManager, so it stays inside the app.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both phone hooks from onCreate are undone, then the player is released and nulled so any
        // later call sees no player.
        unregisterReceiver(phoneStateReceiver);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Listeners see PREPARED and then, from resume(), PLAYING, in that order.
            broadcastState(STATE_PREPARED);
            resume();
        }
    }


    private class AudioErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.d(TAG, "MediaPlayer加载异常");
            // Returning false makes MediaPlayer call the completion listener next, which
            // broadcasts STOPPED.
            return false;
        }
    }

    private class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            broadcastState(STATE_STOPPED);
        }
    }

    class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged( int state, String incomingNumber) {
            super.onCallStateChanged( state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Only audio that a call paused plays on; one that the visitor paused or
                    // stopped, or that is still loading, stays as it is.
                    if (AudioService.this.state == STATE_RINGING) {
                        resume();//开始播放audio file
                    }
                    Log.d(TAG, "空闲状态");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // Example: playing audio is paused when a call rings, which broadcasts PAUSED;
                    // the state is then overwritten with RINGING, so the IDLE case above resumes
                    // it.
                    if (isPlaying()) {
                        pause();//暂停播放audio file
                        AudioService.this.state = STATE_RINGING;
                    }
                    Log.d(TAG, "响铃状态");
                    break;
            }

        }
    }

    private class PhoneStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any PHONE_STATE broadcast pauses playback, whatever the call state; pause() does
            // nothing when audio is not playing.
            if (action.equals("android.intent.action.PHONE_STATE")) {
                AudioService.this.pause();
            }
        }

    }
    /**
     * Clients cast the IBinder from onBind to AudioServiceProvider and call getService.
     */
    private class AudioBinder extends Binder implements AudioServiceProvider {
        @Override
        public AudioService getService() {
            return AudioService.this;
        }
    }
}
