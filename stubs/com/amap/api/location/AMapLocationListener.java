// Stand-in for AMap's location SDK (com.amap.api:location, a service of its own): the listener of a location client.
package com.amap.api.location;

/** Receives each fix (or failure) of an AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
