/*
 * Supplies the paged list of tasks that can be picked for one given task. setTask must run before
 * the first fetch, because onFetchListData reads that task's project_id and task_id. search stores
 * new keywords and asks the view to refresh, and the next fetch passes those keywords on to
 * TaskViewData. Each fetched Task is turned into a TaskVM item.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public class TaskParentListPresenter<T extends ITaskPickListView> extends BaseLoadMorePresenter<T, TaskVM> implements ITaskParentListPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Set only by setTask and null until then; onFetchListData reads its fields with no null
     * check.
     */
    private Task mTask;
    private String mKeywords;

    public TaskParentListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public void search(String keywords) {
        // TextUtils.equals treats null and null as equal, so repeating the same keywords, or
        // clearing them twice, causes no refresh.
        if (TextUtils.equals(keywords, mKeywords)) {
            return;
        }
        mKeywords = keywords;
        mView.refresh();
    }

    /**
     * The server gives the whole list at once, so only the first page has items.
     */
    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        if (page > 1) {
            return Observable.just((List<TaskVM>) new ArrayList<TaskVM>());
        }
        // The transformers run in this order: RxUtil's applyAsySchedulers and error, then the
        // destroy binding, then the conversion of each Task to a TaskVM.
        return mTaskViewData.getAvailableTasks(mTask.project_id, mKeywords, mTask.task_id)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }
}
