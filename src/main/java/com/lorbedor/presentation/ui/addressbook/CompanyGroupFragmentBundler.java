/*
 * Packs a company id and a selection flag into a fragment's argument Bundle and unpacks them
 * again. A Builder collects the values and returns either the Bundle or a new CompanyGroupFragment
 * with that Bundle set as its arguments. A Parser wraps a Bundle that may be null and copies back
 * only the keys it finds. saveState and restoreState keep no fields: saving returns the given
 * Bundle, or a new empty one, and restoring does nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of CompanyGroupFragment, and saves and restores its state
 * fields.
 */
public class CompanyGroupFragmentBundler {
    public static final String TAG = "CompanyGroupFragmentBundler";

    /**
     * Both Builder and Parser use these keys, so renaming one stops the Parser from reading
     * arguments written under the old key.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String IS_SELECT = "is_select";
    }

    public static Bundle saveState(CompanyGroupFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CompanyGroupFragment target, Bundle state) {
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
         * Boxed so an unset flag stays null and bundle() leaves the key out; the Parser then
         * reports it as absent instead of reading false.
         */
        private Boolean isSelect;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder isSelect(boolean isSelect) {
            this.isSelect = isSelect;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only values set on the builder are written, so a builder with nothing set yields an
            // empty Bundle.
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (isSelect != null) {
                bundle.putBoolean(Keys.IS_SELECT, isSelect);
            }
            return bundle;
        }

        public CompanyGroupFragment create() {
            CompanyGroupFragment fragment = new CompanyGroupFragment();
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
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasIsSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT);
        }

        public boolean isSelect(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SELECT, defaultValue);
        }

        /**
         * Copies only keys that are present, so absent ones leave the target's own defaults.
         * isSelect passes the field's current value as its fallback.
         */
        public void into(CompanyGroupFragment target) {
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasIsSelect()) {
                target.isSelect = isSelect(target.isSelect);
            }
        }
    }
}
