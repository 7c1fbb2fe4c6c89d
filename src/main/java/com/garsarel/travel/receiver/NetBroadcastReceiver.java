/*
 * Turns each connectivity broadcast into a single callback carrying the network type. Wi-Fi wins
 * over mobile when both are connected, and NETWORK_NONE is reported otherwise. The owner supplies
 * the callback through setOnNetworkChangeListener; with none set, the broadcast is only logged.
 */
package com.garsarel.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络状态监听广播
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetBroadcastReceiver";

    /**
     * 没有网络状态, the -1 from ApiConfig.getNetworkType
     */
    public static final int NETWORK_NONE = -1;
    /**
     * WiFi 网络
     */
    public static final int NETWORK_WIFI = ConnectivityManager.TYPE_WIFI;
    /**
     * 移动网络
     */
    public static final int NETWORK_MOBILE = ConnectivityManager.TYPE_MOBILE;

    /**
     * Only one listener is held: a later set replaces the earlier one, and setting null stops
     * callbacks.
     */
    private OnNetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are not read; both network states are queried afresh from
        // ConnectivityManager on every broadcast.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 检测流量网络
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // 检测wifi网络
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        Log.d(TAG, "onSwitchNetwork");

        // isConnected is stricter than the isAvailable used in ApiConfig. For example, with Wi-Fi
        // and mobile both connected, only NETWORK_WIFI is reported.
        if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
            if (listener != null) {
                listener.onNetworkChanged(NETWORK_WIFI);
            }
        } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
            if (listener != null) {
                listener.onNetworkChanged(NETWORK_MOBILE);
            }
        } else {
            // 关闭网络
            if (listener != null) {
                listener.onNetworkChanged(NETWORK_NONE);
            }
        }
    }

    /**
     * 设置网络改变的监听器
     * @param listener 网络改变的监听器
     */
    public void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 网络改变的监听器
     */
    public interface OnNetworkChangeListener {
        /**
         * 当网络改变的时候回调
         * @param type 网络类型
         */
        void onNetworkChanged(int type);
    }
}
