/*
 * Moves NewPasswordFragment's one argument, the old password, in and out of its arguments Bundle
 * under the key in Keys. Builder.create builds the fragment with those arguments. Parser reads
 * them back, and into copies them into the fragment. saveState and restoreState store nothing:
 * saveState returns the Bundle it was given, or a new one for null.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

/**
 * Builds and reads the arguments of NewPasswordFragment, and saves and restores its state fields.
 */
public class NewPasswordFragmentBundler {
    public static final String TAG = "NewPasswordFragmentBundler";

    public interface Keys {
        String M_OLD_PASSWORD = "m_old_password";
    }

    public static Bundle saveState(NewPasswordFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewPasswordFragment target, Bundle state) {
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
        private String mOldPassword;

        private Builder() {
        }

        public Builder mOldPassword(String mOldPassword) {
            this.mOldPassword = mOldPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null password is left out of the Bundle, so the key is absent and
            // hasMOldPassword() later reports false.
            if (mOldPassword != null) {
                bundle.putString(Keys.M_OLD_PASSWORD, mOldPassword);
            }
            return bundle;
        }

        public NewPasswordFragment create() {
            NewPasswordFragment fragment = new NewPasswordFragment();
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

        public boolean hasMOldPassword() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_PASSWORD);
        }

        public String mOldPassword() {
            // Returns null both when there is no Bundle and when the key is missing.
            return isNull() ? null : bundle.getString(Keys.M_OLD_PASSWORD);
        }

        public void into(NewPasswordFragment target) {
            // Overwrites the field only when the key is present, so an absent argument keeps the
            // field's current value.
            if (hasMOldPassword()) {
                target.mOldPassword = mOldPassword();
            }
        }
    }
}
