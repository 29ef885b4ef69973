/*
 * Collects share content through a Builder and sends it either through the Umeng social SDK to one
 * platform or, for any other choice, as a plain-text ACTION_SEND intent. A caller builds an
 * instance once from an Activity and then calls share with a SharePlatForm flag, which picks the
 * SDK path or the intent path. On the SDK path, image, music and video media are attached in a
 * fixed order. Results come back through ShareListener, which forwards success or failure to the
 * optional ShareCallback and shows a toast.
 */
package com.lorbedor.presentation.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.dalteza.assist.Toastor;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import java.lang.ref.WeakReference;

public class ShareUtil {

    private Activity mContext;
    private String mTitle;
    private String mText;
    private String mUrl;
    private String mImageUrl;
    private int mImageId;
    private String mImageLocalPath;
    private Bitmap mBitmap;
    private String mAudioUrl;
    private String mAudioThumb;
    private String mAudioTitle;
    private String mVideoUrl;
    private ShareCallback mShareCallback;
    /**
     * This value is set by the caller and only read back, where it becomes the "from" extra of the
     * fallback intent.
     */
    private final int mShareFrom;

    public int getShareFrom() {
        return mShareFrom;
    }

    /**
     * Copies the builder's fields once, so later builder changes do not affect this instance. An
     * empty title is replaced by the share string resource, while an empty url leaves mUrl null.
     */
    private ShareUtil(Builder builder) {
        mContext = builder.mContext;
        if (!TextUtils.isEmpty(builder.mTitle))
            mTitle = builder.mTitle;
        else
            mTitle = ResUtil.getStringRes(R.string.share);
        mText = builder.mText;
        if (!TextUtils.isEmpty(builder.mUrl))
            mUrl = builder.mUrl;
        mImageUrl = builder.mImageUrl;
        mBitmap = builder.mBitmap;
        mImageLocalPath = builder.mImageLocalPath;
        mImageId = builder.mImageId;
        mAudioUrl = builder.mAudioUrl;
        mAudioThumb = builder.mAudioThumb;
        mAudioTitle = builder.mAudioTitle;
        mVideoUrl = builder.mVideoUrl;
        mShareCallback = builder.mCallback;
        mShareFrom = builder.mShareFrom;
    }

    /**
     * The setters store values without any checks and return the builder for chaining. A field
     * left unset stays null or 0, and share treats that value as absent.
     */
    public static final class Builder {

        private Activity mContext;
        private String mTitle;
        private String mText;
        private String mUrl;
        private String mImageUrl;
        private int mImageId;
        private String mImageLocalPath;
        private Bitmap mBitmap;
        private String mAudioUrl;
        private String mAudioThumb;
        private String mAudioTitle;
        private String mVideoUrl;
        private ShareCallback mCallback;
        private int mShareFrom;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder mShareFrom(int shareFrom) {
            mShareFrom = shareFrom;
            return this;
        }

        public Builder mTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder mText(String text) {
            mText = text;
            return this;
        }

        public Builder mUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder mImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }

        public Builder mImageLocalPath(String imageLocalPath) {
            mImageLocalPath = imageLocalPath;
            return this;
        }

        public Builder mImageId(int imageId) {
            mImageId = imageId;
            return this;
        }

        public Builder mBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        public Builder mAudioUrl(String audioUrl) {
            mAudioUrl = audioUrl;
            return this;
        }

        public Builder mAudioThumb(String audioThumb) {
            mAudioThumb = audioThumb;
            return this;
        }

        public Builder mAudioTitle(String audioTitle) {
            mAudioTitle = audioTitle;
            return this;
        }

        public Builder mVideoUrl(String videoUrl) {
            mVideoUrl = videoUrl;
            return this;
        }

        public Builder mShareCallback(ShareCallback callback) {
            mCallback = callback;
            return this;
        }

