/*
 * Moves account and countryCode between a RegisterIdentifyCodeFragment and its arguments Bundle.
 * Builder collects the two values, bundle() writes each non-null one under its Keys string, and
 * create() attaches that bundle to a new fragment. Parser reads a bundle back, and into() copies
 * the values that are present onto the fragment's fields.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

/**
 * Builds and reads the arguments of RegisterIdentifyCodeFragment, and saves and restores its
 * state fields.
 */
public class RegisterIdentifyCodeFragmentBundler {
    public static final String TAG = "RegisterIdentifyCodeFragmentBundler";

    public interface Keys {
        /**
         * These strings are the argument keys shared by Builder.bundle and Parser. Renaming a key
         * on one side only loses that value.
         */
        String ACCOUNT = "account";
        String COUNTRY_CODE = "country_code";
    }

    /**
     * Returns the bundle it was given, or a new one when that is null, so the caller always gets a
     * non-null Bundle.
     */
    public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(RegisterIdentifyCodeFragment target, Bundle state) {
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
        private String account;
        private String countryCode;

        private Builder() {
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is left out rather than stored, so hasAccount() reports it as absent
            // later.
            if (account != null) {
                bundle.putString(Keys.ACCOUNT, account);
            }
            if (countryCode != null) {
                bundle.putString(Keys.COUNTRY_CODE, countryCode);
            }
            return bundle;
        }

        public RegisterIdentifyCodeFragment create() {
            RegisterIdentifyCodeFragment fragment = new RegisterIdentifyCodeFragment();
            // Values passed as arguments survive when the system re-creates the fragment, unlike
            // values set through a constructor.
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
         * False both for a null bundle and for a missing key.
         */
        public boolean hasAccount() {
            return !isNull() && bundle.containsKey(Keys.ACCOUNT);
        }

        /**
         * Returns null when the bundle or the key is absent. A missing key and a stored null look
         * the same here, which is why into() checks hasAccount first.
         */
        public String account() {
            return isNull() ? null : bundle.getString(Keys.ACCOUNT);
        }

        public boolean hasCountryCode() {
            return !isNull() && bundle.containsKey(Keys.COUNTRY_CODE);
        }

        public String countryCode() {
            return isNull() ? null : bundle.getString(Keys.COUNTRY_CODE);
        }

        /**
         * Only keys that are present overwrite fields. A field set earlier keeps its value when
         * the bundle lacks that key.
         */
        public void into(RegisterIdentifyCodeFragment target) {
            if (hasAccount()) {
                target.account = account();
            }
            if (hasCountryCode()) {
                target.countryCode = countryCode();
            }
        }
    }
}
