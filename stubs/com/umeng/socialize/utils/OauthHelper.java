// Stand-in for Umeng share and social login (not served here): no platform SDK or app can be reached here, so every share and login ends in onError; only the members lorbedor calls.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class OauthHelper {

    private OauthHelper() {
    }

    /**
     * No platform has authorized this app here.
     */
    public static boolean isAuthenticatedAndTokenNotExpired(Context context, SHARE_MEDIA platform) {
        return false;
    }
}
