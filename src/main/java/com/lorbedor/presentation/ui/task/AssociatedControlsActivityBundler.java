/*
 * Carries AssociatedControlsActivity's five launch arguments through a Bundle. Builder writes each
 * argument that was set under its Keys name and starts the activity, and Parser reads the
 * arguments back and copies the present ones onto the activity. Builder holds the two int
 * arguments as Integer so that an unset one can be told apart from 0 and left out, and Parser
 * takes a default for each of them.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of AssociatedControlsActivity, and saves and restores
 * its state fields.
 */
public class AssociatedControlsActivityBundler {
    public static final String TAG = "AssociatedControlsActivityBundler";

    public interface Keys {
        String TYPE = "type";
        String SOURCE_TYPE = "source_type";
        String SOURCE_ID = "source_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    /**
     * Keeps no fields: returns the given Bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AssociatedControlsActivity target, Bundle state) {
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
        // A null Intent, or one with no extras, gives a Parser whose isNull is true, so getters
        // return null or their default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Null means never set, so type(0) writes the key while an untouched type writes nothing.
         */
        private Integer type;
        private Integer source_type;
        private String source_id;
        private Class mClass;
        private String mId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder source_type(int source_type) {
            this.source_type = source_type;
            return this;
        }

        public Builder source_id(String source_id) {
            this.source_id = source_id;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so two addFlag calls with different flags set both.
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
            // The Integer is unboxed only after the null check, so an unset value never throws
            // here.
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (source_type != null) {
                bundle.putInt(Keys.SOURCE_TYPE, source_type);
            }
            if (source_id != null) {
                bundle.putString(Keys.SOURCE_ID, source_id);
            }
            if (mClass != null) {
                // java.lang.Class implements Serializable, so the class object itself goes into
                // the Bundle.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AssociatedControlsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the accumulated value, which is 0 if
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
            // Only an Activity can override the transition; with both ids left at 0, no animation
            // is asked for.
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // Returns defaultValue when there is no Bundle or no such key; for example, type(-1)
            // on a Bundle without TYPE gives -1.
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasSource_type() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
        }

        public int source_type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.SOURCE_TYPE, defaultValue);
        }

        public boolean hasSource_id() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String source_id() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks hasMClass, so a missing key gives null at
            // once. A present value is passed to Utils.silentCast with the field name, the
            // expected type name, null and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public void into(AssociatedControlsActivity target) {
            if (hasType()) {
                // hasType has already confirmed the key, so the default, which is the field's
                // current value, matters only if the stored value is not an int, since
                // Bundle.getInt then returns the default.
                target.type = type(target.type);
            }
            if (hasSource_type()) {
                target.source_type = source_type(target.source_type);
            }
            if (hasSource_id()) {
                target.source_id = source_id();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
        }
    }
}
