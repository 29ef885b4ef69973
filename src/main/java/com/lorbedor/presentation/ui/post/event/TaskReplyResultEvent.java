/*
 * Carries a task comment result addressed to a class and id, with two ways to match it: by class
 * and id, or by class alone.
 */
package com.lorbedor.presentation.ui.post.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;

public class TaskReplyResultEvent {

    public TaskCommentVM mTaskCommentVM;

    public @NonNull Class mClass;

    public String mId;

    public TaskReplyResultEvent(TaskCommentVM tcVM, @NonNull Class clz, String id) {
        mTaskCommentVM = tcVM;
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }

    /**
     * Looser than check: mId is ignored, so an event for this class passes whichever id it
     * targets.
     */
    public boolean checkClass(Class clz) {
        return mClass.equals(clz);
    }
}
