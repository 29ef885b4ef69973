/*
 * Keeps three launch arguments under the strings in Keys: a class, an entity id and a company
 * name. The Builder writes only the values that were set, the class as a Serializable and the rest
 * as strings, and can build the Intent or start the activity with flags, options and a transition.
 * The Parser reads the values back, but into copies only the class and the entity id; the company
 * name can be written and read yet is never copied. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of CompanyListActivity, and saves and restores its
 * state fields.
 */
public class CompanyListActivityBundler {
    public static final String TAG = "CompanyListActivityBundler";

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ENTITY_ID = "m_from_entity_id";
        String M_MY_COMPANY_NAME = "m_my_company_name";
    }

    public static Bundle saveState(CompanyListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CompanyListActivity target, Bundle state) {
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
        // With a null Intent the Parser wraps null, and every accessor falls back to null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class mFromClass;
        private String mFromEntityId;
        private String mMyCompanyName;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromEntityId(String mFromEntityId) {
            this.mFromEntityId = mFromEntityId;
            return this;
        }

        public Builder mMyCompanyName(String mMyCompanyName) {
            this.mMyCompanyName = mMyCompanyName;
            return this;
        }

        public Builder addFlag(int flag) {
            // Each flag is ORed in: 1 then 4 yields 5, and 1 again still yields 5.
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
         * A null value is left out, so the Parser's has-checks can tell set from unset.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFromClass != null) {
                // Class is Serializable, so it can travel in the Bundle and is read back with
                // getSerializable.
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromEntityId != null) {
                bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
            }
            if (mMyCompanyName != null) {
                bundle.putString(Keys.M_MY_COMPANY_NAME, mMyCompanyName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CompanyListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * With no options the one-argument startActivity is used. overridePendingTransition runs
         * only for an Activity context; with both resources at 0, Android plays no animation.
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

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Unlike the string getters, this checks for the key first, then hands the raw
            // Serializable to Utils.silentCast with the field name, the expected type name, a null
            // fallback and TAG.
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMFromEntityId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
        }

        public String mFromEntityId() {
            // getString returns null both when the key is missing and when the stored value is not
            // a String.
            return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
        }

        public boolean hasMMyCompanyName() {
            return !isNull() && bundle.containsKey(Keys.M_MY_COMPANY_NAME);
        }

        public String mMyCompanyName() {
            return isNull() ? null : bundle.getString(Keys.M_MY_COMPANY_NAME);
        }

        /**
         * A field is copied only when its key is present, so a missing key keeps what the activity
         * already holds. mMyCompanyName is not copied at all.
         */
        public void into(CompanyListActivity target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMFromEntityId()) {
                target.mFromEntityId = mFromEntityId();
            }
        }
    }
}
