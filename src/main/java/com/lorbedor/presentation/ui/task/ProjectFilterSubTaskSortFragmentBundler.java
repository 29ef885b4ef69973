/*
 * Carries ProjectFilterSubTaskSortFragment's one int argument, the sort index, through a Bundle.
 * Builder keeps the value boxed so an unset index can be left out. Parser copies it into
 * mSubTaskSort only when the key exists, and the state methods write and read nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFilterSubTaskSortFragment, and saves and restores its
 * state fields.
 */
public class ProjectFilterSubTaskSortFragmentBundler {
    public static final String TAG = "ProjectFilterSubTaskSortFragmentBundler";

    public interface Keys {
        String M_SUB_TASK_SORT = "m_sub_task_sort";
    }

    /**
     * Returns the given state, or a new empty Bundle for null, with nothing written to it.
     */
    public static Bundle saveState(ProjectFilterSubTaskSortFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment target, Bundle state) {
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
         * Boxed so that null can mean "not set"; a primitive would always hold some value.
         */
        private Integer mSubTaskSort;

        private Builder() {
        }

        public Builder mSubTaskSort(int mSubTaskSort) {
            this.mSubTaskSort = mSubTaskSort;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSubTaskSort != null) {
                // Unboxing is reached only after the null check above.
                bundle.putInt(Keys.M_SUB_TASK_SORT, mSubTaskSort);
            }
            return bundle;
        }

        public ProjectFilterSubTaskSortFragment create() {
            ProjectFilterSubTaskSortFragment fragment = new ProjectFilterSubTaskSortFragment();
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

        public boolean hasMSubTaskSort() {
            return !isNull() && bundle.containsKey(Keys.M_SUB_TASK_SORT);
        }

        public int mSubTaskSort(int defaultValue) {
            // Returns defaultValue for a null bundle or a missing key. Example: mSubTaskSort(1) on
            // an empty bundle gives 1.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SUB_TASK_SORT, defaultValue);
        }

        public void into(ProjectFilterSubTaskSortFragment target) {
            if (hasMSubTaskSort()) {
                // The field's current value is passed as the default, so if the key holds a
                // non-int value, getInt falls back to it and the field stays unchanged.
                target.mSubTaskSort = mSubTaskSort(target.mSubTaskSort);
            }
        }
    }
}
