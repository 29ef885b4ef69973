/*
 * Returns a fixed app key and secret through IAppParam; ApiServiceProxy sends the pair from its
 * IAppParam with each token refresh.
 */
package com.lorbedor.data.net.common;

/**
 * The app's key and secret.
 */
public class AppParam implements IAppParam {

    private static final String APP_KEY = "YOUR_LORBEDOR_APP_KEY";
    private static final String APP_SECRET = "YOUR_LORBEDOR_APP_SECRET";

    @Override
    public String getAppKey() {
        return APP_KEY;
    }

    @Override
    public String getAppSecret() {
        return APP_SECRET;
    }
}
