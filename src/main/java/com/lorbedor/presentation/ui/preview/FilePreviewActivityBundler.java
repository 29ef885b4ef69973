/*
 * Moves FilePreviewActivity's two inputs, a PreviewFile and mFrom, in and out of Bundles. Builder
 * collects the values and launch settings and starts the activity. Parser reads the intent extras
 * and copies them into the activity's fields. saveState and restoreState carry the same fields
 * across recreation. Intent extras use the names in Keys, while saved state uses the field names,
 * so a bundle made by one pair of methods cannot be read by the other.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public class FilePreviewActivityBundler {

    public static final String TAG = "FilePreviewActivityBundler";

    /**
     * Save state to bundle
     */
    public static Bundle saveState(FilePreviewActivity aActivity, Bundle aOutState) {
        // A null outState gets a fresh Bundle, so the caller always receives a Bundle back.
        if (aOutState == null) {
            aOutState = new Bundle();
        }
        if (aActivity.mPreviewFile != null) {
            aOutState.putParcelable("mPreviewFile", aActivity.mPreviewFile);
        }
        // mFrom is written every time, so restoreState falls back to the activity's current value
        // only for bundles that were not made here.
        aOutState.putInt("mFrom", aActivity.mFrom);
        return aOutState;
    }

    public static void restoreState(FilePreviewActivity aActivity, Bundle aInState) {
        if (aInState == null) {
            return;
        }
        // If the key is absent, the current mPreviewFile is left as it is rather than cleared.
        if (aInState.containsKey("mPreviewFile")) {
            aActivity.mPreviewFile = aInState.getParcelable("mPreviewFile");
        }
        aActivity.mFrom = aInState.getInt("mFrom", aActivity.mFrom);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle aBundle) {
        return new Parser(aBundle);
    }

    public static Parser parse(Intent aIntent) {
        // A null intent, or an intent with no extras, gives a Parser whose isNull is true, so
        // every getter returns its default instead of throwing.
        return aIntent == null ? new Parser(null) : parse(aIntent.getExtras());
    }

    public static class Builder {

        private PreviewFile mPreviewFile;
        /**
         * Boxed so that a value never set can be told apart from 0 and kept out of the bundle.
         */
        private Integer mFrom;

        private int flags;
        private Bundle options;

        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mPreviewFile(PreviewFile aValue) {
            mPreviewFile = aValue;
            return this;
        }

        public Builder mFrom(int aValue) {
            mFrom = aValue;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags build up with bitwise OR, so adding the same flag twice changes nothing.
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
            if (mPreviewFile != null) {
                    bundle.putParcelable(Keys.M_PREVIEW_FILE, mPreviewFile);
            }
            if (mFrom != null) {
                    bundle.putInt(Keys.M_FROM, mFrom);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FilePreviewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the built-up set, which is 0 if no flag
            // was added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only when the context is an Activity; if both animation
            // ids are left at 0, the new screen opens with no animation.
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

        public boolean hasMPreviewFile() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_FILE);
        }

        public PreviewFile mPreviewFile() {
            return isNull() ? null
                    : (PreviewFile) bundle.getParcelable(Keys.M_PREVIEW_FILE);
        }

        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        /**
         * Returns aDefault when there is no bundle or the bundle has no M_FROM entry.
         */
        public int mFrom(int aDefault) {
            return isNull() ? aDefault : bundle.getInt(Keys.M_FROM, aDefault);
        }

        /**
         * Only keys that are present are copied, so fields missing from the bundle keep their
         * current values.
         */
        public void into(FilePreviewActivity aActivity) {
            if (hasMPreviewFile()) {
                aActivity.mPreviewFile = mPreviewFile();
            }
            if (hasMFrom()) {
                aActivity.mFrom = mFrom(aActivity.mFrom);
            }
        }
    }

    public interface Keys {
        String M_PREVIEW_FILE = "m_preview_file";
        String M_FROM = "m_from";
    }
}
