/*
 * Carries a picked file's path together with the requesting screen's class and id.
 */
package com.lorbedor.presentation.ui.file.event;

import android.text.TextUtils;

/**
 * A local file was picked for the screen mClass/mSourceId.
 */
public class FileSelectResultEvent {
    private final String mSelectedFilePath;
    public Class mClass;
    public String mSourceId;

    public FileSelectResultEvent(String selectedFilePath, Class clz, String sourceId) {
        mSelectedFilePath = selectedFilePath;
        mClass = clz;
        mSourceId = sourceId;
    }

    public String getSelectedFilePath() {
        return mSelectedFilePath;
    }

    /**
     * Matches only with a non-null class and equal ids, and two null ids count as equal; e.g.
     * check(A, null) matches an event for A that has no id.
     */
    public boolean check(Class clz, String sourceId) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mSourceId, sourceId);
    }
}
