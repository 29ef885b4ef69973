/*
 * Moves CompanyFragment's Company and select mode through its argument Bundle. The Builder stores
 * the Company as a Parcelable and the mode as an int, each only when set. Parser reads them back,
 * and into() overwrites only fields whose keys are present.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

/**
 * Builds and reads the arguments of CompanyFragment, and saves and restores its state fields.
 */
public class CompanyFragmentBundler {
    public static final String TAG = "CompanyFragmentBundler";

    public interface Keys {
        String M_COMPANY = "m_company";
        String M_SELECT_MODE = "m_select_mode";
    }

    public static Bundle saveState(CompanyFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CompanyFragment target, Bundle state) {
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

    public static class Builder {
        private Company mCompany;
        /**
         * Integer so that a mode that was never set is left out rather than written as 0.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompany != null) {
                // Stored with putParcelable, so the Company type has to implement Parcelable for
                // this to compile.
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        public CompanyFragment create() {
            CompanyFragment fragment = new CompanyFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            // The cast relies on the key holding a Company; any other Parcelable stored there
            // throws ClassCastException.
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            // With no bundle or no key, the caller's default returns; for example, mSelectMode(0)
            // on an empty bundle gives 0.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(CompanyFragment target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMSelectMode()) {
                // Using the field's current value as the default leaves it unchanged when the key
                // holds no int.
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
        }
    }
}
