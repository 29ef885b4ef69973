/*
 * Keeps a task id hidden behind check and hands out its tag list through getTagList, which returns
 * the same ArrayList it was given.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;
import com.lorbedor.data.model.net.task.TaskTag;
import java.util.ArrayList;

public class EventSetTaskTag {

    private final String mTaskId;
    private final ArrayList<TaskTag> mTagList;

    public EventSetTaskTag(String taskId, ArrayList<TaskTag> tagList) {
        mTaskId = taskId;
        mTagList = tagList;
    }

    public boolean check(String taskId) {
        // TextUtils.equals counts two null ids as a match.
        return TextUtils.equals(mTaskId, taskId);
    }

    public ArrayList<TaskTag> getTagList() {
        return mTagList;
    }
}
