/*
 * Moves ProjectFilterChargerFragment's two string arguments through a Bundle. Builder collects
 * them and either returns the Bundle or attaches it to a new fragment. Parser reads them back and
 * copies them into the fragment's pFolderId and pChargeIds. saveState and restoreState handle no
 * fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFilterChargerFragment, and saves and restores its
 * state fields.
 */
public class ProjectFilterChargerFragmentBundler {
    public static final String TAG = "ProjectFilterChargerFragmentBundler";

    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
        String M_CHARGE_IDS = "m_charge_ids";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing anything to
     * it.
     */
    public static Bundle saveState(ProjectFilterChargerFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing. A null state returns at once, and a non-null one is left as it is.
     */
    public static void restoreState(ProjectFilterChargerFragment target, Bundle state) {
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
         * These stay null until set, and null values are left out of the bundle rather than
         * stored.
         */
        private String mFolderId;
        private String mChargeIds;

        private Builder() {
        }

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Builder mChargeIds(String mChargeIds) {
            this.mChargeIds = mChargeIds;
            return this;
        }

        /**
         * Only values that were set are written, so a Parser can tell an unset argument apart
         * through containsKey.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFolderId != null) {
                bundle.putString(Keys.M_FOLDER_ID, mFolderId);
            }
            if (mChargeIds != null) {
                bundle.putString(Keys.M_CHARGE_IDS, mChargeIds);
            }
            return bundle;
        }

        public ProjectFilterChargerFragment create() {
            ProjectFilterChargerFragment fragment = new ProjectFilterChargerFragment();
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
            // False for a null bundle or an absent key. A key that is present with a null value
            // still counts.
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
        }

        public String mFolderId() {
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_ID);
        }

        public boolean hasMChargeIds() {
            return !isNull() && bundle.containsKey(Keys.M_CHARGE_IDS);
        }

        public String mChargeIds() {
            return isNull() ? null : bundle.getString(Keys.M_CHARGE_IDS);
        }

        /**
         * A field is only overwritten when its key exists, so an argument that was left out keeps
         * the fragment's current value.
         */
        public void into(ProjectFilterChargerFragment target) {
            if (hasMFolderId()) {
                target.pFolderId = mFolderId();
            }
            if (hasMChargeIds()) {
                target.pChargeIds = mChargeIds();
            }
        }
    }
}
