/*
 * Packs the three @Arg values of DepartmentContactFragment into an argument Bundle and unpacks
 * them back onto a fragment. Builder collects the values, and create() returns a fragment whose
 * arguments are already set. Parser wraps a Bundle that may be null, and into() copies onto the
 * target only the keys that are actually present.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class DepartmentContactFragmentBundler {

    public static final String TAG = "DepartmentContactFragmentBundler";

    public static Bundle saveState(DepartmentContactFragment input, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(DepartmentContactFragment target, Bundle savedState) {
    }

    /**
     * Keys shared by Builder.bundle and Parser; renaming one breaks reading arguments that were
     * written under the old name.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_DEPARTMENT_NAME = "m_department_name";
        String M_SELECT_MODE = "m_select_mode";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mCompanyId;
        private String mDepartmentName;
        /**
         * Boxed so that an unset select mode can be told apart from 0 and left out of the bundle.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mDepartmentName(String mDepartmentName) {
            this.mDepartmentName = mDepartmentName;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        /**
         * Null values are omitted, so a later Parser sees their keys as absent rather than holding
         * null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            if (mDepartmentName != null)
                bundle.putString(Keys.M_DEPARTMENT_NAME, mDepartmentName);
            if (mSelectMode != null) bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            return bundle;
        }

        public DepartmentContactFragment create() {
            DepartmentContactFragment fragment = new DepartmentContactFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * With a null bundle every has method returns false and every getter returns null or the
         * given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMDepartmentName() {
            return !isNull() && bundle.containsKey(Keys.M_DEPARTMENT_NAME);
        }

        public String mDepartmentName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_DEPARTMENT_NAME);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        /**
         * Fields whose keys are absent keep their current values; for example, a bundle holding
         * only m_company_id sets mCompanyId and leaves mDepartmentName and mSelectMode untouched.
         * The field's current value is passed as the default for mSelectMode.
         */
        public void into(DepartmentContactFragment target) {
            if (hasMCompanyId()) target.mCompanyId = mCompanyId();
            if (hasMDepartmentName()) target.mDepartmentName = mDepartmentName();
            if (hasMSelectMode()) target.mSelectMode = mSelectMode(target.mSelectMode);
        }
    }
}
