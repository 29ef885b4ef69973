/*
 * Carries a task id in TaskLogFragment's arguments under one key. Builder writes the id only when
 * it is set, and create() attaches the bundle to a new fragment. Parser.into copies the id into
 * pTaskId only when the key is present. saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of TaskLogFragment, and saves and restores its state fields.
 */
public class TaskLogFragmentBundler {
    public static final String TAG = "TaskLogFragmentBundler";

    public interface Keys {
        String M_TASK_ID = "m_task_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, unchanged.
     */
    public static Bundle saveState(TaskLogFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(TaskLogFragment target, Bundle state) {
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
        private String mTaskId;

        private Builder() {
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id leaves the key out, so the parser's hasMTaskId reports false.
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            return bundle;
        }

        public TaskLogFragment create() {
            TaskLogFragment fragment = new TaskLogFragment();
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

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            // Returns null when there is no bundle or no such key.
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public void into(TaskLogFragment target) {
            // Without the key, pTaskId keeps its current value, and that value is what
            // initInjector passes to the presenter.
            if (hasMTaskId()) {
                target.pTaskId = mTaskId();
            }
        }
    }
}
