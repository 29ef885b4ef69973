/*
 * Loads task tags for a picker and saves the chosen ones. getAllTags and getTags differ only in
 * the TaskViewData call that builds the observable. Both go through render, which applies the
 * shared transformers and converts each TaskTag to a TaskTagVM before calling renderTags.
 * saveTaskTags joins the chosen tags into one string and tells the view only when the server
 * answers true.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

public class TaskTagListPresenter<T extends ITaskTagListView> extends BasePresenter<T> implements ITaskTagListPresenter {

    private final TaskViewData mTaskViewData;

    public TaskTagListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTags() {
        render(mTaskViewData.getAllTags());
    }

    @Override
    public void getTags(String companyId, String projectId) {
        // companyId and projectId are passed straight through, and the two trailing arguments are
        // fixed.
        render(mTaskViewData.getTags(companyId, projectId, 1, ""));
    }

    /**
     * Shared tail of both load methods, so both render the same way. The conversion to TaskTagVM
     * happens in onNext, once the list has arrived on the subscriber.
     */
    private void render(Observable<List<TaskTag>> observable) {
        observable.compose(RxUtil.<List<TaskTag>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskTag>>error(mView))
                .compose(this.<List<TaskTag>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskTag>>() {
                    @Override
                    public void onNext(List<TaskTag> taskTags) {
                        mView.renderTags(VMUtil.toVMList(taskTags, TaskTagVM.class));
                    }
                });
    }

    /**
     * The tags go to the server as their names joined by commas.
     */
    @Override
    public void saveTaskTags(String taskId, List<TaskTagVM> tags) {
        StringBuilder names = new StringBuilder();
        for (TaskTagVM tag : tags) {
            // A comma goes before every name except the first, so tags A, B and C become "A,B,C",
            // and an empty tag list gives an empty string.
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(tag.getTagName());
        }
        mTaskViewData.saveTaskTags(taskId, names.toString())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Boolean.TRUE.equals treats false and null alike, so for either answer
                        // saveTaskTagsSuccess is not called.
                        if (Boolean.TRUE.equals(success)) {
                            mView.saveTaskTagsSuccess();
                        }
                    }
                });
    }
}
