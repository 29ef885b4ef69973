/*
 * Carries a project comment result with the class and id it is meant for, so a receiver can use
 * check to accept only events addressed to it.
 */
package com.lorbedor.presentation.ui.post.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;

public class ProjectReplyResultEvent {

    public ProjectCommentVM mProjectCommentVM;

    public @NonNull Class mClass;

    public String mId;

    public ProjectReplyResultEvent(ProjectCommentVM pcVM, @NonNull Class clz, String id) {
        mProjectCommentVM = pcVM;
        mClass = clz;
        mId = id;
    }

    /**
     * Both must match: the class by equals and the id by TextUtils.equals, so a null mId matches
     * only a null id.
     */
    public boolean check(Class clz, String id) {
        return mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
