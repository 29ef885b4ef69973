/*
 * Shows one task's name and the list of its sub tasks. For users who may edit, it also shows two
 * links that open pickers for the task's project and parent. initInjector injects the presenter,
 * copies task, mCanEdit and mIsSubTskInto from the launch extras, then registers on the event bus;
 * onDestroy unregisters. renderSubTasks uses the adapter built in setView, so sub tasks must not
 * arrive before setView has run. Refresh and stage-change events reload the sub tasks, and a
 * no-permission event closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * A task and its direct sub tasks; a tap opens a sub task, and those who may edit add sub tasks
 * from the task detail.
 */
@RequireBundler
public class TaskStructureActivity extends BaseActivityV2 implements ITaskStructureView {

    @Inject
    ITaskStructurePresenter mPresenter;

    /**
     * Required extra: setView reads task.task_name and initData passes task to the presenter, so a
     * null task fails at those points.
     */
    @Arg
    Task task;
    /**
     * Optional; false when absent, which hides both link views.
     */
    @Arg
    @Required(false)
    boolean mCanEdit;
    @Arg
    @Required(false)
    boolean mIsSubTskInto;

    private final List<Task> mSubTasks = new ArrayList<>();
    private SubTaskAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_structure;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registered here so the @Subscribe methods below receive events; onDestroy undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_structure);
        ((TextView) findViewById(R.id.tv_task_name)).setText(task.task_name);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Needs the presenter to be injected already, since getCurUser() is called on it here.
        mAdapter = new SubTaskAdapter(false, mPresenter.getCurUser().contactId);
        mAdapter.setTask(task);
        mAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {
            @Override
            public void onClick(int position) {
                // Opens the detail screen for the adapter's item at the tapped position, by its
                // task_id.
                Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id).start(TaskStructureActivity.this);
            }

            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The task's place: its project and its parent task, chosen for the task detail.
        View linkProject = findViewById(R.id.tv_link_project);
        View linkParent = findViewById(R.id.tv_link_parent);
        // When mCanEdit is false, both links are hidden (GONE) rather than just disabled.
        linkProject.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        linkParent.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        linkProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes NewTaskDetailCheckListActivity.class as the source class, not this class,
                // together with the task's task_id and project_id.
                Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, task.task_id, task.project_id).start(TaskStructureActivity.this);
            }
        });
        linkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent picker receives the same source class and returns it in its
                // EventParentTaskSelected.
                Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, task).start(TaskStructureActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSubTasks(task);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a screen that is being destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void renderSubTasks(List<Task> subTasks) {
        // A null result becomes an empty list, so the isEmpty() check below and the adapter never
        // see null; the list is stored on task itself, replacing its previous sub_tasks.
        task.sub_tasks = subTasks == null ? new ArrayList<Task>() : subTasks;
        mAdapter.setTask(task);
        mAdapter.notifyDataSetChange();
        // The empty-state view shows exactly when there are no sub tasks.
        findViewById(R.id.tv_empty).setVisibility(task.sub_tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onRefreshTask(EventRefreshTaskStructure event) {
        // Refresh and stage events both reload the list from the presenter rather than patching it
        // in place.
        mPresenter.getSubTasks(task);
    }

    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        mPresenter.getSubTasks(task);
    }

    @Subscribe
    public void onFinishEvent(EventProjectDetailNoPermission event) {
        finish();
    }
}
