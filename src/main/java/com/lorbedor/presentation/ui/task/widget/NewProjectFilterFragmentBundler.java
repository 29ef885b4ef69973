/*
 * Passes two fragment arguments, a project id string and a project-or-stage flag, through an
 * Android Bundle. Builder collects optional values and writes only those that were set, so an
 * unset value leaves its key absent. create() attaches that bundle to a new fragment as its
 * arguments. Parser accepts a bundle that may be null, and into() copies only the keys that are
 * present onto the fragment's fields, keeping the fragment's current values for the rest.
 * saveState returns the given bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;

/**
 * Builds and reads the arguments of NewProjectFilterFragment, and saves and restores its state
 * fields.
 */
public class NewProjectFilterFragmentBundler {
    public static final String TAG = "NewProjectFilterFragmentBundler";

    /**
     * Key names shared by Builder.bundle() and Parser, so the writing side and the reading side
     * use the same entries.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String PROJECT_OR_STAGE = "project_or_stage";
    }

    public static Bundle saveState(NewProjectFilterFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewProjectFilterFragment target, Bundle state) {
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
        private String mProjectId;
        /**
         * Boxed so that null means never set; bundle() then omits the key, and
         * Parser.hasProjectOrStage() reports it as absent.
         */
        private Boolean projectOrStage;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder projectOrStage(boolean projectOrStage) {
            this.projectOrStage = projectOrStage;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is not written at all, so the parser sees no key rather than a stored
            // null.
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (projectOrStage != null) {
                bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
            }
            return bundle;
        }

        public NewProjectFilterFragment create() {
            NewProjectFilterFragment fragment = new NewProjectFilterFragment();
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

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasProjectOrStage() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
        }

        /**
         * defaultValue is returned both when the bundle itself is null and when the key is
         * missing.
         */
        public boolean projectOrStage(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultValue);
        }

        public void into(NewProjectFilterFragment target) {
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasProjectOrStage()) {
                // The fragment's current value is passed as the default, so a key that holds a
                // non-boolean value leaves the field unchanged.
                target.projectOrStage = projectOrStage(target.projectOrStage);
            }
        }
    }
}
