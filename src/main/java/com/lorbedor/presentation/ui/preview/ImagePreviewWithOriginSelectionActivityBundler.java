/*
 * Carries the preview activity's arguments through intents and saved state. Builder collects
 * optional values, writes only those that were set into extras under Keys, and starts the activity
 * with flags, options and transition animations. Parser reads such extras back, and its into
 * method copies the keys that are present onto the activity, leaving defaults for the absent ones.
 * saveState and restoreState separately persist the list, index, class and id across recreation
 * under keys named after the fields.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ImagePreviewWithOriginSelectionActivityBundler{
    public static final String TAG = "ImagePreviewWithOriginSelectionActivityBundler";

    public interface Keys {
        String M_IMAGES = "m_images";

        String M_INDEX = "m_index";

        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_MAX_SELECT_COUNT = "m_max_select_count";

    }

    /**
     * Writes into the given bundle, or into a new one when it is null, and returns it. Null fields
     * are skipped, so restoreState then leaves them untouched; the selection limit is not saved.
     */
    public static Bundle saveState(ImagePreviewWithOriginSelectionActivity target,
                                   Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (target.mImages != null) {
            bundle.putParcelableArrayList("mImages", target.mImages);
        }
        bundle.putInt("mIndex", target.mIndex);

        if (target.mClass != null) {
            bundle.putSerializable("mClass", target.mClass);
        }

        if (target.mId != null) {
            bundle.putString("mId", target.mId);
        }


        return bundle;
    }

    public static void restoreState(final ImagePreviewWithOriginSelectionActivity target,
                                    final Bundle state) {
        if (state != null) {
            if (state.containsKey("mImages")) {
                target.mImages = state.getParcelableArrayList("mImages");
            }
            // Keeps the current index when the key is absent.
            target.mIndex = state.getInt("mIndex", target.mIndex);

            if (state.containsKey("mClass")) {
                target.mClass = (java.lang.Class) state.getSerializable("mClass");
            }

            if (state.containsKey("mId")) {
                target.mId = state.getString("mId");
            }

        }
    }

    /**
     * Wraps a possibly null bundle. Every accessor checks for null first, so a missing intent or
     * missing extras read as empty.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMImages() {
            return isNull() ? false : bundle.containsKey(Keys.M_IMAGES);
        }

        public java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> mImages() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_IMAGES);
        }

        public boolean hasMIndex() {
            return isNull() ? false : bundle.containsKey(Keys.M_INDEX);
        }

        public int mIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_INDEX, defaultValue);
        }

        public boolean hasMClass() {
            return isNull() ? false : bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent. Otherwise the stored value passes through
         * Utils.silentCast with null as its fallback.
         */
        public java.lang.Class mClass() {
            if (!hasMClass()) {
                return null;
            }

            return (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return isNull() ? false : bundle.containsKey(Keys.M_ID);
        }

        public java.lang.String mId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMMaxSelectCount() {
            return isNull() ? false : bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
        }

        public int mMaxSelectCount(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultValue);
        }

        /**
         * Only keys that are present overwrite fields; for example, extras without
         * m_max_select_count keep the activity's default limit of 9.
         */
        public void into(ImagePreviewWithOriginSelectionActivity target) {
            if (hasMImages()) {
                target.mImages = mImages();
            }

            if (hasMIndex()) {
                target.mIndex = mIndex(target.mIndex);
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }

        }

    }

    /**
     * Argument values are held as nullable types, so an unset value is left out of the bundle
     * rather than written as zero.
     */
    public static class Builder {

        private java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> mImages;

        private Integer mIndex;

        private Class mClass;

        private String mId;

        private Integer mMaxSelectCount;


        private int flags;

        private Bundle options;

        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {

        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mImages(java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> mImages) {
            this.mImages = mImages;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mIndex(int mIndex) {
            this.mIndex = mIndex;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mId(java.lang.String mId) {
            this.mId = mId;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder mMaxSelectCount(int mMaxSelectCount) {
            this.mMaxSelectCount = mMaxSelectCount;

            return this;
        }

        /**
         * Flags accumulate with OR, and intent replaces the intent's flags with the combined
         * value.
         */
        public ImagePreviewWithOriginSelectionActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder enterAnimRes(int enterRes) {
            this.enterAnimRes = enterRes;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder exitAnimRes(int exitRes) {
            this.exitAnimRes = exitRes;

            return this;
        }

        public ImagePreviewWithOriginSelectionActivityBundler.Builder options(Bundle options) {
            this.options = options;

            return this;
        }

        /**
         * For example, build().mIndex(2).mId(id) yields a bundle that holds only m_index and m_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mImages != null) {
                bundle.putParcelableArrayList(Keys.M_IMAGES, this.mImages);

            }

            if (this.mIndex != null) {
                bundle.putInt(Keys.M_INDEX, this.mIndex);

            }

            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);

            }

            if (this.mId != null) {
                bundle.putString(Keys.M_ID, this.mId);

            }

            if (this.mMaxSelectCount != null) {
                bundle.putInt(Keys.M_MAX_SELECT_COUNT, this.mMaxSelectCount);

            }


            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewWithOriginSelectionActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * When options are set, they go to the two-argument startActivity. The transition override
         * applies only when context is an Activity; if neither animation resource was set, both
         * are 0, which requests no animation.
         */
        public void start(Context context) {

            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }

        }

    }

    public static ImagePreviewWithOriginSelectionActivityBundler.Parser parse(Bundle bundle) {
        return new ImagePreviewWithOriginSelectionActivityBundler.Parser(bundle);
    }

    public static ImagePreviewWithOriginSelectionActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a Parser over null, so callers need no null check of their own.
        return intent == null ? new ImagePreviewWithOriginSelectionActivityBundler.Parser(null) : parse(intent.getExtras());
    }

    public static ImagePreviewWithOriginSelectionActivityBundler.Builder build() {
        return new ImagePreviewWithOriginSelectionActivityBundler.Builder();
    }

}
