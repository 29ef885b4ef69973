/*
 * Configures AMap location clients and hands a stored place to whichever installed app can show a
 * geo URI. The String overload parses a post's JSON into an UpLoadLocation and passes it on. The
 * object overload builds a geo: URI from the coordinates and a label, then starts a chooser titled
 * with the place name.
 */
package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dalteza.assist.L;
import com.google.gson.Gson;
import com.lorbedor.data.model.net.post.UpLoadLocation;

/**
 * Location client set-up and opening a place in the user's map app.
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * A client that locates once with high accuracy; the caller sets the listener and starts it.
     */
    public static AMapLocationClient createLocationClient(Context context) {
        // The application context is passed so the client holds no reference to a short-lived
        // Activity.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        return client;
    }

    /**
     * location is the JSON form of an UpLoadLocation, as posts store it.
     */
    public static void selectOpenMapType(Context context, String location) {
        if (TextUtils.isEmpty(location)) {
            return;
        }
        UpLoadLocation upLoadLocation;
        // Malformed JSON makes Gson throw a RuntimeException; the exception is logged and no map
        // opens.
        try {
            upLoadLocation = new Gson().fromJson(location, UpLoadLocation.class);
        } catch (RuntimeException e) {
            L.e(e);
            return;
        }
        selectOpenMapType(context, upLoadLocation);
    }

    public static void selectOpenMapType(Context context, UpLoadLocation location) {
        if (location == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, geoUri(location));
        try {
            // If no app matches, startActivity throws ActivityNotFoundException, which is logged
            // instead of crashing the screen.
            context.startActivity(Intent.createChooser(intent, location.name));
        } catch (ActivityNotFoundException e) {
            L.e(e);
        }
    }

    public static void selectOpenMapTypeSheet(Activity activity, UpLoadLocation location) {
        selectOpenMapType(activity, location);
    }

    private static Uri geoUri(UpLoadLocation location) {
        String lat = String.valueOf(location.latitude);
        String lng = String.valueOf(location.longitude);
        // The name labels the pin. An empty name falls back to the address, and when both are
        // empty the label is left off.
        String label = TextUtils.isEmpty(location.name) ? location.address : location.name;
        // For latitude 31.2, longitude 121.5 and the name Park, query is 31.2,121.5(Park), and the
        // URI is geo:31.2,121.5?q= followed by the encoded query.
        String query = lat + "," + lng + (TextUtils.isEmpty(label) ? "" : "(" + label + ")");
        return Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(query));
    }
}
