// Stand-in for AMap's 2D map SDK (com.amap.api:map2d, a service of its own: its tiles come from AMap's servers):
// the map's controller.
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * Keeps the camera and tells the app's listeners as the map would: loaded once its view runs,
 * each camera move finished, and with its own location shown, the location source activated and
 * the camera moved to the first fix.
 */
public class AMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean located;
    private OnCameraChangeListener cameraListener;
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 10);
    private final List<MarkerOptions> markers = new ArrayList<>();

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled && !myLocationEnabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location fix) {
                    if (!located) {
                        located = true;
                        moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
                    }
                }
            });
        } else if (locationSource != null && !enabled && myLocationEnabled) {
            locationSource.deactivate();
        }
        myLocationEnabled = enabled;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        position = update.apply(position);
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinish(position);
        }
    }

    public float getMaxZoomLevel() {
        return 19;
    }

    /** A marker, which the map view draws where it lies from the camera. */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    List<MarkerOptions> markers() {
        return markers;
    }
}
