/*
 * Moves the fragment's two string arguments in and out of a Bundle. Builder stores each non-null
 * value under its key in Keys and attaches the Bundle to a new fragment. Parser reads the values
 * back, and into() copies only the keys that are present onto the fragment's fields. saveState and
 * restoreState keep no fields, since the fragment declares no saved state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectTemplatesListFragmentBundler {
    public static final java.lang.String TAG = "ProjectTemplatesListFragmentBundler";

    /**
     * With no state fields to write, this only makes sure a non-null Bundle is returned, creating
     * one when given null.
     */
    public static android.os.Bundle saveState(ProjectTemplatesListFragment target, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }

    /**
     * Nothing to restore; a null Bundle returns early and a non-null one is ignored.
     */
    public static void restoreState(ProjectTemplatesListFragment target, android.os.Bundle state) {
        if (state == null) {
            return ;
        }
    }

    public static ProjectTemplatesListFragmentBundler.Builder build() {
        return new ProjectTemplatesListFragmentBundler.Builder();
    }

    public static ProjectTemplatesListFragmentBundler.Parser parse(android.os.Bundle bundle) {
        return new ProjectTemplatesListFragmentBundler.Parser(bundle);
    }

    /**
     * Bundle keys shared by Builder and Parser, so both must use these constants for values to
     * round-trip.
     */
    public interface Keys {
        String M_TEMPLATE_TYPE_NAME = "m_template_type_name";
        String M_TEMPLATE_ID = "m_template_id";
    }

    public static class Builder {
        private java.lang.String mTemplateTypeName;

        private java.lang.String mTemplateId;

        private Builder() {
        }

        public ProjectTemplatesListFragmentBundler.Builder mTemplateTypeName(java.lang.String value) {
            mTemplateTypeName = value;
            return this;
        }

        public ProjectTemplatesListFragmentBundler.Builder mTemplateId(java.lang.String value) {
            mTemplateId = value;
            return this;
        }

        /**
         * Null values are skipped, so the matching key is absent and Parser.into leaves that field
         * at its default.
         */
        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            if (mTemplateTypeName != null) {
                bundle.putString(Keys.M_TEMPLATE_TYPE_NAME, mTemplateTypeName);
            }
            if (mTemplateId != null) {
                bundle.putString(Keys.M_TEMPLATE_ID, mTemplateId);
            }
            return bundle;
        }

        /**
         * Attaches the arguments Bundle to a new fragment instance; Bundler.inject later copies
         * them into the fields.
         */
        public ProjectTemplatesListFragment create() {
            ProjectTemplatesListFragment fragment = new ProjectTemplatesListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when no Bundle was given, for example a fragment created without arguments; every
         * getter then returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMTemplateTypeName() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_TYPE_NAME);
        }

        public java.lang.String mTemplateTypeName() {
            return isNull() ? null : bundle.getString(Keys.M_TEMPLATE_TYPE_NAME);
        }

        public boolean hasMTemplateId() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ID);
        }

        public java.lang.String mTemplateId() {
            return isNull() ? null : bundle.getString(Keys.M_TEMPLATE_ID);
        }

        /**
         * Copies only the keys that are present, so a missing argument leaves the target field
         * unchanged instead of overwriting it with null.
         */
        public void into(ProjectTemplatesListFragment target) {
            if (hasMTemplateTypeName()) {
                target.mTemplateTypeName = mTemplateTypeName();
            }
            if (hasMTemplateId()) {
                target.mTemplateId = mTemplateId();
            }
        }
    }
}
