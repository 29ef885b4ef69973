// Stand-in for AMap's 2D map SDK (com.amap.api:map2d, a service of its own: its tiles come from AMap's servers):
// the map view, a plain View of one colour with the markers' pictures.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * The map: a plain area of one colour (no tiles) with each marker's picture where it lies from the
 * camera's centre (256 pixels a tile, its foot on the point); its AMap keeps the camera and calls
 * the app's listeners.
 */
public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        for (MarkerOptions marker : map.markers()) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null && marker.getPosition() != null) {
                float x = (float) (getWidth() / 2 + (marker.getPosition().longitude - camera.target.longitude) * scale);
                float y = (float) (getHeight() / 2 - (marker.getPosition().latitude - camera.target.latitude) * scale);
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            }
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
