// Stand-in for the GrowingIO analytics SDK (not served here): nothing is collected or sent; only the members lorbedor calls.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, String channel) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setCS1(String key, String value) {
        return this;
    }

    public GrowingIO setCS2(String key, String value) {
        return this;
    }

    public static void trackX5WebView(Object webView, Object chromeClient) {
    }

    public static void enableRNNavigatorPage() {
    }

    public static void disableRNNavigatorPage() {
    }

    public static void enableRNOptimizedPath() {
    }

    public static void disableRNOptimizedPath() {
    }
}
