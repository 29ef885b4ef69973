// Stand-in for Umeng share and social login (not served here): a share is taken as the user
// sharing there; WeChat answers through the app's wxapi.WXEntryActivity, other platforms (QQ)
// through the listener's result; only the members lorbedor calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mTargetUrl;
    private String mTitle;
    private String mText;
    private Object mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        mMedia = music;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        mMedia = video;
        return this;
    }

    /**
     * The user shares on the platform, which reports the share back.
     */
    public void share() {
        if (mPlatform == SHARE_MEDIA.WEIXIN || mPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // The user shares in WeChat, which calls the app's wxapi.WXEntryActivity back.
            WXCallbackActivity.await(mPlatform, mListener);
            mActivity.startActivity(new Intent().setClassName(mActivity.getPackageName(),
                    mActivity.getPackageName() + ".wxapi.WXEntryActivity").putExtra("errCode", 0));
        } else if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
