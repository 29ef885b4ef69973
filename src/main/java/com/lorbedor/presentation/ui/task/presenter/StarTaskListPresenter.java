/*
 * Supplies the paged list of starred tasks and handles keyword search and status toggling for that
 * list. The base load-more presenter calls onFetchListData with its current page, and the query is
 * shaped by mTaskFilter, which search edits in place and setTaskFilter can replace outright. A
 * changed search calls mView.refresh(), and a toggle either removes the task from the view or
 * redraws it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class StarTaskListPresenter<T extends IStarTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IStarTaskListPresenter {
    protected final TaskViewData mTaskViewData;
    /**
     * Starts from the builder defaults; getTaskFilter hands out this same object, so changes a
     * caller makes to it affect the next fetch.
     */
    protected TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    public StarTaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // Set on every fetch rather than once, so a filter swapped in by setTaskFilter is still
        // limited to starred tasks.
        mTaskFilter.isStar = true;
        Observable<List<Task>> observable;
        // sort 4 lists tasks grouped by folder
        if (mTaskFilter.sort == 4) {
            observable = mTaskViewData.getTaskListByFolder(page, 20, mTaskFilter);
        } else {
            observable = mTaskViewData.getTaskList(page, 20, mTaskFilter);
        }
        // Page size is fixed at 20 on both branches; Task results become TaskVM items after the
        // scheduler, error and destroy-event steps.
        return observable.compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }

    @Override
    public void search(String keywords) {
        // Null is treated as empty, and the early return skips a refresh when nothing changed:
        // with current keywords null, an input of null becomes "" and matches the both-empty case,
        // so no reload happens.
        if (keywords == null) keywords = "";
        if (keywords.equals(mTaskFilter.keywords) || (TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(keywords)))
            return;
        mTaskFilter.keywords = keywords;
        mView.refresh();
    }

    @Override
    public void toggleTaskStatus(final TaskVM taskVM) {
        // The new status maps 1 to 0 and any other value to 1, so a status of 0 or 2 both become
        // 1.
        mTaskViewData.updateTaskStatus(taskVM.getData(), taskVM.getData().task_status == 1 ?
                        0 : 1)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // On success the task is dropped from this list, and the message is chosen
                        // from task_status as read at that moment.
                        mView.removeTask(taskVM);
                        mView.showCompleteMsg(taskVM.getData().task_status == 1 ? R.string.task_set_finished : R.string.task_set_unfinished);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row is redrawn from the task's data instead of being
                        // removed.
                        mView.refreshTask(taskVM);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }
}
