/*
 * Creates DownloadedFragment instances with an arguments bundle and reads such bundles back. The
 * fragment declares no arguments or state fields, so every bundle built is empty, and into() and
 * restoreState copy nothing. Unlike the activity bundler, it offers create() instead of starting
 * an intent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

/**
 * Builds and reads the arguments of DownloadedFragment, and saves and restores its state fields.
 */
public class DownloadedFragmentBundler {
    public static final String TAG = "DownloadedFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(DownloadedFragment target, Bundle state) {
        // A null state becomes a new Bundle, so a non-null bundle always comes back.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(DownloadedFragment target, Bundle state) {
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

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public DownloadedFragment create() {
            DownloadedFragment fragment = new DownloadedFragment();
            // Arguments are set even though empty, so getArguments() returns a Bundle rather than
            // null.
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

        public void into(DownloadedFragment target) {
        }
    }
}
