/*
 * Carries the boolean mIsNew into CreateCompanyActivity in two ways. As a launch extra, a Builder
 * puts it under Keys.M_IS_NEW and a Parser copies it back through into(). Across recreation,
 * saveState and restoreState write it under the separate key "mIsNew". The two key sets never
 * meet, so a value in saved state is not read as a launch extra, nor the other way round. On a
 * missing key, each reader keeps the activity's current field value.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of CreateCompanyActivity, and saves and restores its
 * state fields.
 */
public class CreateCompanyActivityBundler {
    public static final String TAG = "CreateCompanyActivityBundler";

    public interface Keys {
        /**
         * Launch-extra name; saved state uses "mIsNew" instead, so the two must not be confused
         * when reading a Bundle.
         */
        String M_IS_NEW = "m_is_new";
    }

    public static Bundle saveState(CreateCompanyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // Stores the current flag so that restoreState can put it back after the activity is
        // recreated.
        state.putBoolean("mIsNew", target.mIsNew);
        return state;
    }

    public static void restoreState(CreateCompanyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // The current field value is the default, so a Bundle without "mIsNew" leaves the field as
        // it was.
        target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent, or one without extras, gives a Parser whose isNull() is true, and
        // mIsNew(default) then returns the default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from false; only a set value is written by
         * bundle().
         */
        private Boolean mIsNew;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mIsNew(boolean mIsNew) {
            this.mIsNew = mIsNew;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine by OR: 0x8 then 0x20 gives 0x28.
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
            // Unset leaves the key absent, so on the receiving side hasMIsNew() is false and
            // into() changes nothing.
            if (mIsNew != null) {
                bundle.putBoolean(Keys.M_IS_NEW, mIsNew);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateCompanyActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with exactly those gathered here.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when given, go to the two-argument startActivity overload.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the transition; with both resources at 0 Android shows
            // no animation.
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

        public boolean hasMIsNew() {
            // True only for a non-null bundle that has the key, even if the stored value is false.
            return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
        }

        public boolean mIsNew(boolean defaultValue) {
            // Returns the default both when there is no bundle and when the key is missing;
            // getBoolean also falls back to it if the key holds a non-boolean.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_NEW, defaultValue);
        }

        public void into(CreateCompanyActivity target) {
            if (hasMIsNew()) {
                // The field's own value is the fallback, so the result is the stored boolean
                // whenever hasMIsNew() held.
                target.mIsNew = mIsNew(target.mIsNew);
            }
        }
    }
}
