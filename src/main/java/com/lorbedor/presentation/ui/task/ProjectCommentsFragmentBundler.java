/*
 * Moves ProjectCommentsFragment's companyId and folderId in and out of Bundles. Builder writes
 * non-null values under the Keys names, and create attaches them as the new fragment's arguments.
 * Parser reads them back and copies only the keys that are present. saveState and restoreState
 * keep the same two fields under separate keys, "companyId" and "folderId", so argument bundles
 * and saved-state bundles do not share key names.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectCommentsFragmentBundler {
    public static final String TAG = "ProjectCommentsFragmentBundler";
    public interface Keys {
        String COMPANY_ID = "company_id";
        String FOLDER_ID = "folder_id";
    }

    /**
     * Reuses the given Bundle when there is one. A null field is left out rather than stored as
     * null.
     */
    public static Bundle saveState(ProjectCommentsFragment injectable, Bundle savedState) {
        Bundle state = savedState;
        if (state == null) {
            state = new Bundle();
        }
        if (injectable.companyId != null) {
            state.putString("companyId", injectable.companyId);
        }
        if (injectable.folderId != null) {
            state.putString("folderId", injectable.folderId);
        }
        return state;
    }

    /**
     * A missing key leaves the field as it was, so restoring never clears a value already injected
     * from the arguments.
     */
    public static void restoreState(ProjectCommentsFragment injectable, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey("companyId")) {
            injectable.companyId = savedState.getString("companyId");
        }
        if (savedState.containsKey("folderId")) {
            injectable.folderId = savedState.getString("folderId");
        }
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }
        /**
         * Returns null both when there is no Bundle and when the key is absent; hasCompanyId tells
         * these cases apart.
         */
        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasFolderId() {
            return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
        }
        public String folderId() {
            return isNull() ? null : bundle.getString(Keys.FOLDER_ID);
        }

        /**
         * Only keys present in the Bundle are copied, so fields missing from the arguments keep
         * their current values.
         */
        public void into(ProjectCommentsFragment injectable) {
            if (hasCompanyId()) {
                injectable.companyId  = companyId();
            }
            if (hasFolderId()) {
                injectable.folderId  = folderId();
            }
        }
    }

    public static class Builder {
        private String companyId;
        private String folderId;

        private Builder() {}

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder folderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        /**
         * A fresh Bundle is built on each call, so later setter calls do not change a Bundle
         * already returned.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (folderId != null) {
                bundle.putString(Keys.FOLDER_ID, folderId);
            }

            return bundle;
        }

        public ProjectCommentsFragment create() {
            ProjectCommentsFragment fragment = new ProjectCommentsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() { return new Builder(); }

    public static Parser parse(Bundle bundle) { return new Parser(bundle); }
}
