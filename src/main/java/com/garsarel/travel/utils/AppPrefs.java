/*
 * Stores the app's small persistent settings (version numbers, the signed-in user's profile
 * fields, login state, session string and one-time flags) in one private SharedPreferences file
 * chosen by the caller. The constructor opens the file and keeps a single editor. Each setter puts
 * one value through that editor and commits it at once, so the value is on disk before the setter
 * returns and later getters on any instance for the same file see it. Getters read straight from
 * the file and fall back to 0, false or an empty string when the key was never written.
 */
package com.garsarel.travel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Suppresses the lint warning about calling edit() without commit; the editor is created once in
 * the constructor and each setter commits it itself.
 */
@SuppressLint("CommitPrefEdits")
public class AppPrefs {
    private SharedPreferences prefs;
    /**
     * Shared by all setters; because each setter commits right after its put, no value is left
     * pending to be saved by a later, unrelated commit.
     */
    private SharedPreferences.Editor editor;

    /**
     * Key names under which values are saved; renaming one leaves earlier stored values under the
     * old key, and the getter then returns its default.
     */
    private String versionNumberKey = "shared_key_version_number";
    private String imgVersionKey = "shared_key_img_version";
    private String userPhoneKey="shared_key_user_phone";
    private String userIdKey = "shared_key_user_id";
    private String userNameKey = "shared_key_user_name";
    private String userAvatarKey = "shared_key_user_avatar";
    private String userNumKey = "shared_key_user_num";
    private String userPaymentKey = "shared_key_user_payment ";
    private String userCouponKey = "shared_key_user_coupon_number";
    private String loginKey = "shared_key_login";
    private String httpSessionKey = "shared_key_http_session";
    private String usedKey = "shared_key_used";
    private String oldPassPortDialogKey="shared_key_is_old_pass_port_dialog";
    private String agreementKey = "shared_key_agreement";

    public AppPrefs(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable only by this app; the same fileName must be passed
        // wherever the same values are expected.
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public int getVersionNumber() {
        return prefs.getInt(versionNumberKey, 0);
    }

    public void setVersionNumber(int versionNumber) {
        editor.putInt(versionNumberKey, versionNumber);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored
        // here as in every setter.
        editor.commit();
    }

    /**
     * Unlike the other string getters, the default here is a single space, so a never-set image
     * version does not equal "".
     */
    public String getImgVersion(){return prefs.getString(imgVersionKey," ");}

    public void setImgVersion(String imgVersion){
        editor.putString(imgVersionKey,imgVersion);
        editor.commit();
    }

    public String getUserPhone(){return prefs.getString(userPhoneKey,"");}

    public void setUserPhone( String userPhone )
    {
        editor.putString(userPhoneKey ,userPhone);
        editor.commit();
    }

    public int getUserId() {
        return prefs.getInt(userIdKey, 0);
    }

    public void setUserId(int userId) {
        editor.putInt(userIdKey, userId);
        editor.commit();
    }

    public boolean isLogin()
    {
        return prefs.getBoolean(loginKey,false);
    }

    public void setLogin(boolean isLogin)
    {
        editor.putBoolean(loginKey,isLogin);
        editor.commit();
    }

    public String getHttpSession()
    {
        return prefs.getString(httpSessionKey,"");
    }

    public void setHttpSession( String httpSession )
    {
        editor.putString(httpSessionKey,httpSession);
        editor.commit();
    }

    public int getUserCoupon() {
        return prefs.getInt(userCouponKey, 0);
    }

    public void setUserCoupon(int couponNum) {
        editor.putInt(userCouponKey, couponNum);
        editor.commit();
    }

    public boolean isUserPayment() {
        return prefs.getBoolean(userPaymentKey, false);
    }

    public void setUserPayment(boolean status) {
        editor.putBoolean(userPaymentKey, status);
        editor.commit();
    }

    /**
     * One-way flag: this class has no method that sets it back to false.
     */
    public void markUsed() {
        editor.putBoolean(usedKey, true);
        editor.commit();
    }

    public boolean isUsed() {
        return prefs.getBoolean(usedKey, false);
    }

    public String getUserName() {
        return prefs.getString(userNameKey, "");
    }

    public void setUserName(String userName) {
        editor.putString(userNameKey, userName);
        editor.commit();
    }

    public String getUserAvatar() {
        return prefs.getString(userAvatarKey, "");
    }

    public void setUserAvatar(String userAvatar) {
        editor.putString(userAvatarKey, userAvatar);
        editor.commit();
    }

    public String getUserNum() {
        return prefs.getString(userNumKey, "");
    }

    public void setUserNum(String userNum) {
        editor.putString(userNumKey, userNum);
        editor.commit();
    }

    /**
     * Same one-way pattern as markUsed: once set, isOldPassPortDialog returns true for as long as
     * the stored file keeps the key.
     */
    public void markOldPassPortDialog(){
        editor.putBoolean(oldPassPortDialogKey,true);
        editor.commit();
    }

    public boolean isOldPassPortDialog(){
        return prefs.getBoolean(oldPassPortDialogKey,false);
    }

    /**
     * Records that the user accepted the user agreement.
     */
    public void acceptAgreement() {
        editor.putBoolean(agreementKey, true);
        editor.commit();
    }
}
