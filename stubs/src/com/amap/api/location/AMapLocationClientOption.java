package com.amap.api.location;

/** Stand-in for the AMap location SDK's options: the interval and whether mock fixes count. */
public class AMapLocationClientOption {
    long interval = 2000;
    boolean mockEnable;

    /**
     * Ignores the mode, as the setters for address and HTTP timeout ignore theirs; AMap's option
     * stores each value.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
