package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform. There is no WeChat or Weibo client here, so authorize() tells
 * the listener that it could not sign in.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, ACTION_AUTHORIZING,
                    new IllegalStateException("no " + name + " client to sign in with"));
        }
    }
}
