/*
 * Bundle helper for ProjectFilterFragment, which takes no arguments. Builder yields an empty
 * Bundle or a fragment that carries one. Parser only reports whether a bundle is present, and the
 * state methods touch no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFilterFragment, and saves and restores its state
 * fields.
 */
public class ProjectFilterFragmentBundler {
    public static final String TAG = "ProjectFilterFragmentBundler";

    public interface Keys {
    }

    /**
     * Hands back the given state unchanged, or a fresh empty Bundle when it is null.
     */
    public static Bundle saveState(ProjectFilterFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ProjectFilterFragment target, Bundle state) {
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

        /**
         * The arguments are set even though they are empty, so getArguments on the new fragment
         * returns a bundle rather than null.
         */
        public ProjectFilterFragment create() {
            ProjectFilterFragment fragment = new ProjectFilterFragment();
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
         * There are no argument fields, so the target is left as it is.
         */
        public void into(ProjectFilterFragment target) {
        }
    }
}
