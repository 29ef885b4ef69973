package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class TaskCreatePresenter<T extends ITaskCreateView> extends BasePresenter<T> implements ITaskCreatePresenter {

    private final TaskViewData mTaskViewData;

    public TaskCreatePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void createTask(String title, String description, String chargeUserId, String memberIds, String folderId,
                           String postId, String companyId, String itemId) {
        mTaskViewData.addTask(title, null, description, null, chargeUserId, memberIds, folderId, 0, postId, null,
                false, null, companyId, itemId, null, false)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>loadingView(mView))
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task task) {
                        mView.createTaskSuccess(task);
                    }
                });
    }
}
