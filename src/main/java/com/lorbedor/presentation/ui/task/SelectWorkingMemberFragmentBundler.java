/*
 * The Company travels as a Parcelable and the class as a Serializable under the two Keys.
 * Builder.create attaches the Bundle as the fragment's arguments, and parse followed by into
 * copies the present values back onto a fragment. A value the Builder left null has no key, so
 * into leaves that field alone.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the arguments of SelectWorkingMemberFragment, and saves and restores its state
 * fields.
 */
public class SelectWorkingMemberFragmentBundler {
    public static final String TAG = "SelectWorkingMemberFragmentBundler";

    public interface Keys {
        String M_COMPANY = "m_company";
        String M_FROM_CLASS = "m_from_class";
    }

    /**
     * Puts nothing into the Bundle; it returns state, or a new Bundle when state is null.
     */
    public static Bundle saveState(SelectWorkingMemberFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkingMemberFragment target, Bundle state) {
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
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // putParcelable requires Company to be Parcelable; null companies are skipped, so no
            // key is written.
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            return bundle;
        }

        public SelectWorkingMemberFragment create() {
            SelectWorkingMemberFragment fragment = new SelectWorkingMemberFragment();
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
            // Uses isNull, not hasMCompany: getParcelable returns null for a missing key, and the
            // cast throws ClassCastException if another Parcelable type is stored under the key.
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Unlike mCompany, this checks for the key first and routes the value through
         * Utils.silentCast.
         */
        public Class mFromClass() {
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * The two fields are independent; each is assigned only if its own key exists.
         */
        public void into(SelectWorkingMemberFragment target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }
    }
}
