// Stand-in for AMap's 2D map SDK (com.amap.api:map2d, a service of its own: its tiles come from AMap's servers):
// where the map's own location comes from.
package com.amap.api.maps2d;

import android.location.Location;

/** Activated when the map shows its own location; hands each fix to the map's listener. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
