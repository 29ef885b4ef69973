// Stand-in for the Xiaomi account SDK (see XiaomiOAuthorize): the token of the picked account.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
    private final String mAccessToken;

    XiaomiOAuthResults(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getMacKey() {
        return "";
    }

    public String getMacAlgorithm() {
        return "HmacSHA1";
    }
}
