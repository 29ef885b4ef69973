/*
 * Lists the tasks of one project through the load-more base class, with mPresenter as its
 * presenter. initInjector builds the Dagger component, reads the launch arguments, hands projectId
 * and companyId to the presenter and registers on the event bus. onBeforeLoadData asks for the
 * project detail, and loadData stores it, sets the title and fills companyId when it is empty. Sub
 * tasks come back through addSubTasks and are spliced into mList, and bus events about tasks
 * reload the list until onDestroy unregisters.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * The tasks of a project. A tap opens a task and a long press shows its sub tasks below it; the
 * menu opens the project's info, members and stage board, and adds a task to the project.
 */
@RequireBundler
public class ProjectTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IProjectTaskListView {

    @Inject
    IProjectTaskListPresenter mPresenter;

    @Arg
    String projectId;
    /**
     * Optional; it is the first title shown, until loadData replaces it with the project's folder
     * name.
     */
    @Arg
    @Required(false)
    String mFolderName;
    /**
     * Optional; when absent or empty, loadData fills it in, and it is passed on to the stage board
     * and to task creation.
     */
    @Arg
    @Required(false)
    String companyId;

    /**
     * The last detail delivered to loadData; it is null until then and is handed to task creation
     * from the menu.
     */
    private ProjectDetail mProjectDetail;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must follow Bundler.inject so that projectId and companyId hold their launch values, and
        // follow the Dagger inject so that mPresenter is not null.
        mPresenter.setProject(projectId, companyId);
        // Paired with the unregister in onDestroy; from here on the Subscribe methods below
        // receive bus events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // mFolderName may be null here; loadData sets the title again from the project detail.
        setTitle(mFolderName);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                Bundler.newTaskDetailCheckListActivity(vm.getData().task_id).start(ProjectTaskListActivity.this);
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {
        mPresenter.getProjectDetail();
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem(new TaskAdapterItem.OnStatusClickListener() {
            @Override
            public void onStatusClick(TaskVM taskVM) {
                // The position is looked up at click time rather than when the row was bound,
                // because addSubTasks inserts rows and shifts positions; -1 means the item has
                // left the list, and then nothing is loaded.
                int position = mList.indexOf(taskVM);
                if (position >= 0) {
                    mPresenter.loadSubTasks(taskVM.getData(), position);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so the bus stops calling into the activity while it is
        // torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_task_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_project_info) {
            Bundler.projectDetailInfoActivity(projectId).start(this);
            return true;
        } else if (id == R.id.menu_project_member) {
            Bundler.projectMemberActivity(projectId).start(this);
            return true;
        } else if (id == R.id.menu_project_stage) {
            Bundler.projectTaskStageViewActivity(projectId, companyId).start(this);
            return true;
        } else if (id == R.id.menu_add_task) {
            // mProjectDetail is whatever loadData last stored, and companyId may be the value that
            // loadData filled in.
            Bundler.taskCreateActivity(0, ProjectTaskListActivity.class, projectId)
                    .mFolder(mProjectDetail)
                    .mCompanyId(companyId)
                    .start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(ProjectDetail data) {
        mProjectDetail = data;
        if (TextUtils.isEmpty(companyId)) {
            // When no company id came with the launch, the project's project_id field is used in
            // its place for the later menu actions.
            companyId = data.project_id;
        }
        setTitle(data.folder_name);
    }

    /**
     * Puts the sub tasks right below their parent, each once.
     */
    @Override
    public void addSubTasks(Task parentTask, List<Task> subTasks, int deleteParentPosition) {
        if (subTasks == null || subTasks.isEmpty()) {
            showMsg(R.string.no_sub_task);
            return;
        }
        // Example: a parent at position 3 with sub tasks A and B puts A at 4 and B at 5; if A is
        // already in mList it is skipped and B goes to 4, because insertAt grows only on an
        // insert.
        int insertAt = deleteParentPosition + 1;
        for (Task subTask : subTasks) {
            TaskVM vm = new TaskVM();
            vm.setData(subTask);
            // contains relies on TaskVM's equality, which decides whether a sub task counts as
            // already shown.
            if (!mList.contains(vm)) {
                // Math.min keeps the index within 0..size, so a position past the end appends:
                // with 2 items and insertAt 6 the task goes to index 2.
                mList.add(Math.min(insertAt++, mList.size()), vm);
            }
        }
        // A full refresh, since rows may have been inserted at more than one place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishParentActivity() {
        finish();
    }

    @Override
    public void showNoPermission() {
        showMsg(R.string.error_code_30002);
        finishParentActivity();
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated event) {
        refresh();
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        refresh();
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        refresh();
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        refresh();
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        // Only the deletion of this screen's own project closes it; TextUtils.equals also treats
        // two nulls as equal.
        if (TextUtils.equals(event.projectId, projectId)) {
            finishParentActivity();
        }
    }

    @Subscribe
    public void onTaskModifyEvent(EventTaskModified event) {
        refresh();
    }

    @Subscribe
    public void onProjectNoPermission(EventProjectNotPermission event) {
        if (TextUtils.equals(event.mProjectId, projectId)) {
            showNoPermission();
        }
    }
}
