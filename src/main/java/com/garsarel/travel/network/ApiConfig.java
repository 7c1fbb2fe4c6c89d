/*
 * Builds every backend address by appending path segments to BASE_URL, so a different travel.api
 * property moves all endpoints at once. It also holds the result codes and the messages for some
 * error codes. Its static checks query ConnectivityManager and return false, or -1 from
 * getNetworkType, when the context is null or no matching network is reported, instead of
 * throwing.
 */
package com.garsarel.travel.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

/**
 * 网络请求地址配置文件
 */
public class ApiConfig {
    /**
     * The backend's address, from the system property travel.api; it ends with a slash.
     */
    public static final String BASE_URL = System.getProperty("travel.api", "https://api.guide.example/");
    // 认证与支付----------------------------------BEGIN
    public static final String PAY_URL = BASE_URL + "pay/";
    /**
     * Java forbids reading a static field in an initializer before its declaration, so PAY_URL
     * must stay above the fields built from it; UNIFIED_ORDER_URL becomes BASE_URL +
     * "pay/unifiedorder/".
     */
    public static final String UNIFIED_ORDER_URL = PAY_URL + "unifiedorder/";
    public static final String ORDER_QUERY_URL = PAY_URL + "orderquery/";

    /**
     * Each address in this group is PASSPORT_URL plus a segment that ends in a slash, for example
     * BASE_URL + "passport/visa/update/".
     */
    public static final String PASSPORT_URL = BASE_URL + "passport/";
    public static final String VISAS_URL = PASSPORT_URL + "visas/";
    public static final String VISA_UPDATE_URL = PASSPORT_URL + "visa/update/"; // 更新签证
    public static final String COUPONS_URL = PASSPORT_URL + "coupons/"; // 优惠券
    public static final String COUPON_EXCHANGE_URL = PASSPORT_URL + "coupon/exchange/"; // 优惠券兑换
    public static final String ZONE_BBOX_URL = PASSPORT_URL + "zone/bbox/"; // 范围内景区
    public static final String SUBVISAS_URL = PASSPORT_URL + "subvisas/";
    public static final String HOTSPOT_URL = PASSPORT_URL + "hotspot/";
    /**
     * Although it sits in this block, this address hangs directly from BASE_URL, not from PAY_URL
     * or PASSPORT_URL.
     */
    public static final String VERSIONS_CHECK_URL = BASE_URL + "versions/check/";
    // 认证与支付----------------------------------END

    public static final String HOST_URL = BASE_URL.substring(0, BASE_URL.length() - 1);
    /**
     * SUCCESS_CODE has no entry in ERROR_MESSAGES, so looking it up there yields null.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int NETWORK_ERROR_CODE = -1;
    /**
     * This same value is a key in ERROR_MESSAGES, so a check on the code and the lookup of its
     * message cannot drift apart.
     */
    public static final int LOGIN_EXPIRED_CODE = 1007;
    public static final String ACCOUNT_URL = BASE_URL + "account/";
    public static final String CAPTCHA_URL = ACCOUNT_URL + "captcha/";
    public static final String LOGIN_URL = ACCOUNT_URL + "login/";
    public static final String USER_URL = ACCOUNT_URL + "user/";
    public static final String OAUTH_URL = ACCOUNT_URL + "oauth/";
    public static final String TRAVEL_URL = BASE_URL + "travel/";
    /**
     * Unlike its neighbours, this address ends without a slash.
     */
    public static final String PRODUCT_DEFAULT_URL = TRAVEL_URL + "product/default";
    public static final String AREA_DEFAULT_URL = TRAVEL_URL + "area/default/";
    /**
     * This address ends in "?category=", so callers append the category value directly; SPOT_URL
     * with id and GPS_MAPPING_URL with gps_real work the same way.
     */
    public static final String SPOTS_URL = TRAVEL_URL + "spots/?category=";
    public static final String SPOT_URL = TRAVEL_URL + "spot/?id=";
    public static final String FEEDBACK_URL = TRAVEL_URL + "feedback/";
    public static final String SPOT_POI_URL = TRAVEL_URL + "spot/poi/";
    public static final String PLAY_URL = TRAVEL_URL + "play/";
    public static final String CLICK_URL = TRAVEL_URL + "click/";
    public static final String GPS_MAPPING_URL = TRAVEL_URL + "gps/mapping/?gps_real=";
    public static final String COMMENT_URL = TRAVEL_URL + "comment/";
    public static final String COMMENTS_URL = TRAVEL_URL + "comments/";
    public static final String FLAG_URL = TRAVEL_URL + "flag/";
    public static final String LIKE_URL = TRAVEL_URL + "like/";
    public static final String AVATAR_UPLOAD_URL = TRAVEL_URL + "upload/avatar/";
    public static final String ROUTE_URL = TRAVEL_URL + "route/";
    /**
     * The map is an anonymous HashMap subclass filled by an instance initializer. It runs after
     * the code constants above it are set, and any code it does not list gives null from get.
     */
    public static final HashMap<Integer, String> ERROR_MESSAGES = new HashMap<Integer, String>() {
        {
            put(NETWORK_ERROR_CODE, "网络异常");
            put(1003, "验证码错误");
            put(1002, "发送失败");
            put(1009, "一分钟只能获取一次，请稍后再试");
            put(LOGIN_EXPIRED_CODE, "登录过期，请重新登录");
        }
    };

    /**
     * 判断当前网络是否可用
     *
     * @param context 上下文实例
     * @return 返回当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context returns false without touching any system service.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which falls through to
            // false.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断当前WiFi网络是否可用
     *
     * @param context 上下文实例
     * @return 返回当前网络是否可用
     */
    public static boolean isWifiAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi info is fetched whether or not Wi-Fi is the active network, and isAvailable
            // reports that a connection is possible, not that one exists.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断当前移动网络是否可用
     *
     * @param context 上下文实例
     * @return 返回当前网络是否可用
     */
    public static boolean isMobileAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This matches isWifiAvailable but asks about the mobile network type.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取当前网络状态
     * @param context 上下文对象
     * @return 网络状态
     */
    public static int getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns the ConnectivityManager type constant, for example TYPE_WIFI (1) or
            // TYPE_MOBILE (0), only when the active network is available.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return activeNetworkInfo.getType();
            }
        }
        // -1 covers three cases: a null context, no active network, and an active but unavailable
        // network.
        return -1;
    }
}
