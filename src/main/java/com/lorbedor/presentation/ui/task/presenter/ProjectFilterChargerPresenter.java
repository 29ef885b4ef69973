/*
 * Loads the members in charge of tasks in one folder and hands them to the view to render.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;

public class ProjectFilterChargerPresenter<T extends IProjectFilterChargerView> extends BasePresenter<T> implements IProjectFilterChargerPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectFilterChargerPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderTaskCharges(String folderId) {
        // Makes one request per call with no loading-view transformer. The list from
        // getFolderTaskCharges goes unchanged to renderCharges, and errors are left to the shared
        // error transformer because there is no custom onError.
        mTaskViewData.getFolderTaskCharges(folderId)
                .compose(RxUtil.<List<TaskMember>>applyAsySchedulers())
                .compose(RxUtil.<List<TaskMember>>error(mView))
                .compose(this.<List<TaskMember>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<TaskMember>>() {
                    @Override
                    public void onNext(List<TaskMember> taskMembers) {
                        mView.renderCharges(taskMembers);
                    }
                });
    }
}
