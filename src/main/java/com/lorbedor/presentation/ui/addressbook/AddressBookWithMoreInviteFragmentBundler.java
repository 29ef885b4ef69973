/*
 * Moves the four arguments of AddressBookWithMoreInviteFragment in and out of a Bundle. Builder
 * collects values, bundle() writes only those that were set, and create() attaches that bundle as
 * the fragment's arguments. On the reading side, Parser wraps a bundle that may be null, and
 * into() copies back only the keys that are present, leaving the other fields as they are. The
 * Keys strings are the contract between both sides, so renaming one stops the reader from finding
 * what the writer stored.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the arguments of AddressBookWithMoreInviteFragment, and saves and restores its
 * state fields.
 */
public class AddressBookWithMoreInviteFragmentBundler {
    public static final String TAG = "AddressBookWithMoreInviteFragmentBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_SELECT_TYPE = "m_select_type";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
    }

    /**
     * Writes no fields, since the fragment declares only argument fields; it just returns the
     * given bundle, or a new empty one when that is null.
     */
    public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle state) {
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
        private Class mClass;
        /**
         * Held as Integer rather than int, so an unset select type is left out of the bundle
         * instead of being written as 0.
         */
        private Integer mSelectType;
        private String mSourceId;
        private String mSourceName;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a fresh argument bundle built from the builder's
         * current values.
         */
        public AddressBookWithMoreInviteFragment create() {
            AddressBookWithMoreInviteFragment fragment = new AddressBookWithMoreInviteFragment();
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Reads the value with getSerializable and passes it through Utils.silentCast with the
            // field name, type name and TAG; a missing key gives null without reading.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * The default comes back both for a null bundle and for a missing key; for example,
         * mSelectType(0) on a bundle without m_select_type returns 0.
         */
        public int mSelectType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public void into(AddressBookWithMoreInviteFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSelectType()) {
                // Passing the field's current value as the default leaves the field unchanged if
                // the stored value is not an int; a bundle holding m_select_type = 11 sets the
                // field to 11.
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
        }
    }
}
