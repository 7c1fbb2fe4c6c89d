package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform. There is no WeChat or Weibo client here, so authorize() tells
 * the listener that it could not sign in, as the SDK answers: later, from another thread.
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
        final PlatformActionListener answer = listener;
        if (answer != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    answer.onError(Platform.this, ACTION_AUTHORIZING,
                            new IllegalStateException("no " + name + " client to sign in with"));
                }
            }).start();
        }
    }
}
