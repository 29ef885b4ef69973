/*
 * Pages through the attachments of a schedule's comments for a file list and checks whether a file
 * node may be opened. setParam must run before loading, because onFetchListData reads the stored
 * schedule id and recurrence time. Each page's results are converted to
 * ScheduleCommentAttachmentVM. Both requests pass through bindToDestroyEvent.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentAttachmentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ScheduleCommentFilePresenter<T extends IScheduleFileView> extends BaseLoadMorePresenter<T, ScheduleCommentAttachmentVM> implements ISchedlueCommentFilePresenter {
    private final ScheduleViewData mScheduleViewData;
    private String mScheduleId;
    private String mRecurTime;

    public ScheduleCommentFilePresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public Observable<List<ScheduleCommentAttachmentVM>> onFetchListData() {
        // The page size is fixed at 20, and the page number comes from BaseLoadMorePresenter. If
        // setParam was skipped, null ids are passed straight to ScheduleViewData.
        return mScheduleViewData.getScheduleCommentAttachments(mScheduleId, mRecurTime, page, 20)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(ScheduleCommentAttachmentVM.class));
    }

    @Override
    public void setParam(String scheduleId, String recurTime) {
        mScheduleId = scheduleId;
        mRecurTime = recurTime;
    }

    @Override
    public void getUserRootExist(final String nodeId) {
        // Only a node whose visible_type equals 4 is passed to the view, with true. Any other
        // value shows the no-permission message, so the view never receives false from this
        // method.
        mScheduleViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true, node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }
}
