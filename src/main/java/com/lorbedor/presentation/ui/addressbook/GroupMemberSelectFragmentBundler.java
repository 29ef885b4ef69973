/*
 * Moves GroupMemberSelectFragment's group id, operate permission and select mode to and from a
 * Bundle, under the keys in Keys. Builder collects the values and returns either the Bundle or a
 * new fragment with the Bundle set as its arguments. Parser reads a Bundle, and its into method
 * copies the keys that are present onto the fragment's fields. saveState and restoreState keep no
 * fields: saveState only guarantees a non-null Bundle, and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of GroupMemberSelectFragment, and saves and restores its state
 * fields.
 */
public class GroupMemberSelectFragmentBundler {
    public static final String TAG = "GroupMemberSelectFragmentBundler";

    public interface Keys {
        String M_GROUP_ID = "m_group_id";
        String HAS_OPERATE_PERMISSION = "has_operate_permission";
        String M_SELECT_MODE = "m_select_mode";
    }

    public static Bundle saveState(GroupMemberSelectFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GroupMemberSelectFragment target, Bundle state) {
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
        private String mGroupId;
        /**
         * These fields are boxed so that an unset value stays null and is left out of the Bundle.
         * For example, build().mGroupId("g1").bundle() holds only the group id key.
         */
        private Boolean hasOperatePermission;
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mGroupId(String mGroupId) {
            this.mGroupId = mGroupId;
            return this;
        }

        public Builder hasOperatePermission(boolean hasOperatePermission) {
            this.hasOperatePermission = hasOperatePermission;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mGroupId != null) {
                bundle.putString(Keys.M_GROUP_ID, mGroupId);
            }
            if (hasOperatePermission != null) {
                bundle.putBoolean(Keys.HAS_OPERATE_PERMISSION, hasOperatePermission);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        /**
         * The fragment gets its values only through setArguments, so they stay with the fragment's
         * arguments when the system re-creates it.
         */
        public GroupMemberSelectFragment create() {
            GroupMemberSelectFragment fragment = new GroupMemberSelectFragment();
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
         * A Parser over a null Bundle answers false to every has check, and each getter returns
         * null or the given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
        }

        public String mGroupId() {
            return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
        }

        public boolean hasHasOperatePermission() {
            return !isNull() && bundle.containsKey(Keys.HAS_OPERATE_PERMISSION);
        }

        public boolean hasOperatePermission(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.HAS_OPERATE_PERMISSION, defaultValue);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        /**
         * Only keys that are present overwrite fields. The primitive fields pass their current
         * value as the default, so a missing key leaves the field unchanged. With only the group
         * id key present, pHasOperatePermission and pSelectMode stay false and 0 if they were
         * never set.
         */
        public void into(GroupMemberSelectFragment target) {
            if (hasMGroupId()) {
                target.pGroupId = mGroupId();
            }
            if (hasHasOperatePermission()) {
                target.pHasOperatePermission = hasOperatePermission(target.pHasOperatePermission);
            }
            if (hasMSelectMode()) {
                target.pSelectMode = mSelectMode(target.pSelectMode);
            }
        }
    }
}
