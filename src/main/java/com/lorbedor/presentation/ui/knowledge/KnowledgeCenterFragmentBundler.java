/*
 * Creates KnowledgeCenterFragment instances with an argument Bundle, and parses such bundles back.
 * The fragment declares no arguments or saved fields, so every bundle built here is empty, and
 * Parser.into, saveState and restoreState leave the target unchanged. build() hands out a Builder
 * that makes the bundle and the fragment, and parse() wraps a Bundle, which may be null, in a
 * Parser.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

/**
 * Builds and reads the arguments of KnowledgeCenterFragment, and saves and restores its state
 * fields.
 */
public class KnowledgeCenterFragmentBundler {
    public static final String TAG = "KnowledgeCenterFragmentBundler";

    public interface Keys {
    }

    /**
     * Returns the given bundle, or a new one when it is null, so callers always get a usable
     * Bundle back; no field is written into it.
     */
    public static Bundle saveState(KnowledgeCenterFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * A null state returns at once; with no fields declared, a non-null state is not read either.
     */
    public static void restoreState(KnowledgeCenterFragment target, Bundle state) {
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

        public KnowledgeCenterFragment create() {
            KnowledgeCenterFragment fragment = new KnowledgeCenterFragment();
            // Attaching the empty bundle still makes getArguments() non-null inside the fragment.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when parse() was given a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(KnowledgeCenterFragment target) {
        }
    }
}
