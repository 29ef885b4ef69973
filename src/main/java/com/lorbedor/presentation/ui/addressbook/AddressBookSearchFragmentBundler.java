/*
 * Packs AddressBookSearchFragment's single argument, mSelectType, into a Bundle and reads it back.
 * Builder writes the key only when a value was set, and create() attaches that bundle as the
 * fragment's arguments. Parser accepts a null bundle, and into() changes mSelectType only when the
 * key is present. saveState and restoreState write no fields of the target.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of AddressBookSearchFragment, and saves and restores its state
 * fields.
 */
public class AddressBookSearchFragmentBundler {
    public static final String TAG = "AddressBookSearchFragmentBundler";

    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null.
     */
    public static Bundle saveState(AddressBookSearchFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressBookSearchFragment target, Bundle state) {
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
         * Boxed so that an unset value is left out of the bundle instead of being stored as 0.
         */
        private Integer mSelectType;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            return bundle;
        }

        public AddressBookSearchFragment create() {
            AddressBookSearchFragment fragment = new AddressBookSearchFragment();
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

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null or has no m_select_type key.
         */
        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public void into(AddressBookSearchFragment target) {
            if (hasMSelectType()) {
                // The current field value is the default, so a bundle without m_select_type leaves
                // mSelectType unchanged.
                target.mSelectType = mSelectType(target.mSelectType);
            }
        }
    }
}
