/*
 * Writes the fragment's single int argument, type, into an arguments bundle and reads it back.
 * Builder.create makes the fragment with the bundle built by bundle(). Parser.into copies type
 * into the fragment only when the key is present, so a missing key leaves the field unchanged.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;

public class BimTechnologyListFragmentBundler {

    public interface Keys {
        String TYPE = "type";
    }

    public static final String TAG = "BimTechnologyListFragmentBundler";

    /**
     * No state is saved. It returns the given bundle, or a new one when it is null.
     */
    public static Bundle saveState(BimTechnologyListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(BimTechnologyListFragment target, Bundle state) {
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

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasType() {
            // containsKey tells a missing key apart from a stored 0.
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // Falls back to defaultValue when the bundle is null or has no type key.
            return !isNull() ? bundle.getInt(Keys.TYPE, defaultValue) : defaultValue;
        }

        public void into(BimTechnologyListFragment f) {
            if (hasType()) {
                // The field's current value is passed only as a fallback, and since the key is
                // known to exist, the stored value wins.
                f.type = type(f.type);
            }
        }
    }

    public static class Builder {
        /**
         * Stays null until type() is called, so an unset builder omits the key, while type(0)
         * still writes 0.
         */
        private Integer type;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            return bundle;
        }

        public BimTechnologyListFragment create() {
            BimTechnologyListFragment fragment = new BimTechnologyListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
