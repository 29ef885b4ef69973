/*
 * Moves ImagePreviewActivity's inputs, a list of PreviewImage, the index mIndex and mFrom, in and
 * out of Bundles. Builder fills intent extras under the Keys names and can start the activity with
 * flags, options and transition animations. Parser reads those extras back and writes them into
 * the activity. saveState and restoreState keep the same three fields across recreation, under the
 * field names instead.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class ImagePreviewActivityBundler {

    public static final String TAG = "ImagePreviewActivityBundler";

    /**
     * Save state to bundle
     */
    public static Bundle saveState(ImagePreviewActivity aActivity, Bundle aOutState) {
        if (aOutState == null) {
            aOutState = new Bundle();
        }
        // A null list is left out, so after restoreState the activity keeps whatever list it
        // already had.
        if (aActivity.mImages != null) {
            aOutState.putParcelableArrayList("mImages", aActivity.mImages);
        }
        // Both ints are always written, even when they are 0.
        aOutState.putInt("mIndex", aActivity.mIndex);
        aOutState.putInt("mFrom", aActivity.mFrom);
        return aOutState;
    }

    public static void restoreState(ImagePreviewActivity aActivity, Bundle aInState) {
        if (aInState == null) {
            return;
        }
        if (aInState.containsKey("mImages")) {
            // When present, the saved list object replaces the activity's list as a whole; it is
            // not merged into it.
            aActivity.mImages = aInState.getParcelableArrayList("mImages");
        }
        aActivity.mIndex = aInState.getInt("mIndex", aActivity.mIndex);
        aActivity.mFrom = aInState.getInt("mFrom", aActivity.mFrom);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle aBundle) {
        return new Parser(aBundle);
    }

    public static Parser parse(Intent aIntent) {
        // A null intent, or one without extras, gives an empty Parser whose getters return null or
        // the caller's default.
        return aIntent == null ? new Parser(null) : parse(aIntent.getExtras());
    }

    public static class Builder {

        private ArrayList<PreviewImage> mImages;
        /**
         * Boxed, like mFrom, so that an index never set is left out of the bundle; an explicit 0
         * is still written.
         */
        private Integer mIndex;
        private Integer mFrom;

        private int flags;
        private Bundle options;

        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mImages(ArrayList<PreviewImage> aValue) {
            mImages = aValue;
            return this;
        }

        public Builder mIndex(int aValue) {
            mIndex = aValue;
            return this;
        }

        public Builder mFrom(int aValue) {
            mFrom = aValue;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are combined with OR; to clear them you need a new Builder.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int aEnterAnimRes) {
            this.enterAnimRes = aEnterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int aExitAnimRes) {
            this.exitAnimRes = aExitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mImages != null) {
                    // The list goes in as an ArrayList of Parcelables, so each PreviewImage must
                    // be Parcelable for the extras to be written.
                    bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }
            if (mIndex != null) {
                    bundle.putInt(Keys.M_INDEX, mIndex);
            }
            if (mFrom != null) {
                    bundle.putInt(Keys.M_FROM, mFrom);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtras(bundle());
            // Any flags already on the intent are replaced by the flags gathered in addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Without an Activity context, no transition is overridden and the animation ids are
            // ignored.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle aBundle) {
            this.bundle = aBundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        /**
         * The raw ArrayList cast gives the declared element type without checking the elements;
         * the result is null when there is no bundle or no M_IMAGES entry.
         */
        public ArrayList<PreviewImage> mImages() {
            return isNull() ? null
                    : (ArrayList) bundle.getParcelableArrayList(Keys.M_IMAGES);
        }

        public boolean hasMIndex() {
            return !isNull() && bundle.containsKey(Keys.M_INDEX);
        }

        /**
         * For example, mIndex(0) returns 0 when M_INDEX is missing and 3 when the bundle holds
         * M_INDEX=3.
         */
        public int mIndex(int aDefault) {
            return isNull() ? aDefault : bundle.getInt(Keys.M_INDEX, aDefault);
        }

        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        public int mFrom(int aDefault) {
            return isNull() ? aDefault : bundle.getInt(Keys.M_FROM, aDefault);
        }

        /**
         * Each key is checked before it is copied; a bundle holding only M_INDEX=2 sets mIndex to
         * 2 and leaves mImages and mFrom unchanged.
         */
        public void into(ImagePreviewActivity aActivity) {
            if (hasMImages()) {
                aActivity.mImages = mImages();
            }
            if (hasMIndex()) {
                aActivity.mIndex = mIndex(aActivity.mIndex);
            }
            if (hasMFrom()) {
                aActivity.mFrom = mFrom(aActivity.mFrom);
            }
        }
    }

    public interface Keys {
        String M_IMAGES = "m_images";
        String M_INDEX = "m_index";
        String M_FROM = "m_from";
    }
}
