// Stand-in for AMap's 2D map SDK (com.amap.api:map2d, a service of its own: its tiles come from AMap's servers):
// a point.
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
