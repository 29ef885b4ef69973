/*
 * Stores the optional mFileList of ScheduleFilesFragment in a Bundle under m_file_list and reads
 * it back. The Builder returns either that Bundle or a new fragment with it set as arguments. The
 * Parser answers presence checks and copies the list onto a fragment in into. saveState and
 * restoreState read and write no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of ScheduleFilesFragment, and saves and restores its state
 * fields.
 */
public class ScheduleFilesFragmentBundler {
    public static final String TAG = "ScheduleFilesFragmentBundler";

    public interface Keys {
        String M_FILE_LIST = "m_file_list";
    }

    public static Bundle saveState(ScheduleFilesFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleFilesFragment target, Bundle state) {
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
        private ArrayList<ScheduleFile> mFileList;

        private Builder() {
        }

        public Builder mFileList(ArrayList<ScheduleFile> mFileList) {
            this.mFileList = mFileList;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Leaving the key out for a null list makes hasMFileList false on the reading side.
            if (mFileList != null) {
                bundle.putParcelableArrayList(Keys.M_FILE_LIST, mFileList);
            }
            return bundle;
        }

        public ScheduleFilesFragment create() {
            ScheduleFilesFragment fragment = new ScheduleFilesFragment();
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

        public boolean hasMFileList() {
            return !isNull() && bundle.containsKey(Keys.M_FILE_LIST);
        }

        public ArrayList<ScheduleFile> mFileList() {
            // Returns null both for a null Bundle and for a Bundle without the key.
            return isNull() ? null : bundle.<ScheduleFile>getParcelableArrayList(Keys.M_FILE_LIST);
        }

        public void into(ScheduleFilesFragment target) {
            // The field is assigned only when the key exists, so the fragment keeps its current
            // value otherwise.
            if (hasMFileList()) {
                target.mFileList = mFileList();
            }
        }
    }
}
