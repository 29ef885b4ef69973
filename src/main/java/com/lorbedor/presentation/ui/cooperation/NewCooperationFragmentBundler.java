/*
 * Saves and restores the fragment's mOnBoardUpdated flag through a Bundle. It also offers a
 * Builder that creates the fragment with an arguments Bundle, and a Parser that wraps a given
 * Bundle. saveState and restoreState share the "mOnBoardUpdated" key, so a change to that key must
 * be made in both.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentBundler {
    public interface Keys {}

    public static final String TAG = NewCooperationFragmentBundler.class.getSimpleName();

    public static Bundle saveState(NewCooperationFragment object, Bundle bundle) {
        // A null bundle is replaced with a fresh one, so callers may pass null and still get a
        // filled Bundle back.
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putBoolean("mOnBoardUpdated", object.mOnBoardUpdated);
        return bundle;
    }

    public static void restoreState(NewCooperationFragment object, Bundle savedInstanceState) {
        // Null means there is no saved state, as on a first creation, and the flag keeps its
        // current value.
        if (savedInstanceState == null) {
            return;
        }

        // The field's current value is the default, so a bundle without the key leaves the flag
        // unchanged.
        object.mOnBoardUpdated = savedInstanceState.getBoolean("mOnBoardUpdated", object.mOnBoardUpdated);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Builder() {}

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public NewCooperationFragment create() {
            NewCooperationFragment newCooperationFragment = new NewCooperationFragment();
            // bundle() adds no entries, so the fragment's arguments are an empty Bundle.
            newCooperationFragment.setArguments(bundle());
            return newCooperationFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // True when parse was given null.
            return bundle == null;
        }

        public void into(NewCooperationFragment newCooperationFragment) {

        }
    }
}
