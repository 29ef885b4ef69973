/*
 * Carries MyContactFragment's only argument, the select mode, as an int under m_select_mode. The
 * Builder holds the value boxed so that an unset value leaves the key out, and create() attaches
 * the resulting Bundle as the fragment's arguments. The Parser reads the value back with a default
 * supplied by the caller, and into() writes it onto the fragment only when the key is present. The
 * state methods keep no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of MyContactFragment, and saves and restores its state fields.
 */
public class MyContactFragmentBundler {
    public static final String TAG = "MyContactFragmentBundler";

    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
    }

    public static Bundle saveState(MyContactFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(MyContactFragment target, Bundle state) {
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
         * Stays null until the setter is called, and bundle() then writes no key.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        /**
         * Boxing makes even 0 count as set, so the key is written.
         */
        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        public MyContactFragment create() {
            MyContactFragment fragment = new MyContactFragment();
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

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * mSelectMode(0) returns 1 on a Bundle holding 1, and 0 on a Bundle without the key or on
         * a null Bundle.
         */
        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        /**
         * The fragment's current value serves as the default, so an absent key leaves mSelectMode
         * unchanged.
         */
        public void into(MyContactFragment target) {
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
        }
    }
}
