/*
 * Carries the only launch argument of UnLinkedTaskActivity, companyId, from a chained Builder into
 * an Intent's extras, and back out through a Parser whose into() sets the activity's field. Both
 * sides use the key name in Keys. The state methods keep nothing: saveState returns the given
 * Bundle or a new one, and restoreState returns without reading.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of UnLinkedTaskActivity, and saves and restores its
 * state fields.
 */
public class UnLinkedTaskActivityBundler {
    public static final String TAG = "UnLinkedTaskActivityBundler";

    public interface Keys {
        String COMPANY_ID = "company_id";
    }

    public static Bundle saveState(UnLinkedTaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(UnLinkedTaskActivity target, Bundle state) {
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
        // A null Intent and an Intent without extras both give a Parser whose isNull() is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Null until companyId() is called; a null value is not written to the Bundle.
         */
        private String companyId;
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

        public Builder addFlag(int flag) {
            // OR keeps earlier flags, so adding the same flag twice changes nothing.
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
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UnLinkedTaskActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites the Intent's flags with the combined value, which is 0 when none
            // were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With no options the plain startActivity is used; otherwise options is passed along.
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
            // Present means the key exists, even if it maps to null.
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            // getString returns null for a missing key, the same as the no-Bundle case.
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * Sets companyId only when the key is there, so a missing extra keeps the field's earlier
         * value, which is null for a new activity.
         */
        public void into(UnLinkedTaskActivity target) {
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
        }
    }
}
