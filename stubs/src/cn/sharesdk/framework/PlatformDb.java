package cn.sharesdk.framework;

/** Stand-in for ShareSDK's store of a platform's sign-in: empty, since nobody signs in here. */
public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
