/*
 * Packs AddressBookFragment's three arguments into a Bundle and copies them back onto the
 * fragment. Builder collects optional values, bundle() writes only those that were set, and
 * create() makes a fragment with that bundle as its arguments. Parser wraps any bundle, even a
 * null one, and into() copies each key that is present onto the fragment's fields, leaving the
 * other fields as they were. saveState and restoreState write no fields of the target.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of AddressBookFragment, and saves and restores its state fields.
 */
public class AddressBookFragmentBundler {
    public static final String TAG = "AddressBookFragmentBundler";

    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
        String M_SELECT_TYPE = "m_select_type";
        String M_CURRENT_COMPANY_ID = "m_current_company_id";
    }

    /**
     * Returns the given bundle, or a fresh empty one when state is null, so callers always get a
     * Bundle to write into.
     */
    public static Bundle saveState(AddressBookFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressBookFragment target, Bundle state) {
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
        /**
         * Boxed so that null means "never set": bundle() then leaves the key out instead of
         * storing 0.
         */
        private Integer mSelectMode;
        private Integer mSelectType;
        private String mCurrentCompanyId;

        private Builder() {
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mCurrentCompanyId(String mCurrentCompanyId) {
            this.mCurrentCompanyId = mCurrentCompanyId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mCurrentCompanyId != null) {
                bundle.putString(Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
            }
            return bundle;
        }

        public AddressBookFragment create() {
            AddressBookFragment fragment = new AddressBookFragment();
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

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Falls back to defaultValue both when there is no bundle and when the key is absent, so
         * with no m_select_mode key, mSelectMode(3) returns 3.
         */
        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMCurrentCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
        }

        /**
         * Null when there is no bundle or no such key; use hasMCurrentCompanyId to tell these
         * cases from a stored value.
         */
        public String mCurrentCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_CURRENT_COMPANY_ID);
        }

        /**
         * Each field is written only if its key is present, and the int readers get the field's
         * current value as their default. For example, a bundle holding only m_select_type = 2
         * sets mSelectType to 2, while mSelectMode and mCurrentCompanyId keep their values.
         */
        public void into(AddressBookFragment target) {
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMCurrentCompanyId()) {
                target.mCurrentCompanyId = mCurrentCompanyId();
            }
        }
    }
}
