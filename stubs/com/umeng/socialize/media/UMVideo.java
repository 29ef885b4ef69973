// Stand-in for Umeng share and social login (not served here): no platform SDK or app can be reached here, so every share and login ends in onError; only the members lorbedor calls.
package com.umeng.socialize.media;

public class UMVideo {
    private final String mUrl;

    public UMVideo(String url) {
        mUrl = url;
    }
}
