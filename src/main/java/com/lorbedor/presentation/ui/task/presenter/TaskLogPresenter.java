/*
 * Supplies a task's log to a load-more list. setTaskId picks the task, then the base class calls
 * onFetchListData with its page counter and gets 20 entries per page as TaskLogVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.model.TaskLogVM;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

public class TaskLogPresenter<T extends ITaskLogView> extends BaseLoadMorePresenter<T, TaskLogVM> implements ITaskLogPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Must be set before the first fetch, since every page request reads it.
     */
    private String mTaskId;

    public TaskLogPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskLogVM>> onFetchListData() {
        // Errors go to the view and the chain is bound to destroy before the entries are mapped to
        // TaskLogVM.
        return mTaskViewData.getTaskLog(page, 20, mTaskId)
                .compose(RxUtil.<List<TaskLog>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskLog>>error(mView))
                .compose(this.<List<TaskLog>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskLogVM.class));
    }
}
