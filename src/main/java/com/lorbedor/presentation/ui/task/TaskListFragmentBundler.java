/*
 * Carries TaskListFragment's task filter and show-search flag in its argument Bundle, one key
 * each. Builder writes a value only when it was set, and create() attaches the bundle to a new
 * fragment. Parser.into copies each value onto the fragment only when its key is present and
 * leaves the other field as it was. saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

/**
 * Builds and reads the arguments of TaskListFragment, and saves and restores its state fields.
 */
public class TaskListFragmentBundler {
    public static final String TAG = "TaskListFragmentBundler";

    public interface Keys {
        String M_TASK_FILTER = "m_task_filter";
        String M_SHOW_SEARCH = "m_show_search";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, with nothing added.
     */
    public static Bundle saveState(TaskListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(TaskListFragment target, Bundle state) {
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
        private TaskFilter mTaskFilter;
        /**
         * Boxed so that "never set" (null) can be told apart from false; only a set value is
         * written.
         */
        private Boolean mShowSearch;

        private Builder() {
        }

        public Builder mTaskFilter(TaskFilter mTaskFilter) {
            this.mTaskFilter = mTaskFilter;
            return this;
        }

        public Builder mShowSearch(boolean mShowSearch) {
            this.mShowSearch = mShowSearch;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTaskFilter != null) {
                // The filter is stored as a Parcelable, so it is rebuilt as a new object when the
                // bundle is read back after being parcelled.
                bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
            }
            if (mShowSearch != null) {
                // This is reached only when mShowSearch is non-null, so the unboxing cannot throw.
                bundle.putBoolean(Keys.M_SHOW_SEARCH, mShowSearch);
            }
            return bundle;
        }

        public TaskListFragment create() {
            TaskListFragment fragment = new TaskListFragment();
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

        public boolean hasMTaskFilter() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
        }

        public TaskFilter mTaskFilter() {
            // Returns null when there is no bundle or no such key.
            return isNull() ? null : (TaskFilter) bundle.getParcelable(Keys.M_TASK_FILTER);
        }

        public boolean hasMShowSearch() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_SEARCH);
        }

        public boolean mShowSearch(boolean defaultValue) {
            // Falls back to defaultValue when there is no bundle or the key is missing.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_SEARCH, defaultValue);
        }

        public void into(TaskListFragment target) {
            if (hasMTaskFilter()) {
                target.mTaskFilter = mTaskFilter();
            }
            if (hasMShowSearch()) {
                // Passes the fragment's current value as the default. For example, a field of true
                // stays true if the stored value could not be read.
                target.mShowSearch = mShowSearch(target.mShowSearch);
            }
        }
    }
}
