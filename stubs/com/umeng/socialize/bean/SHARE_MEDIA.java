// Stand-in for Umeng share and social login (not served here): no platform SDK or app can be reached here, so every share and login ends in onError; only the members lorbedor calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ
}
