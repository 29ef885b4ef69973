/*
 * Shows a project's tasks grouped by stage in one vertical RecyclerView driven by
 * StageBoardAdapter. initData asks the presenter for the project detail, updateStageConfig sets
 * the title from a detail and reloads the tasks, and loadData hands the resulting stages to the
 * adapter. Adapter callbacks open dialogs whose input goes to the presenter to rename, delete or
 * add stages and to create or move tasks, and the presenter answers through the view methods
 * below. Bus events, registered in initInjector and dropped in onDestroy, trigger reloads.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.StageBoardAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * A project's tasks by stage. Stages are added from the menu and renamed or deleted with a long
 * press; a task is added to a stage from its header and moved to another stage with a long press.
 */
@RequireBundler
public class ProjectTaskStageViewActivity extends BaseActivityV2 implements IProjectTasksStageView {

    @Inject
    IProjectTasksStageViewPresenter mPresenter;

    @Arg
    String projectId;
    @Arg
    String companyId;

    /**
     * Created in setView; its stage list is the one that the dialogs and onModifyBoardNameSuccess
     * index into.
     */
    private StageBoardAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_stage_view;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_stage);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StageBoardAdapter(new StageBoardAdapter.OnStageActionListener() {
            @Override
            public void onStageLongClick(final int stageIndex, final PresentationProjectBoard stage) {
                new MaterialDialog.Builder(ProjectTaskStageViewActivity.this)
                        .title(stage.stage_name)
                        .items(R.array.stage_actions)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Row 0 of the stage_actions array renames the stage; any other
                                // row deletes it.
                                if (position == 0) {
                                    inputStageName(stage.stage_name, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            // The input is trimmed, so input made only of spaces
                                            // reaches the presenter as an empty name.
                                            mPresenter.modifyProjectBoardName(stageIndex, stage.stage_id, input.toString().trim(), projectId);
                                        }
                                    });
                                } else {
                                    // The stage's name, id and index, with this project's id, all
                                    // go to the presenter.
                                    mPresenter.deleteProjectBoard(stage.stage_name, stage.stage_id, stageIndex, projectId);
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void onAddTaskClick(final int stageIndex, final PresentationProjectBoard stage) {
                new MaterialDialog.Builder(ProjectTaskStageViewActivity.this)
                        .title(R.string.create_task)
                        .input(getString(R.string.task_enter_task_title), "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                TaskCreateOptions options = new TaskCreateOptions();
                                options.taskName = input.toString().trim();
                                // Only the trimmed title is set on the options; the stage and its
                                // index travel as separate arguments.
                                mPresenter.createTask(stage, options, stageIndex);
                            }
                        })
                        .show();
            }

            @Override
            public void onTaskClick(Task task) {
                Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskStageViewActivity.this);
            }

            @Override
            public void onTaskLongClick(final Task task, final PresentationProjectBoard stage) {
                // The list is captured once, so a picked position indexes the same list the names
                // were built from, in the same order.
                final List<PresentationProjectBoard> stages = mAdapter.getStages();
                List<String> names = new ArrayList<>();
                for (PresentationProjectBoard board : stages) {
                    names.add(board.stage_name);
                }
                new MaterialDialog.Builder(ProjectTaskStageViewActivity.this)
                        .title(R.string.move_task_to_stage)
                        .items(names)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                PresentationProjectBoard target = stages.get(position);
                                // Picking the task's current stage sends nothing.
                                if (!TextUtils.equals(target.stage_id, stage.stage_id)) {
                                    // The chosen stage's id comes first, then the current stage's
                                    // id and the task id; the last argument is null.
                                    mPresenter.updateTaskStage(target.stage_id, stage.stage_id, task.task_id, null);
                                }
                            }
                        })
                        .show();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void inputStageName(String prefill, MaterialDialog.InputCallback callback) {
        // Shared by rename, which prefills the old name, and add, which prefills an empty string;
        // false refuses empty input.
        new MaterialDialog.Builder(this)
                .title(R.string.stage_name)
                .input(getString(R.string.stage_name), prefill, false, callback)
                .show();
    }

    @Override
    protected void initData() {
        // Only the detail is requested here; the tasks are loaded by refreshData, which
        // updateStageConfig calls.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so bus events stop arriving while the activity is torn
        // down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_stage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_stage) {
            inputStageName("", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    // A new stage is added with the trimmed name, null and 0 as the middle
                    // arguments, and this project's id.
                    mPresenter.addProjectBoard(input.toString().trim(), null, 0, projectId);
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(List<PresentationProjectBoard> data) {
        mAdapter.setStages(data);
        // The empty text shows for both a null and an empty list.
        findViewById(R.id.tv_empty).setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onModifyBoardNameSuccess(int position, String name) {
        List<PresentationProjectBoard> stages = mAdapter.getStages();
        // The position is checked against the current stage list, which may have been reloaded
        // since the long press; a position out of range changes nothing.
        if (position >= 0 && position < stages.size()) {
            // The name is patched in place instead of reloading the board.
            stages.get(position).stage_name = name;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onModifyBoardFailed(int position, int type) {
        // Position and type are ignored; every failure shows the same message.
        showMsg(R.string.execute_fail);
    }

    @Override
    public void taskCreateSuccess(Task task) {
        // This activity also subscribes to EventTaskCreated, so the post comes back to its own
        // onOutSideCreateTaskSuccess and reloads the board, besides reaching other subscribers.
        MDEventBus.getBus().post(new EventTaskCreated(ProjectTaskStageViewActivity.class, projectId, task));
    }

    @Override
    public void updateStageConfig(ProjectDetail projectDetail) {
        setTitle(projectDetail.folder_name);
        // Each new detail is followed by a fresh task load.
        refreshData();
    }

    @Override
    public void onEditTaskStageSuccess() {
        refreshData();
    }

    @Override
    public void onEditTaskStageFailed() {
        showMsg(R.string.execute_fail);
    }

    @Override
    public void refreshData() {
        // Reloads every task of the project, with null as the first argument.
        mPresenter.getAllTasksOfProject(null, projectId);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        refreshData();
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        refreshData();
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        refreshData();
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated event) {
        refreshData();
    }

    @Subscribe
    public void onTaskModifyEvent(EventTaskModified event) {
        refreshData();
    }

    @Subscribe
    public void onProjectConfig(EventLoadProjectStageConfig event) {
        // Unlike the other events, this one fetches the project detail again rather than only the
        // tasks.
        mPresenter.getProjectDetailById(projectId);
    }

    @Subscribe
    public void onEventModifyControlValue(EventModifyControlValue event) {
        refreshData();
    }
}
