// Stand-in for Umeng share and social login (not served here): no platform app can be reached here; signing in with WeChat hands back the account the user picks there (chosenWeixinUser), other platforms end in onError; only the members lorbedor calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    /** The WeChat account that the user picks in WeChat, as Umeng's profile map names its fields. */
    public static final Map<String, String> chosenWeixinUser = new HashMap<>();

    static {
        chosenWeixinUser.put("unionid", "wx-ada");
        chosenWeixinUser.put("openid", "wx-open-ada");
        chosenWeixinUser.put("screen_name", "Ada");
        chosenWeixinUser.put("gender", "2");
    }

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null && platform == SHARE_MEDIA.WEIXIN) {
            listener.onComplete(platform, ACTION_AUTHORIZE, new HashMap<String, String>());
        } else if (listener != null) {
            listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException(platform + " is not available"));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null && platform == SHARE_MEDIA.WEIXIN) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(chosenWeixinUser));
        } else if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not available"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
