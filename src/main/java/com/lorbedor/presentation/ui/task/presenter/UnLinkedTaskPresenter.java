/*
 * Supplies pages of unlinked tasks for one company to a pick list. setCompanyId must run before
 * fetching, since each fetch reads mCompanyId. onFetchListData asks TaskViewData for the current
 * page, using a page size of 20 and fixed values for the remaining arguments. It then converts
 * each Task to a TaskVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

public class UnLinkedTaskPresenter<T extends ITaskPickListView> extends BaseLoadMorePresenter<T, TaskVM> implements IUnLinkedTaskPresenter {

    private final TaskViewData mTaskViewData;
    private String mCompanyId;

    public UnLinkedTaskPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // page is read from BaseLoadMorePresenter on each call, so every fetch asks for whatever
        // page the base class has reached, 20 tasks at a time.
        return mTaskViewData.getUnlinkedTaskByProjectId(mCompanyId, page, 20, null, 0, null, 0)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }
}
