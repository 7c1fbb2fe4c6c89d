package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (sign-in and sharing service), which no registry serves. It hands out
 * platforms by name; none of them can reach a client on this machine.
 */
public class ShareSDK {
    /**
     * Both initSDK overloads do nothing here, unlike ShareSDK's setup.
     */
    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
