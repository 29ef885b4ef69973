// Stand-in for AMap's 2D map SDK (com.amap.api:map2d, a service of its own: its tiles come from AMap's servers):
// the map's controls.
package com.amap.api.maps2d;

/** The map's own buttons; a plain map has none to show. */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
