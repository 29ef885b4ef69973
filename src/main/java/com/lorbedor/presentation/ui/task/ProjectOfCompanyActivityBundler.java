/*
 * Moves a company id, a company name and an enable flag into ProjectOfCompanyActivity, either as
 * launch extras or as saved state. Builder.bundle writes the extras under the snake_case names in
 * Keys, and Parser.into reads them back into the activity's fields. saveState and restoreState use
 * a separate set of keys named after the fields. A saved-state bundle therefore cannot be read by
 * Parser, and launch extras cannot be read by restoreState. Every copy skips absent values, so the
 * target's current values act as defaults.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of ProjectOfCompanyActivity, and saves and restores
 * its state fields.
 */
public class ProjectOfCompanyActivityBundler {
    public static final String TAG = "ProjectOfCompanyActivityBundler";

    public interface Keys {
        /**
         * Extra keys shared by Builder.bundle and Parser. They differ from the field-name keys
         * used by saveState and restoreState.
         */
        String COMPANY_ID = "company_id";
        String COMPANY_NAME = "company_name";
        String IS_ENABLE = "is_enable";
    }

    /**
     * Null strings are left out, so restoreState later keeps the target's current value for them.
     */
    public static Bundle saveState(ProjectOfCompanyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        if (target.companyName != null) {
            state.putString("companyName", target.companyName);
        }
        // Always written, even when the value is false, so a restore after a save always sets
        // isEnable.
        state.putBoolean("isEnable", target.isEnable);
        return state;
    }

    public static void restoreState(ProjectOfCompanyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // containsKey guards each string, so a missing key does not overwrite an existing value
        // with null.
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey("companyName")) {
            target.companyName = state.getString("companyName");
        }
        // The current value is the default. A bundle without isEnable leaves the field unchanged.
        target.isEnable = state.getBoolean("isEnable", target.isEnable);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one whose getExtras is null, gives a Parser whose isNull is true. Its
     * has-checks then return false and its getters return null or the given default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String companyId;
        private String companyName;
        /**
         * Boxed so that null can mean "not set". Only an explicit isEnable call puts the key, and
         * then Parser.hasIsEnable is true even for false.
         */
        private Boolean isEnable;
        /**
         * Flags are combined with bitwise OR and applied with setFlags, which replaces any flags
         * on the new Intent.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder isEnable(boolean isEnable) {
            this.isEnable = isEnable;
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
         * Each value is added only when set. For example, companyId("7") alone yields a bundle
         * whose single key is company_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (companyName != null) {
                bundle.putString(Keys.COMPANY_NAME, companyName);
            }
            if (isEnable != null) {
                bundle.putBoolean(Keys.IS_ENABLE, isEnable);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOfCompanyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were set. The transition override runs after
         * the start, only for an Activity context, and with 0 for any animation that was not set.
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

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            // Returns null both when the bundle is null and when the key is absent.
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasCompanyName() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_NAME);
        }

        public String companyName() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_NAME);
        }

        public boolean hasIsEnable() {
            return !isNull() && bundle.containsKey(Keys.IS_ENABLE);
        }

        public boolean isEnable(boolean defaultValue) {
            // Falls back to defaultValue when the bundle is null or the key is missing.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_ENABLE, defaultValue);
        }

        /**
         * Copies only the keys that are present. For example, extras holding only is_enable=false
         * set isEnable to false and leave companyId and companyName untouched.
         */
        public void into(ProjectOfCompanyActivity target) {
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasCompanyName()) {
                target.companyName = companyName();
            }
            if (hasIsEnable()) {
                // The current value is passed as the default, so the field keeps it if the stored
                // value cannot be read as a boolean.
                target.isEnable = isEnable(target.isEnable);
            }
        }
    }
}
