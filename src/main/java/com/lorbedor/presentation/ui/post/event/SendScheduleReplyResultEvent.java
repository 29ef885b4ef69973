/*
 * Carries a schedule comment with a class and id naming its target; it offers no check helper, so
 * matching mClass and mId is up to whoever reads it.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;

public class SendScheduleReplyResultEvent {

    public Class mClass;
    public String mId;
    public ScheduleCommentVM mScheduleCommentVM;

    public SendScheduleReplyResultEvent(Class clazz, String id, ScheduleCommentVM vm) {
        mClass = clazz;
        mId = id;
        mScheduleCommentVM = vm;
    }
}
