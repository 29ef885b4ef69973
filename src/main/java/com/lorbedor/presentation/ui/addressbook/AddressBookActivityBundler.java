/*
 * Carries mPageType and mCompany to AddressBookActivity, together with how to start it. Builder
 * puts only the values that were set into a Bundle under Keys and adds the chosen Intent flags.
 * start() launches the activity with optional options and transition animations. Parser reads the
 * Bundle back, and into() copies the keys that are present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

/**
 * Builds and reads the launch Intent extras of AddressBookActivity, and saves and restores its
 * state fields.
 */
public class AddressBookActivityBundler {
    public static final String TAG = "AddressBookActivityBundler";

    public interface Keys {
        String M_PAGE_TYPE = "m_page_type";
        String M_COMPANY = "m_company";
    }

    /**
     * Returns state, creating an empty Bundle when it is null; no field of target is saved into
     * it.
     */
    public static Bundle saveState(AddressBookActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressBookActivity target, Bundle state) {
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
        // A null Intent gives a Parser over null, so hasMPageType() is false and mPageType(d)
        // returns d.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Integer mPageType;
        private Company mCompany;
        /**
         * Flags are combined with OR; for example, addFlag(0x1) then addFlag(0x4) gives 0x5.
         * setFlags in intent() then replaces any flags the Intent already had.
         */
        private int flags;
        /**
         * Both animation ids default to 0, which overridePendingTransition takes as no animation.
         * An Activity caller that sets neither therefore gets no transition animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPageType(int mPageType) {
            this.mPageType = mPageType;
            return this;
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mPageType != null) {
                bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
            }
            // Stored as a Parcelable; mCompany() casts it back to Company.
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options, the plain startActivity overload is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions apply only when the caller is an Activity. When starting from a Service
            // or the application context, they are skipped.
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

        public boolean hasMPageType() {
            return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
        }

        public int mPageType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_PAGE_TYPE, defaultValue);
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            // Returns null when the Bundle or the key is missing. AddressBookActivity treats a
            // null company as the groups page.
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public void into(AddressBookActivity target) {
            if (hasMPageType()) {
                // The current field is the fallback, so the value changes only when the key is
                // present.
                target.mPageType = mPageType(target.mPageType);
            }
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
        }
    }
}
