/*
 * Packs CreateProjectActivity's two launch arguments, a can-change flag and a company id, into
 * Intent extras and reads them back. Builder.bundle() writes only the values that were set.
 * start() puts them into an Intent with the accumulated flags and any options, and applies a
 * transition when started from an Activity. Parser.into() copies each present key onto the
 * activity and leaves absent ones at their current values.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of CreateProjectActivity, and saves and restores its
 * state fields.
 */
public class CreateProjectActivityBundler {
    public static final String TAG = "CreateProjectActivityBundler";

    /**
     * Key strings that bundle() and the Parser share; they must match for values to survive the
     * trip.
     */
    public interface Keys {
        String CAN_CHANGE = "can_change";
        String COMPANY_ID = "company_id";
    }

    /**
     * Writes nothing from target; a null state is replaced by a new empty Bundle, so the result is
     * never null.
     */
    public static Bundle saveState(CreateProjectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is read; a null state returns immediately.
     */
    public static void restoreState(CreateProjectActivity target, Bundle state) {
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
        // No Intent and no extras both give a Parser with a null bundle.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed to tell "not given" apart from false.
         */
        private Boolean canChange;
        private String companyId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder canChange(boolean canChange) {
            this.canChange = canChange;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine by OR, so repeated calls accumulate.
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
            if (canChange != null) {
                bundle.putBoolean(Keys.CAN_CHANGE, canChange);
            }
            // A null companyId is left out rather than stored, so hasCompanyId() on the reading
            // side is false.
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateProjectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the pending transition; 0 for either resource means no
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

        public boolean hasCanChange() {
            return !isNull() && bundle.containsKey(Keys.CAN_CHANGE);
        }

        public boolean canChange(boolean defaultValue) {
            // A bundle without can_change makes canChange(true) return true, and a null bundle
            // does the same.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.CAN_CHANGE, defaultValue);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            // Null both for a missing bundle and for a missing key.
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * For example, extras from build().canChange(false).bundle() set target.canChange to false
         * and leave target.companyId untouched, because no company_id key was written.
         */
        public void into(CreateProjectActivity target) {
            if (hasCanChange()) {
                target.canChange = canChange(target.canChange);
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
        }
    }
}
