// Stand-in for AMap's location SDK (com.amap.api:location, a service of its own): a location client's options.
package com.amap.api.location;

/** How a client locates; the stand-in keeps only whether it locates once. */
public class AMapLocationClientOption {
    boolean once;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** The device's providers (GPS and network) are both used, whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** True: the client stops after its first fix. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.once = once;
        return this;
    }

    /** Addresses come from AMap's servers, which the stand-in has not: a fix carries none. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