        public ShareUtil build() {
            return new ShareUtil(this);
        }
    }
    

    /**
     * Flags are tested in a fixed order and the first matching bit wins. With WECHAT=1,
     * WECHAT_CIRCLE=2, SINA=4 and QQ=8, a value of 3 shares to WeChat only and 10 shares to WeChat
     * Circle. A value of 0 (OTHER), or any value without these bits such as 16, takes the system
     * share path.
     */
    public void share(int sharePlatform) {
        if ((sharePlatform & SharePlatForm.WECHAT) != 0)
            share(SHARE_MEDIA.WEIXIN);
        else if ((sharePlatform & SharePlatForm.WECHAT_CIRCLE) != 0)
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        else if ((sharePlatform & SharePlatForm.SINA) != 0)
            share(SHARE_MEDIA.SINA);
        else if ((sharePlatform & SharePlatForm.QQ) != 0)
            share(SHARE_MEDIA.QQ);
        else
            shareOther();
    }

    private void share(SHARE_MEDIA sharePlatform) {
        // Each share creates a new ShareListener around the callback that was set at build time.
        ShareAction shareAction = new ShareAction(mContext)
                .setPlatform(sharePlatform)
                .setCallback(new ShareListener(mShareCallback));
        // The target URL is set here for every platform when it is present, and the branch below
        // may set it again with the same value.
        if (!TextUtils.isEmpty(mUrl))
            shareAction.withTargetUrl(mUrl);

        shareAction.withTitle(mTitle);
        shareAction.withText(mText);
        UMImage image = null;
        // Only one image source is used, in this order: resource id above 0, then local file path,
        // then remote URL, then bitmap. For example, when both mImageId 5 and mBitmap are set, the
        // bitmap is ignored.
        if (mImageId > 0) {
            image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), mImageId));
        } else if (!TextUtils.isEmpty(mImageLocalPath)) {
            image = new UMImage(mContext, BitmapFactory.decodeFile(mImageLocalPath));
        } else if (!TextUtils.isEmpty(mImageUrl)) {
            image = new UMImage(mContext, mImageUrl);
        } else if (mBitmap != null) {
            image = new UMImage(mContext, mBitmap);
        }

        // WeChat Circle gets a default link image when a URL exists but no image was chosen, and
        // it uses the title as its text when mText is empty.
        if (sharePlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (image == null && !TextUtils.isEmpty(mUrl)) {
                image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_link_wechat_circle));
            }
            if (TextUtils.isEmpty(mText) && !TextUtils.isEmpty(mTitle)) {
                shareAction.withText(mTitle);
            }
        } else if (!TextUtils.isEmpty(mUrl)) {
            if (image == null && !TextUtils.isEmpty(mUrl)) {
                image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_link_wechat_circle));
            }
            shareAction.withText(mTitle);
            shareAction.withTargetUrl(mUrl);
        }
        if (image != null)
            shareAction.withMedia(image);
        
        // Music is attached only when the audio URL is not empty. Its title and thumbnail are
        // optional, and the thumbnail is built from the mAudioThumb URL string.
        if (!TextUtils.isEmpty(mAudioUrl)) {
            UMusic music = new UMusic(mAudioUrl);
            if (!TextUtils.isEmpty(mAudioTitle))
                music.setTitle(mAudioTitle);
            if (!TextUtils.isEmpty(mAudioThumb)) {
                UMImage thumb = new UMImage(mContext,mAudioThumb);
                music.setThumb(thumb);
            }
            shareAction.withMedia(music);
        }
        
        if (!TextUtils.isEmpty(mVideoUrl)) {
            UMVideo video = new UMVideo(mVideoUrl);
            shareAction.withMedia(video);
        }
        
        shareAction.share();
    }
    
    /**
     * Bypasses the SDK and starts a plain-text ACTION_SEND from mContext, carrying the composed
     * content and the share source code.
     */
    private void shareOther() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        shareIntent.putExtra("from", getShareFrom());
        shareIntent.setType("text/plain");
        mContext.startActivity(shareIntent);
    }
 
    /**
     * Joins the title, the text and a labelled link with spaces and always ends with the
     * share_from string. For example, title "A", empty text and url "u" give "A " followed by the
     * link label, ": u", a newline and the share_from text.
     */
    private String getShareContent() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle))
            sb.append(mTitle).append(" ");
        if (!TextUtils.isEmpty(mText))
            sb.append(mText).append(" ");
        if (!TextUtils.isEmpty(mUrl))
            sb.append(mContext.getString(R.string.link)).append(": ").append(mUrl).append("\n");
        sb.append(mContext.getString(R.string.share_from_lorbedor));
        return sb.toString();
    }

    /**
     * The values are bit flags for share(int), except OTHER, which is 0 and so matches no bit
     * test.
     */
    public static class SharePlatForm{
        public static final int WECHAT = 1;
        public static final int WECHAT_CIRCLE = WECHAT << 1;
        public static final int SINA = WECHAT_CIRCLE << 1;
        public static final int QQ = WECHAT_CIRCLE << 2;
        public static final int OTHER = 0;
    }

    public static class ShareListener implements UMShareListener{

        /**
         * The weak reference lets the callback's owner be collected while the SDK still holds this
         * listener. A collected callback gets no call, but the toast still shows.
         */
        private WeakReference<ShareCallback> mWeakReference;
        public ShareListener(ShareCallback callback){
            mWeakReference = new WeakReference<ShareUtil.ShareCallback>(callback);
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShareCallback callback = mWeakReference.get();
            if (callback != null)
            {
                callback.onSuccess();
            }
            Toastor.showToast(LorbedorApp.getContext(), ResUtil.getStringRes(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShareCallback callback = mWeakReference.get();
            if (callback != null)
            {
                callback.onFail();
            }
            Toastor.showToast(LorbedorApp.getContext(), ResUtil.getStringRes(R.string.share_failure));
        }

        /**
         * A cancel only shows a toast, because ShareCallback has no cancel method.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toastor.showToast(LorbedorApp.getContext(), ResUtil.getStringRes(R.string.share_cancel));
        }
    }

    /**
     * onSuccess is called from ShareListener.onResult and onFail from ShareListener.onError.
     */
    public interface ShareCallback {
        void onSuccess();
        void onFail();
    }
    
}
