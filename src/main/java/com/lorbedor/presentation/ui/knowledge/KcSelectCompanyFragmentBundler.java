/*
 * Writes the companies list into the arguments of KcSelectCompanyFragment and reads it back into
 * the fragment. Builder.create makes the fragment with those arguments. Parser.into copies the
 * list only when its key is present. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of KcSelectCompanyFragment, and saves and restores its state
 * fields.
 */
public class KcSelectCompanyFragmentBundler {
    public static final String TAG = "KcSelectCompanyFragmentBundler";

    public interface Keys {
        /**
         * Argument key shared by Builder.bundle and Parser; the two must match.
         */
        String COMPANIES = "companies";
    }

    public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
        // A null state becomes a new empty Bundle, so the result is never null.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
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
        private ArrayList<Company> companies;

        private Builder() {
        }

        public Builder companies(ArrayList<Company> companies) {
            this.companies = companies;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companies != null) {
                // Stored as a parcelable list, so Company must be Parcelable. A null list writes
                // no key, and into then leaves the field as it was.
                bundle.putParcelableArrayList(Keys.COMPANIES, companies);
            }
            return bundle;
        }

        public KcSelectCompanyFragment create() {
            KcSelectCompanyFragment fragment = new KcSelectCompanyFragment();
            // The arguments are set before the fragment is returned, so they are in place before
            // it is attached.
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

        public boolean hasCompanies() {
            return !isNull() && bundle.containsKey(Keys.COMPANIES);
        }

        public ArrayList<Company> companies() {
            // Read back with the same key as a list of Company; returns null when the parser has
            // no Bundle.
            return isNull() ? null : bundle.<Company>getParcelableArrayList(Keys.COMPANIES);
        }

        public void into(KcSelectCompanyFragment target) {
            // The field is overwritten only when the key exists.
            if (hasCompanies()) {
                target.companies = companies();
            }
        }
    }
}
