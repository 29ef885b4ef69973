// Stand-in for Umeng share and social login (not served here): no platform SDK or app can be reached here, so every share and login ends in onError; only the members lorbedor calls.
package com.umeng.socialize.media;

public class UMusic {
    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;

    public UMusic(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
