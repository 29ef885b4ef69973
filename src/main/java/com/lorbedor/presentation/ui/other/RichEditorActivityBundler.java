/*
 * Passes four launch values to RichEditorActivity through Intent extras. Builder keeps each value
 * plus flags, transition animations and options, writes only the values that were set under the
 * Keys names, and start launches the Intent. Parser reads the extras back. into copies each key
 * that is present onto the activity's field and leaves the others at their current values.
 * saveState and restoreState carry no fields for this activity.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of RichEditorActivity, and saves and restores its
 * state fields.
 */
public class RichEditorActivityBundler {
    public static final String TAG = "RichEditorActivityBundler";

    /**
     * Builder and Parser share these names, so a rename on one side alone means the value is no
     * longer found.
     */
    public interface Keys {
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_CAN_EDIT = "m_can_edit";
        String M_CONTENT = "m_content";
    }

    /**
     * Returns the given Bundle, or a new empty one for null, without writing anything.
     */
    public static Bundle saveState(RichEditorActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(RichEditorActivity target, Bundle state) {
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
        // A null Intent gives a Parser over null, so every getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mId;
        private Class mClass;
        /**
         * A boxed Boolean, so an unset value stays null and is left out of the Bundle. The
         * primitive flags and animation fields instead start at 0.
         */
        private Boolean mCanEdit;
        private String mContent;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * The primitive argument is autoboxed, so after this call the extra is written even when
         * the value is false.
         */
        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mContent(String mContent) {
            this.mContent = mContent;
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

        /**
         * For example, with only mId set and mCanEdit(false) called, the Bundle holds m_id and
         * m_can_edit set to false, while m_class and m_content are absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mContent != null) {
                bundle.putString(Keys.M_CONTENT, mContent);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, RichEditorActivity.class);
            intent.putExtras(bundle());
            // flags already holds every value OR-ed in by addFlag, and setFlags places exactly
            // that value on the Intent.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is passed through the two-argument startActivity only when it was
            // set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the transition. Animation resources left at 0 mean no
            // animation.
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

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The key is checked first. Then the Serializable is cast to Class through silentCast,
            // which is given the field name and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(boolean defaultValue) {
            // The caller's default is returned both when the Bundle is null and when the key is
            // absent.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMContent() {
            return !isNull() && bundle.containsKey(Keys.M_CONTENT);
        }

        public String mContent() {
            // Returns null for a null Bundle or a missing key.
            return isNull() ? null : bundle.getString(Keys.M_CONTENT);
        }

        public void into(RichEditorActivity target) {
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMCanEdit()) {
                // The field's current value is passed as the default. hasMCanEdit has already
                // confirmed the key, so the stored boolean is normally what gets assigned.
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
            if (hasMContent()) {
                target.mContent = mContent();
            }
        }
    }
}
