/*
 * Serves a load-more list through onFetchListData, which the base class calls with its page
 * counter, returning 20 tasks per page as TaskVM. search writes keywords into the one filter and
 * asks the view to refresh, so the following fetch uses them. appendPostToTask runs behind a
 * loading indicator and routes errors to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

/**
 * Pages the user's tasks for picking one, searchable, and appends a post to the picked task.
 */
public class ShareTaskListPresenter<T extends IShareTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IShareTaskListPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Built with the builder's defaults; only keywords is changed in this class.
     */
    private final TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    public ShareTaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void search(String keywords) {
        // The keywords are stored before the refresh, so the refreshed page request includes them.
        mTaskFilter.keywords = keywords;
        mView.refresh();
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // Same pipeline as the project task list: 20 per page, errors to the view, then conversion
        // to TaskVM.
        return mTaskViewData.getTaskList(page, 20, mTaskFilter)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void appendPostToTask(String postId, final String taskId) {
        mTaskViewData.appendPostToTask(postId, taskId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Any emitted value, true or false, leads to appendPostToTaskSuccess with
                        // the taskId captured at call time.
                        mView.appendPostToTaskSuccess(taskId);
                    }
                });
    }
}
