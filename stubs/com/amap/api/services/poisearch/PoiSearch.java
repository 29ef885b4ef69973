// Stand-in for AMap's search SDK (com.amap.api:search, a service of its own: it searches on AMap's servers):
// the place search, which asks the stand-in server (GET v3/place/text, at the address in the system property
// lorbedor.server that points the app at it) for the places it keeps.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Searches places by keyword and city, near a point when bound to one; answers on the main thread, in order. */
public class PoiSearch {
    /** AMap's code of a search answered; 1804: the network failed. */
    private static final int SUCCESS = 1000;
    private static final int NETWORK_FAILED = 1804;
    private static final Executor SEARCHES = Executors.newSingleThreadExecutor();
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean cityLimit;

        /** types: the kinds of place asked for, which every kept place is taken to be. */
        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /**
         * isDistanceSort is ignored in this stub, so the order is the server's; AMap's search
         * sorts by distance from the centre when it is true.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    /**
     * The context is ignored and no API key is read or sent, unlike AMap's search, which takes its
     * key from the app's manifest.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        SEARCHES.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                int code = SUCCESS;
                try {
                    pois = search();
                } catch (Exception e) {
                    // Every exception, whether from the connection or from reading the answer,
                    // gives 1804 with an empty page; AMap's search reports such failures as a bad
                    // key or an unreadable answer with codes of their own.
                    code = NETWORK_FAILED;
                }
                final PoiResult result = new PoiResult(query, pois);
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(result, rCode);
                        }
                    }
                });
            }
        });
    }

    private ArrayList<PoiItem> search() throws Exception {
        Uri.Builder url = Uri.parse(System.getProperty("lorbedor.server")).buildUpon().appendEncodedPath("v3/place/text")
                .appendQueryParameter("keywords", query.keyword == null ? "" : query.keyword)
                .appendQueryParameter("city", query.city == null ? "" : query.city)
                .appendQueryParameter("citylimit", String.valueOf(query.cityLimit))
                .appendQueryParameter("offset", String.valueOf(query.pageSize))
                .appendQueryParameter("page", String.valueOf(query.pageNum));
        if (bound != null) {
            url.appendQueryParameter("location", bound.center.getLongitude() + "," + bound.center.getLatitude())
                    .appendQueryParameter("radius", String.valueOf(bound.radius));
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(url.build().toString()).openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("pois")) {
                JsonObject poi = e.getAsJsonObject();
                String[] at = poi.get("location").getAsString().split(",");
                PoiItem item = new PoiItem(poi.get("id").getAsString(),
                        new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                        poi.get("name").getAsString(), poi.get("address").getAsString());
                item.setCityName(poi.get("cityname").getAsString());
                item.setCityCode(poi.get("citycode").getAsString());
                item.setAdName(poi.get("adname").getAsString());
                pois.add(item);
            }
        }
        return pois;
    }
}
