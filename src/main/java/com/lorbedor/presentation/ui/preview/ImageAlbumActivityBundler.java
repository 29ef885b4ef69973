/*
 * Carries ImageAlbumActivity's three arguments through an Intent. Builder collects them, writes
 * each non-null one into a Bundle under the Keys names, and starts the activity with flags,
 * optional options and transition animations. Parser reads the same keys back, and its into method
 * copies the present ones onto the activity's fields. saveState and restoreState handle no fields
 * for this activity. Builder and Parser share only the Keys strings, so a key must stay identical
 * on both sides.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ImageAlbumActivity, and saves and restores its
 * state fields.
 */
public class ImageAlbumActivityBundler {
    /**
     * Passed as the tag argument of Utils.silentCast.
     */
    public static final String TAG = "ImageAlbumActivityBundler";

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ID = "m_from_id";
        String M_IMAGES = "m_images";
    }

    /**
     * Saves nothing. It returns the given Bundle, or a new empty one when given null, so the
     * result is never null.
     */
    public static Bundle saveState(ImageAlbumActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored. A null state just returns early.
     */
    public static void restoreState(ImageAlbumActivity target, Bundle state) {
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
        // A null Intent gives a Parser over null. Every has* method then returns false and every
        // getter returns null instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class mFromClass;
        private String mFromId;
        private ArrayList<PreviewImage> mImages;
        /**
         * Flags accumulate by OR, so addFlag(A) followed by addFlag(B) sets both. The default of
         * zero means no flags.
         */
        private int flags;
        /**
         * The enter and exit animation ids both default to 0. Passed to overridePendingTransition,
         * 0 means no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        public Builder mImages(ArrayList<PreviewImage> mImages) {
            this.mImages = mImages;
            return this;
        }

        public Builder addFlag(int flag) {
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
            // A null argument is left out of the Bundle entirely. Parser.has* then reports it
            // absent and into leaves that target field unchanged.
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromId != null) {
                bundle.putString(Keys.M_FROM_ID, mFromId);
            }
            if (mImages != null) {
                // putParcelableArrayList only accepts lists of Parcelable elements, so this line
                // compiles only because PreviewImage is Parcelable.
                bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImageAlbumActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is passed to startActivity only when one was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so starting from any other
            // Context skips the animations.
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

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // The stored Serializable is cast to Class through Utils.silentCast, with null as the
            // fallback value.
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMFromId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
        }

        public String mFromId() {
            // Returns null both when the Bundle is missing and when the key is absent. Use
            // hasMFromId to tell these apart from a stored null.
            return isNull() ? null : bundle.getString(Keys.M_FROM_ID);
        }

        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<PreviewImage> mImages() {
            return isNull() ? null : bundle.<PreviewImage>getParcelableArrayList(Keys.M_IMAGES);
        }

        public void into(ImageAlbumActivity target) {
            // Copies only the keys that are present, so a target field keeps its current value
            // when its key is absent.
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMFromId()) {
                target.mFromId = mFromId();
            }
            if (hasMImages()) {
                target.mImages = mImages();
            }
        }
    }
}
