/*
 * Passes ProjectFilterTagFragment's arguments through a Bundle: a boolean mode flag and two
 * optional ids. Builder records only the values that were set and writes them under the Keys
 * names, either as a bare Bundle or attached to a new fragment. Parser checks for each key and
 * copies the present ones into pIsSelectColor, mCompanyId and mProjectId. saveState and
 * restoreState write and read no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFilterTagFragment, and saves and restores its state
 * fields.
 */
public class ProjectFilterTagFragmentBundler {
    public static final String TAG = "ProjectFilterTagFragmentBundler";

    public interface Keys {
        String IS_SELECT_COLOR = "is_select_color";
        String M_COMPANY_ID = "m_company_id";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Returns the given state, or a new empty Bundle for null, without writing to it.
     */
    public static Bundle saveState(ProjectFilterTagFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing from the state, whether or not it is null.
     */
    public static void restoreState(ProjectFilterTagFragment target, Bundle state) {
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
         * Boxed so that an unset flag stays out of the bundle instead of being written as false.
         */
        private Boolean isSelectColor;
        private String mCompanyId;
        private String mProjectId;

        private Builder() {
        }

        public Builder isSelectColor(boolean isSelectColor) {
            this.isSelectColor = isSelectColor;
            return this;
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Example: build().isSelectColor(true).mProjectId("p").bundle() holds two keys and no
         * company id key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isSelectColor != null) {
                bundle.putBoolean(Keys.IS_SELECT_COLOR, isSelectColor);
            }
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public ProjectFilterTagFragment create() {
            ProjectFilterTagFragment fragment = new ProjectFilterTagFragment();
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

        public boolean hasIsSelectColor() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_COLOR);
        }

        /**
         * Falls back to defaultValue when the bundle is null or lacks the key.
         */
        public boolean isSelectColor(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SELECT_COLOR, defaultValue);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        /**
         * Gives null both for a null bundle and for a missing key; hasMCompanyId tells these
         * apart.
         */
        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Present keys overwrite fields and absent ones leave them alone. The boolean passes the
         * field's current value as its default.
         */
        public void into(ProjectFilterTagFragment target) {
            if (hasIsSelectColor()) {
                target.pIsSelectColor = isSelectColor(target.pIsSelectColor);
            }
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
