/*
 * Drives a project's task list screen. setProject fills the shared filter, getProjectDetail loads
 * the project detail, onFetchListData gives the load-more base pages of 20 tasks as TaskVM, and
 * loadSubTasks fetches one task's direct children. setProject must run first, because the detail
 * request and every page request read the ids it stores.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

/**
 * T must be both a load-more view and a project task list view, because the base class drives
 * paging while the callbacks here call project-specific view methods.
 */
public class ProjectTaskListPresenter<T extends IBaseLoadMoreView & IProjectTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IProjectTaskListPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * The filter is built once and changed in place by setProject, so every page request reuses
     * this same object.
     */
    private final TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    private String mProjectId;
    private String mCompanyId;

    public ProjectTaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setProject(String projectId, String companyId) {
        mProjectId = projectId;
        mCompanyId = companyId;
        // The project id goes into the filter's folderId and the company id into its projectId. An
        // empty or null company id leaves the filter's projectId at its built value.
        mTaskFilter.folderId = projectId;
        if (!TextUtils.isEmpty(companyId)) {
            mTaskFilter.projectId = companyId;
        }
    }

    @Override
    public void getProjectDetail() {
        mTaskViewData.getProjectDetailById(mProjectId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectDetail>() {
                    @Override
                    public void onError(Throwable e) {
                        // Either of the two listed API error codes switches the view to its
                        // no-permission state. Any other failure, including errors that are not
                        // APIException, goes to the generic error display.
                        if (e instanceof APIException
                                && (30002 == ((APIException) e).errorCode || 30015 == ((APIException) e).errorCode)) {
                            mView.showNoPermission();
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void loadSubTasks(final Task parentTask, final int position) {
        // parentTask and position are captured so the callback can tell the view where the
        // children belong. Unlike getProjectDetail, failures here go through the shared error
        // transformer.
        mTaskViewData.getDirectChildrenTasks(parentTask.project_id, parentTask.task_id, 0)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.addSubTasks(parentTask, tasks, position);
                    }
                });
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        // page is the base class's counter. Scheduling, error handling and destroy binding are
        // applied before each Task is mapped to a TaskVM.
        return mTaskViewData.getTaskList(page, 20, mTaskFilter)
                .compose(RxUtil.<List<Task>>applyAsySchedulers())
                .compose(RxUtil.<List<Task>>error(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }
}
