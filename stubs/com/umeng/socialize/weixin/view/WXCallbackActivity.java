// Stand-in for Umeng share and social login (not served here): WeChat, standing in for itself, calls
// the app's wxapi.WXEntryActivity (this class) back with the share's result; only the members
// lorbedor calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry that WeChat calls back with a share result (extra errCode: 0 shared, -2 cancelled, other
 * codes failed); it hands the result to the share that is waiting for it and closes.
 */
public class WXCallbackActivity extends Activity {
    private static SHARE_MEDIA sPlatform;
    private static UMShareListener sListener;

    /** The share that WeChat will answer. */
    public static void await(SHARE_MEDIA platform, UMShareListener listener) {
        sPlatform = platform;
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareListener listener = sListener;
        sListener = null;
        Bundle extras = getIntent().getExtras();
        if (listener != null && extras != null && extras.get("errCode") != null) {
            int code = Integer.parseInt(String.valueOf(extras.get("errCode")));
            if (code == 0) {
                listener.onResult(sPlatform);
            } else if (code == -2) {
                listener.onCancel(sPlatform);
            } else {
                listener.onError(sPlatform, new IllegalStateException("WeChat error " + code));
            }
        }
        finish();
    }
}
