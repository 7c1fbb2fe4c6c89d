package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for ShareSDK's one-key share. There is no share service here: show() logs what it
 * would send.
 */
public class OnekeyShare {
    private static final String TAG = "OnekeyShare";

    private String platform;
    private String title;
    private String text;
    private String url;
    private String site;
    private String imageUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * These three do nothing here; in OnekeyShare they change how the share page shows and signs
     * in.
     */
    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setSilent(boolean silent) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show(Context context) {
        Log.i(TAG, "share: platform=" + platform + " title=" + title + " text=" + text + " url=" + url
                + " site=" + site + " image=" + imageUrl);
    }
}
