/*
 * Passes ProjectFileFragment's folder id through its arguments Bundle. Builder.create() builds the
 * fragment and sets arguments holding m_folder_id when a value was set; parse() over the
 * fragment's arguments and then into() copy it back into mFolderId only when the key is present.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFileFragment, and saves and restores its state fields.
 */
public class ProjectFileFragmentBundler {
    public static final String TAG = "ProjectFileFragmentBundler";

    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
    }

    /**
     * Only guarantees a non-null Bundle; no field of target is written.
     */
    public static Bundle saveState(ProjectFileFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ProjectFileFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle, such as the arguments of a fragment created without them, gives a Parser
     * whose hasMFolderId() is false.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mFolderId;

        private Builder() {
        }

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFolderId != null) {
                bundle.putString(Keys.M_FOLDER_ID, mFolderId);
            }
            return bundle;
        }

        public ProjectFileFragment create() {
            ProjectFileFragment fragment = new ProjectFileFragment();
            // Arguments are set before the fragment is returned, so they are in place before it is
            // attached.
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

        public boolean hasMFolderId() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
        }

        public String mFolderId() {
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_ID);
        }

        public void into(ProjectFileFragment target) {
            if (hasMFolderId()) {
                // Without the key the field keeps its prior value; with it, even a null value is
                // copied.
                target.mFolderId = mFolderId();
            }
        }
    }
}
