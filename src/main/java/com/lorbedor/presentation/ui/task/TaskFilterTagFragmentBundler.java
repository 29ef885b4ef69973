/*
 * Moves TaskFilterTagFragment's selected-tag list in and out of an argument Bundle under a single
 * key. Builder keeps the list and writes it only when it is non-null, and create() attaches that
 * bundle to a new fragment. Parser reads a bundle back, and into() copies the list onto the
 * fragment only when the key is present. saveState and restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of TaskFilterTagFragment, and saves and restores its state
 * fields.
 */
public class TaskFilterTagFragmentBundler {
    public static final String TAG = "TaskFilterTagFragmentBundler";

    public interface Keys {
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding anything to it.
     */
    public static Bundle saveState(TaskFilterTagFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Does nothing whether or not state is null.
     */
    public static void restoreState(TaskFilterTagFragment target, Bundle state) {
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
        private ArrayList<TaskTagVM> mSelectedTagList;

        private Builder() {
        }

        public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null list leaves the key out, so hasMSelectedTagList on the result reports false.
            if (mSelectedTagList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
            }
            return bundle;
        }

        public TaskFilterTagFragment create() {
            TaskFilterTagFragment fragment = new TaskFilterTagFragment();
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

        public boolean hasMSelectedTagList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
        }

        public ArrayList<TaskTagVM> mSelectedTagList() {
            // Returns null when there is no bundle or no such key.
            return isNull() ? null : bundle.<TaskTagVM>getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
        }

        public void into(TaskFilterTagFragment target) {
            // The key check keeps a missing list from overwriting the fragment's field with null.
            if (hasMSelectedTagList()) {
                target.mSelectedTagList = mSelectedTagList();
            }
        }
    }
}
