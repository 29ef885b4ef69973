/*
 * Contract for a presenter that emits the attachment view models of a schedule's comments as an
 * Observable. It takes a schedule id and an occurrence time as parameters, and it has one more
 * call that takes a node id.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentAttachmentVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;
import rx.Observable;

/**
 * Files attached to the comments of a schedule.
 */
public interface ISchedlueCommentFilePresenter extends IPresenter {

    Observable<List<ScheduleCommentAttachmentVM>> onFetchListData();

    void setParam(String scheduleId, String recurTime);

    void getUserRootExist(String nodeId);
}
