/*
 * Packs the launch arguments of ColleagueTaskListActivity into an Intent and unpacks them again.
 * Builder collects a company, a colleague and a subordinate flag and writes only the ones that
 * were set into a Bundle. start() launches the activity with that Bundle as extras, together with
 * the collected flags, any options and a transition. On the receiving side parse() wraps the
 * extras in a Parser, and its into() copies each present key onto the activity's fields. The Keys
 * strings are the contract between both sides, so renaming one on only one side breaks reading.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

/**
 * Builds and reads the launch Intent extras of ColleagueTaskListActivity, and saves and restores
 * its state fields.
 */
public class ColleagueTaskListActivityBundler {
    public static final String TAG = "ColleagueTaskListActivityBundler";

    /**
     * Extra names that Builder.bundle() and Parser both use; a value only survives the round trip
     * if both sides use the same string.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_COLLEAGUE = "m_colleague";
        String IS_SUBORDINATE = "is_subordinate";
    }

    /**
     * Returns the given bundle, or a new empty one when state is null, so the result is never
     * null; no field of target is written into it.
     */
    public static Bundle saveState(ColleagueTaskListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns at once on a null state; a non-null state is not read either.
     */
    public static void restoreState(ColleagueTaskListActivity target, Bundle state) {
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
        // A null Intent, or one without extras (getExtras() then gives null), yields a Parser
        // whose isNull() is true, so every accessor falls back to its default instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Company mCompany;
        private Contact mColleague;
        /**
         * Boxed so that "never set" (null) differs from false; bundle() writes the key only when a
         * value was given.
         */
        private Boolean isSubordinate;
        /**
         * OR-accumulated by addFlag and applied in intent(); 0 means no flags.
         */
        private int flags;
        /**
         * Both stay 0 unless set; start() passes them to overridePendingTransition, where 0 means
         * no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mColleague(Contact mColleague) {
            this.mColleague = mColleague;
            return this;
        }

        public Builder isSubordinate(boolean isSubordinate) {
            this.isSubordinate = isSubordinate;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bits only add up: addFlag(FLAG_ACTIVITY_NEW_TASK) then
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) leaves both set, and no call removes one.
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
         * Builds a new Bundle on each call holding only the values that were set, so an unset
         * extra stays absent rather than being stored as null or false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mColleague != null) {
                bundle.putParcelable(Keys.M_COLLEAGUE, mColleague);
            }
            if (isSubordinate != null) {
                bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ColleagueTaskListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new Intent's flags with the accumulated value instead of
            // merging.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when started from an Activity; from any other
            // Context no transition is set.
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

        /**
         * True when built from a null Bundle; every accessor checks this first, so a missing
         * Bundle reads as having no keys.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMColleague() {
            return !isNull() && bundle.containsKey(Keys.M_COLLEAGUE);
        }

        public Contact mColleague() {
            return isNull() ? null : (Contact) bundle.getParcelable(Keys.M_COLLEAGUE);
        }

        public boolean hasIsSubordinate() {
            return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
        }

        public boolean isSubordinate(boolean defaultValue) {
            // Gives defaultValue when there is no bundle or no such key; with an empty bundle,
            // isSubordinate(true) returns true.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
        }

        /**
         * Copies only keys present in the bundle and leaves other fields as they were.
         * isSubordinate is read with the field's current value as default, which is never used
         * here because hasIsSubordinate() has already confirmed the key.
         */
        public void into(ColleagueTaskListActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMColleague()) {
                target.mColleague = mColleague();
            }
            if (hasIsSubordinate()) {
                target.isSubordinate = isSubordinate(target.isSubordinate);
            }
        }
    }
}
