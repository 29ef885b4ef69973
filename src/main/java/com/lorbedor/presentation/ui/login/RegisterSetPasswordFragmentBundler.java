/*
 * Moves countryCode, account and identifyCode between a RegisterSetPasswordFragment and its
 * arguments Bundle. Builder collects the values, bundle() writes each non-null one under its Keys
 * string, and create() attaches that bundle to a new fragment. Parser reads a bundle back, and
 * into() copies the values that are present onto the fragment's fields.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

/**
 * Builds and reads the arguments of RegisterSetPasswordFragment, and saves and restores its state
 * fields.
 */
public class RegisterSetPasswordFragmentBundler {
    public static final String TAG = "RegisterSetPasswordFragmentBundler";

    public interface Keys {
        /**
         * Argument keys shared by Builder.bundle and Parser. Both sides must use the same string,
         * or the value is lost.
         */
        String COUNTRY_CODE = "country_code";
        String ACCOUNT = "account";
        String IDENTIFY_CODE = "identify_code";
    }

    /**
     * Returns the bundle it was given, or a new one when that is null, so the caller always gets a
     * non-null Bundle.
     */
    public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * A null state is ignored, and the target is left as it is.
     */
    public static void restoreState(RegisterSetPasswordFragment target, Bundle state) {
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
        private String countryCode;
        private String account;
        private String identifyCode;

        private Builder() {
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder identifyCode(String identifyCode) {
            this.identifyCode = identifyCode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each null value is skipped. For example, a builder given only an account produces a
            // bundle with one key, and into() then leaves countryCode and identifyCode untouched.
            if (countryCode != null) {
                bundle.putString(Keys.COUNTRY_CODE, countryCode);
            }
            if (account != null) {
                bundle.putString(Keys.ACCOUNT, account);
            }
            if (identifyCode != null) {
                bundle.putString(Keys.IDENTIFY_CODE, identifyCode);
            }
            return bundle;
        }

        public RegisterSetPasswordFragment create() {
            RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
            // Values passed as arguments survive when the system re-creates the fragment.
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

        /**
         * The has methods return false both for a null bundle and for a missing key.
         */
        public boolean hasCountryCode() {
            return !isNull() && bundle.containsKey(Keys.COUNTRY_CODE);
        }

        /**
         * The getters return null when the bundle or the key is absent, which cannot be told apart
         * from a stored null. into() therefore checks the matching has method first.
         */
        public String countryCode() {
            return isNull() ? null : bundle.getString(Keys.COUNTRY_CODE);
        }

        public boolean hasAccount() {
            return !isNull() && bundle.containsKey(Keys.ACCOUNT);
        }

        public String account() {
            return isNull() ? null : bundle.getString(Keys.ACCOUNT);
        }

        public boolean hasIdentifyCode() {
            return !isNull() && bundle.containsKey(Keys.IDENTIFY_CODE);
        }

        public String identifyCode() {
            return isNull() ? null : bundle.getString(Keys.IDENTIFY_CODE);
        }

        /**
         * Only keys that are present overwrite fields, so fields without a key keep their earlier
         * values.
         */
        public void into(RegisterSetPasswordFragment target) {
            if (hasCountryCode()) {
                target.countryCode = countryCode();
            }
            if (hasAccount()) {
                target.account = account();
            }
            if (hasIdentifyCode()) {
                target.identifyCode = identifyCode();
            }
        }
    }
}
