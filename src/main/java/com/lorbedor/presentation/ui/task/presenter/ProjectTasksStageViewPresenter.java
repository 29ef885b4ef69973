/*
 * Backs the project stage board. getAllTasksOfProject loads the project's tasks under the current
 * filter and wraps each stage as a PresentationProjectBoard for the view, while
 * getProjectDetailById refreshes only the stage configuration. Both store the returned
 * ProjectDetail. The stage edits and task creation then read it, for the id they pass as company
 * id and for the stage count. Adding or deleting a stage asks the view to refresh the whole board,
 * while renames and task moves report through their own success and failure callbacks. Between
 * create and destroy the presenter is registered on the event bus, so a posted filter replaces the
 * current one.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * The stage board of a project: its stages with their tasks, stage editing, tasks created in a
 * stage and tasks moved between stages. A TaskFilter posted on the bus reloads the board.
 */
public class ProjectTasksStageViewPresenter<T extends IProjectTasksStageView> extends BasePresenter<T> implements IProjectTasksStageViewPresenter {

    private final TaskViewData mTaskViewData;
    /**
     * Null until one of the two loaders returns; companyId() and addProjectBoard both handle the
     * null case.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Replaced by the object posted on the bus rather than changed in place; the view reads it
     * through getTaskFilter.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Set only by getAllTasksOfProject and read by createTask and updateTaskStage, so a board load
     * must come before those calls.
     */
    private String mProjectId;

    public ProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void create() {
        super.create();
        // Registering after super.create and unregistering before super.destroy keeps bus delivery
        // inside the presenter's life.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    private String companyId() {
        // Returns the loaded detail's project_id, or null before any detail has loaded. The
        // requests below pass this value as their company id argument.
        return mProjectDetail == null ? null : mProjectDetail.project_id;
    }

    @Override
    public void getAllTasksOfProject(String sortBy, String projectId) {
        // The id is stored before the request, so later stage and task calls target this project
        // even if the load fails.
        mProjectId = projectId;
        mTaskViewData.getProjectTaskList(projectId, companyId(), 1, 50, null, mTaskFilter.status, mTaskFilter.tags,
                mTaskFilter.other, null, mTaskFilter.sort, mTaskFilter.keywords, false, null, false,
                mTaskFilter.mChargeIds, mTaskFilter.filterType, false)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectDetail>() {
                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        // The detail is kept for companyId() and for addProjectBoard's sort index.
                        // A detail with null stages still reaches the view, as an empty board
                        // list.
                        mProjectDetail = projectDetail;
                        List<PresentationProjectBoard> boards = new ArrayList<>();
                        if (projectDetail.stages != null) {
                            for (ProjectBoard board : projectDetail.stages) {
                                boards.add(new PresentationProjectBoard(board));
                            }
                        }
                        mView.loadData(boards);
                    }
                });
    }

    @Override
    public void getProjectDetailById(String projectId) {
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectDetail>() {
                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        mView.updateStageConfig(projectDetail);
                    }
                });
    }

    @Override
    public void modifyProjectBoard(final int index, final int type, String boardId, final String boardName, String projectId, String color, String relationId) {
        // index is sent as a string and handed back with type on failure, so the view knows which
        // stage edit failed.
        mTaskViewData.modifyProjectBoard(projectId, boardId, boardName, String.valueOf(index), companyId())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    // This chain has no shared error transformer, so failure is reported only
                    // through onModifyBoardFailed.
                    @Override
                    public void onError(Throwable e) {
                        mView.onModifyBoardFailed(index, type);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onModifyBoardNameSuccess(index, boardName);
                    }
                });
    }

    @Override
    public void addProjectBoard(String boardName, String color, int type, String projectId) {
        // A new stage goes after the existing ones: with three loaded stages sort is 3, and with
        // no detail or no stages it is 0.
        int sort = mProjectDetail == null || mProjectDetail.stages == null ? 0 : mProjectDetail.stages.size();
        mTaskViewData.addProjectBoard(projectId, boardName, sort, companyId())
                .compose(RxUtil.<ProjectBoard>applyAsySchedulers())
                .compose(RxUtil.<ProjectBoard>error(mView))
                .compose(this.<ProjectBoard>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectBoard>() {
                    @Override
                    public void onNext(ProjectBoard projectBoard) {
                        // The whole board is reloaded instead of inserting the returned stage
                        // locally.
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void deleteProjectBoard(String boardName, String boardId, int deleteViewIndex, String projectId) {
        mTaskViewData.deleteProjectBoard(projectId, boardId, companyId())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.refreshData();
                    }
                });
    }

    @Override
    public void modifyProjectBoardName(int indexPaperView, String boardId, String boardName, String projectId) {
        // A rename is a modify with type 0 and no color or relation id.
        modifyProjectBoard(indexPaperView, 0, boardId, boardName, projectId, null, null);
    }

    /**
     * Creates a task named createOptions.taskName in the stage paperData, charged to the user.
     */
    @Override
    public void createTask(final PresentationProjectBoard paperData, TaskCreateOptions createOptions, int index) {
        // Depends on mProjectId from the last board load and on companyId(). On success the
        // server's task is handed to the view.
        mTaskViewData.addTask(createOptions.taskName, null, null, null, getCurUser().contactId, null, mProjectId, 0, null,
                paperData.stage_id, false, null, companyId(), null, null, false)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task task) {
                        mView.taskCreateSuccess(task);
                    }
                });
    }

    @Override
    public void updateTaskStage(String stageId, String boardId, String taskId, String source) {
        // Only taskId, stageId and the stored ids are sent. Failures skip the shared error
        // display, so only onEditTaskStageFailed handles them.
        mTaskViewData.updateTaskStage(taskId, stageId, companyId(), mProjectId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onEditTaskStageFailed();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onEditTaskStageSuccess();
                    }
                });
    }

    @Subscribe
    @Override
    public void onEventProjectFilter(TaskFilter taskFilter) {
        // The posted filter object itself is kept, so the next board load reads its fields; the
        // view is then asked to refresh.
        mTaskFilter = taskFilter;
        mView.refreshData();
    }

    @Override
    public ProjectDetail getProjectDetail() {
        return mProjectDetail;
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }
}
