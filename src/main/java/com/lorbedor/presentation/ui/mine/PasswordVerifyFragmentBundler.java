/*
 * Carries PasswordVerifyFragment's single argument, isForPassword, through the fragment's
 * arguments Bundle under Keys.IS_FOR_PASSWORD. Builder.create makes the fragment with those
 * arguments. Parser reads them, and into copies the flag into the fragment only when the key is
 * present. saveState and restoreState carry no fields: saveState returns its Bundle, or a new one
 * for null.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

/**
 * Builds and reads the arguments of PasswordVerifyFragment, and saves and restores its state
 * fields.
 */
public class PasswordVerifyFragmentBundler {
    public static final String TAG = "PasswordVerifyFragmentBundler";

    public interface Keys {
        String IS_FOR_PASSWORD = "is_for_password";
    }

    public static Bundle saveState(PasswordVerifyFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(PasswordVerifyFragment target, Bundle state) {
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
         * A Boolean rather than a boolean, so null can mean the caller never set the value.
         */
        private Boolean isForPassword;

        private Builder() {
        }

        public Builder isForPassword(boolean isForPassword) {
            this.isForPassword = isForPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // When isForPassword was never called, no key is written and the fragment keeps its
            // own default of false.
            if (isForPassword != null) {
                bundle.putBoolean(Keys.IS_FOR_PASSWORD, isForPassword);
            }
            return bundle;
        }

        public PasswordVerifyFragment create() {
            PasswordVerifyFragment fragment = new PasswordVerifyFragment();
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

        public boolean hasIsForPassword() {
            return !isNull() && bundle.containsKey(Keys.IS_FOR_PASSWORD);
        }

        public boolean isForPassword(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FOR_PASSWORD, defaultValue);
        }

        public void into(PasswordVerifyFragment target) {
            if (hasIsForPassword()) {
                // The field's current value is passed as the default, although the key is known to
                // be present at this point.
                target.isForPassword = isForPassword(target.isForPassword);
            }
        }
    }
}
