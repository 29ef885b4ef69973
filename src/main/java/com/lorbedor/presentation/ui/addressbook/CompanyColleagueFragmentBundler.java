/*
 * Moves CompanyColleagueFragment's company id and select mode through its argument Bundle. The
 * Builder writes only values that were set, and create() attaches them to a new fragment. Parser
 * reads them back, and into() overwrites only fields whose keys are present. The saved-state
 * methods store and restore nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of CompanyColleagueFragment, and saves and restores its state
 * fields.
 */
public class CompanyColleagueFragmentBundler {
    public static final String TAG = "CompanyColleagueFragmentBundler";

    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_SELECT_MODE = "m_select_mode";
    }

    public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CompanyColleagueFragment target, Bundle state) {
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
        private String mCompanyId;
        /**
         * Integer so an unset mode stays out of the bundle; the fragment field then keeps its own
         * initial value.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        public CompanyColleagueFragment create() {
            CompanyColleagueFragment fragment = new CompanyColleagueFragment();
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

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            // Returns null both for a null bundle and for a missing key, which is why into()
            // checks hasMCompanyId first; a present key that holds null still overwrites the
            // field.
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            // A bundle with m_select_mode = 1 returns 1; without the key or the bundle, the
            // default comes back, and in into() that default is the field's current value.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(CompanyColleagueFragment target) {
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
        }
    }
}
