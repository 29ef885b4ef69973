/*
 * Passes one optional flag, isForModify, into a new RegisterAccountFragment through its arguments
 * and reads it back. build().isForModify(...).create() makes the fragment with those arguments.
 * parse on the arguments, followed by into, copies the flag onto the fragment only if the key is
 * present. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

/**
 * Builds and reads the arguments of RegisterAccountFragment, and saves and restores its state
 * fields.
 */
public class RegisterAccountFragmentBundler {
    public static final String TAG = "RegisterAccountFragmentBundler";

    public interface Keys {
        String IS_FOR_MODIFY = "is_for_modify";
    }

    public static Bundle saveState(RegisterAccountFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(RegisterAccountFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Takes the fragment's arguments directly. A null Bundle gives a Parser whose isNull is true.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * Stays null until isForModify is called, in which case bundle() leaves is_for_modify out.
         */
        private Boolean isForModify;

        private Builder() {
        }

        public Builder isForModify(boolean isForModify) {
            this.isForModify = isForModify;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForModify != null) {
                bundle.putBoolean(Keys.IS_FOR_MODIFY, isForModify);
            }
            return bundle;
        }

        /**
         * Example: build().create() gives a fragment with an empty arguments Bundle, so
         * hasIsForModify is false and into leaves the field unchanged.
         */
        public RegisterAccountFragment create() {
            RegisterAccountFragment fragment = new RegisterAccountFragment();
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

        public boolean hasIsForModify() {
            return !isNull() && bundle.containsKey(Keys.IS_FOR_MODIFY);
        }

        /**
         * The default is returned when there is no bundle or no is_for_modify key.
         */
        public boolean isForModify(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue);
        }

        public void into(RegisterAccountFragment target) {
            if (hasIsForModify()) {
                target.isForModify = isForModify(target.isForModify);
            }
        }
    }
}
