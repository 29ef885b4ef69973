/*
 * Builder collects the two url arguments along with launch flags, transition animations and start
 * options. It writes the non-null urls under the Keys names and can build an Intent or start the
 * activity directly. Parser reads the same keys back, and into copies the present ones onto the
 * activity. The Keys strings are the contract between both sides, so renaming one stops intents
 * built with the old name from being read. saveState only guarantees a Bundle, and restoreState
 * reads nothing from it.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of VideoPlayerActivity, and saves and restores its
 * state fields.
 */
public class VideoPlayerActivityBundler {
    public static final String TAG = "VideoPlayerActivityBundler";

    public interface Keys {
        String M_VIDEO_URL = "m_video_url";
        String M_THUMB_IMAGE_URL = "m_thumb_image_url";
    }

    /**
     * Returns the given bundle unchanged, or a new empty one for null, so a caller can always
     * write into the result.
     */
    public static Bundle saveState(VideoPlayerActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(VideoPlayerActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or an intent without extras, yields a Parser whose isNull is true. Its
        // has methods then return false and its getters return null instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mVideoUrl;
        private String mThumbImageUrl;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mVideoUrl(String mVideoUrl) {
            this.mVideoUrl = mVideoUrl;
            return this;
        }

        public Builder mThumbImageUrl(String mThumbImageUrl) {
            this.mThumbImageUrl = mThumbImageUrl;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so calls accumulate: adding 1 and then 4 gives 5, and
            // adding 1 again still gives 5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null argument is left out of the bundle rather than stored, so the Parser's has
            // check reports it as absent.
            if (mVideoUrl != null) {
                bundle.putString(Keys.M_VIDEO_URL, mVideoUrl);
            }
            if (mThumbImageUrl != null) {
                bundle.putString(Keys.M_THUMB_IMAGE_URL, mThumbImageUrl);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity. A plain Context starts the screen without
            // it, and unset animation ids stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMVideoUrl() {
            return !isNull() && bundle.containsKey(Keys.M_VIDEO_URL);
        }

        public String mVideoUrl() {
            return isNull() ? null : bundle.getString(Keys.M_VIDEO_URL);
        }

        public boolean hasMThumbImageUrl() {
            return !isNull() && bundle.containsKey(Keys.M_THUMB_IMAGE_URL);
        }

        public String mThumbImageUrl() {
            return isNull() ? null : bundle.getString(Keys.M_THUMB_IMAGE_URL);
        }

        /**
         * Only keys present in the bundle overwrite the activity's fields. An argument that was
         * not passed keeps whatever value its field already held.
         */
        public void into(VideoPlayerActivity target) {
            if (hasMVideoUrl()) {
                target.mVideoUrl = mVideoUrl();
            }
            if (hasMThumbImageUrl()) {
                target.mThumbImageUrl = mThumbImageUrl();
            }
        }
    }
}
