/*
 * Builds and reads the launch intent for CreateShareFolderActivity, whose only argument is an
 * optional Parcelable Company stored under Keys.DEFAULT_COMPANY. Builder collects flags,
 * transition animations and start options, then makes the Bundle and Intent and starts the screen.
 * Parser wraps a possibly null Bundle and copies the company into the activity only when the key
 * is present. saveState and restoreState keep the same field across recreation under their own
 * key, "defaultCompany".
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class CreateShareFolderActivityBundler {

    public static final String TAG = CreateShareFolderActivityBundler.class.getSimpleName();

    public static class Builder {

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Company defaultCompany;


        private Builder() {

        }

        public Builder defaultCompany(Company defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }


        public Builder addFlag(int flag) {
            // Flags are combined with OR, so addFlag(1) followed by addFlag(4) gives 5.
            this.flags = this.flags | flag;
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

            // The key is only written for a non-null company, which leaves hasDefaultCompany false
            // when none was given.
            if (defaultCompany != null)
                bundle.putParcelable(Keys.DEFAULT_COMPANY, defaultCompany);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateShareFolderActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags already on the intent with the accumulated value, which is 0 when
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

            // The transition override only applies when starting from an Activity. Unset animation
            // ids stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasDefaultCompany() {
            // Checks only for the key, not its value. bundle() never stores the key with a null
            // value.
            return !isNull() && bundle.containsKey(Keys.DEFAULT_COMPANY) ;
        }

        public Company defaultCompany() {
            return isNull() ? null : (Company) bundle.getParcelable(Keys.DEFAULT_COMPANY);
        }

        public void into(CreateShareFolderActivity activity) {
            // When the key is absent the activity field keeps whatever value it already had.
            if (hasDefaultCompany()) {
                activity.defaultCompany = defaultCompany();
            }
        }
    }

    public interface Keys {

        String DEFAULT_COMPANY = "default_company";

    }

    public static Builder build() {

        return new Builder();
    }

    public static Parser parse(Bundle bundle) {

        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {

        // A null intent gives a Parser over a null bundle, so isNull is true and the getters
        // return false or null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Bundle saveState(CreateShareFolderActivity activity, Bundle outState) {
        // Writes into the caller's bundle when one is given, otherwise into a new one.
        Bundle  state = outState != null ? outState : new Bundle();

        if (activity.defaultCompany != null)
             state.putParcelable("defaultCompany", activity.defaultCompany);

        return state;
    }

    public static void restoreState(CreateShareFolderActivity activity, Bundle savedState) {

        // Nothing to restore on a first launch, because savedState is null then.
        if (savedState == null)
            return;

        if (savedState.containsKey("defaultCompany"))
            activity.defaultCompany = (Company) savedState.getParcelable("defaultCompany");
    }

}
