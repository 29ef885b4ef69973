/*
 * Supplies pages of task attachment files to a load-more list and reports file clicks back to the
 * view. The screen calls setType before a fetch, because the stored type picks which TaskViewData
 * query backs the list. Each query result is tied to the presenter's destroy event, run through
 * RxUtil.common with the view, and mapped to BimTechnologyFileVM items.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.BimTechnologyFileVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;
import com.lorbedor.presentation.ui.other.view.IBimTechnologyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class BimTechnologyPresenter extends BaseLoadMorePresenter<IBimTechnologyView, BimTechnologyFileVM> implements IBimTechnologyPresenter {
    private final TaskViewData mTaskViewData;
    /**
     * Picks the list source: 1 for the attachment statistics query, 2 for all project task
     * attachments; it stays 0 until setType is called.
     */
    private int mType;

    public BimTechnologyPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<BimTechnologyFileVM>> onFetchListData() {
        if (mType == 1) {
            //统计任务附件列表
            return mTaskViewData.getTaskAttachmentStatistics("", page, 20)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.common(mView))
                    .compose(VMUtil.toVMList(BimTechnologyFileVM.class));
        } else if (mType == 2) {
            //获取所有在项目任务附件列表
            return mTaskViewData.getTaskAttachmentAll("", page, 20)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.common(mView))
                    .compose(VMUtil.toVMList(BimTechnologyFileVM.class));
        }
        return null;
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void addFileClick(String relationId, int from_type) {
        // Reports a click on the attachment with the given relation id and origin type, then
        // passes the Boolean result to the view; onError is left to SimpleSubscriber.
        mTaskViewData.addTaskAttachmentClick(relationId, "", from_type)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.addFileClickResult(aBoolean);
                    }
                });
    }
}
