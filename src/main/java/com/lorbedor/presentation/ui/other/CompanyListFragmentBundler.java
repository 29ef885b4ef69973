/*
 * Carries CompanyListFragment's three arguments through a Bundle. Builder collects values and
 * writes only the non-null ones under the Keys names, and create attaches that Bundle as the
 * fragment's arguments. Parser reads the same keys back, and into copies each key that is present
 * onto the fragment's fields, leaving absent ones unchanged. saveState and restoreState hold no
 * fields for this fragment.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of CompanyListFragment, and saves and restores its state fields.
 */
public class CompanyListFragmentBundler {
    public static final String TAG = "CompanyListFragmentBundler";

    /**
     * Builder and Parser share these key strings. Renaming one means Bundles written under the old
     * name are no longer read.
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ENTITY_ID = "m_from_entity_id";
        String COMPANIES = "companies";
    }

    /**
     * Returns the given Bundle, or a new empty one when it is null. Nothing is added to it.
     */
    public static Bundle saveState(CompanyListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CompanyListFragment target, Bundle state) {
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
        private Class mFromClass;
        private String mFromEntityId;
        private ArrayList<Company> companies;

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

        public Builder companies(ArrayList<Company> companies) {
            this.companies = companies;
            return this;
        }

        /**
         * A null field leaves its key out entirely. Parser's has-checks then report the value as
         * absent rather than present with null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromEntityId != null) {
                bundle.putString(Keys.M_FROM_ENTITY_ID, mFromEntityId);
            }
            if (companies != null) {
                bundle.putParcelableArrayList(Keys.COMPANIES, companies);
            }
            return bundle;
        }

        /**
         * Uses the no-argument constructor plus setArguments, so the values live in the fragment's
         * arguments Bundle.
         */
        public CompanyListFragment create() {
            CompanyListFragment fragment = new CompanyListFragment();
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

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Returns null unless the key exists. Otherwise the stored Serializable is cast to
            // Class through silentCast, which is given the field name and TAG.
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMFromEntityId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ENTITY_ID);
        }

        /**
         * No key check first. Bundle.getString returns null when the key is missing.
         */
        public String mFromEntityId() {
            return isNull() ? null : bundle.getString(Keys.M_FROM_ENTITY_ID);
        }

        public boolean hasCompanies() {
            return !isNull() && bundle.containsKey(Keys.COMPANIES);
        }

        public ArrayList<Company> companies() {
            // Returns the stored list, or null when the Bundle is null or the key is absent.
            return isNull() ? null : bundle.<Company>getParcelableArrayList(Keys.COMPANIES);
        }

        /**
         * Fields whose key is missing keep their current values. For example, a fragment built
         * without companies keeps companies as null.
         */
        public void into(CompanyListFragment target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMFromEntityId()) {
                target.mFromEntityId = mFromEntityId();
            }
            if (hasCompanies()) {
                target.companies = companies();
            }
        }
    }
}
