/*
 * Loads the direct sub tasks of one task and hands them to the view. getSubTasks asks
 * TaskViewData.getDirectChildrenTasks for the children using the task's project_id and task_id. It
 * passes the call through the scheduler, loading, error and destroy transformers, then gives the
 * list to renderSubTasks as it arrives.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;

public class TaskStructurePresenter<T extends ITaskStructureView> extends BasePresenter<T> implements ITaskStructurePresenter {

    private final TaskViewData mTaskViewData;

    public TaskStructurePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getSubTasks(Task task) {
        // task must not be null, because its fields are read here before any request starts; the
        // third argument is always passed as 0.
        mTaskViewData.getDirectChildrenTasks(task.project_id, task.task_id, 0)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>loadingView(mView))
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.renderSubTasks(tasks);
                    }
                });
    }
}
