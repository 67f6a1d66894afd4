// Stand-in for the AMap location SDK (com.amap.api.location, see AMapLocationClient): the options of
// a client, with AMap's defaults (continuous every 2 s, with the address, 30 s to wait for a fix).
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    long interval = 2000;
    boolean needAddress = true;
    boolean mockEnable = true;
    long httpTimeOut = 30000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** The fix is the phone's GPS position in every mode (there are no Wi-Fi or cell fixes here). */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** No Wi-Fi scan is used (see setLocationMode). */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    /** false: a position from a mock provider counts as none. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
