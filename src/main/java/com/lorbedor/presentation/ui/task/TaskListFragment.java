/*
 * Shows the user's tasks in one RecyclerView and switches it between a grouped
 * TaskClassifyAdapter, used when the presenter's TaskFilter sort is 0, and a flat TaskListAdapter
 * for every other sort. Filter edits come from the three-tab drop menu through updateTabFilter, or
 * from TaskFilterFragment through onTaskFilterChanged. Each path writes into the presenter's
 * filter and calls refreshData, and the ITaskListView methods here take the resulting lists into
 * the adapters. Event-bus subscribers patch rows in place when tasks are created, modified,
 * deleted or exited. Most per-row methods branch on sort == 0 to choose which adapter holds the
 * task.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.adapter.TaskClassifyAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterChangeListener;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterIconClickListener;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

@RequireBundler
public class TaskListFragment extends BaseFragmentV2 implements ITaskListView,
        TaskFilterFragment.OnTaskFilterChangedListener {

    /**
     * The same RecyclerView serves both modes; resetRecyclerView decides which adapter is attached
     * to it.
     */
    @BindView(R.id.rv_task)
    RecyclerView mRvTask;
    @BindView(R.id.srl)
    RefreshLayout mSrl;
    /**
     * Shown by showEmptyView when the presenter's filter is still the default.
     */
    @BindView(R.id.cep_no_task)
    CommonEmptyLayout mEmptyTaskLayout;
    /**
     * Shown instead of mEmptyTaskLayout when a non-default filter returns nothing.
     */
    @BindView(R.id.cep_no_filter_task)
    CommonEmptyLayout mEmptyFilterResultLayout;
    @BindView(R.id.drop_menu_filter)
    TaskFilterDropMenu mTaskFilterDropMenu;

    /**
     * Injected by Dagger in initInjector. It owns the active TaskFilter, which most methods read
     * through getTaskFilter() rather than through mTaskFilter.
     */
    @Inject
    ITaskListPresenter mPresenter;
    /**
     * Kept as a field so the flat list's scroll listener can ask for the last completely visible
     * position.
     */
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;
    /**
     * Created lazily the first time resetRecyclerView runs in flat mode and then reused; stays
     * null if only grouped mode has run, so flat-mode branches need it created first.
     */
    private TaskListAdapter mAdapter;
    /**
     * Created lazily the first time resetRecyclerView runs with sort 0 and then reused across mode
     * switches.
     */
    private TaskClassifyAdapter mClassifyAdapter;

    /**
     * When supplied as an argument it replaces the presenter's filter in initInjector;
     * updateTabFilter later reassigns it from the presenter.
     */
    @Arg
    @Required(false)
    TaskFilter mTaskFilter;
    @Arg
    @Required(false)
    boolean mShowSearch = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list_v2;
    }

    /**
     * Dagger injection must come first so mPresenter exists before the Bundler argument is handed
     * to it. The bus registration here is paired with the unregister in onDestroyView.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        if (mTaskFilter != null) {
            mPresenter.setTaskFilter(mTaskFilter);
        }
        getActivity().invalidateOptionsMenu();
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The layout manager is set before resetRecyclerView so the adapter attached there has a
        // manager to lay out with.
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        mRvTask.setLayoutManager(mLayoutManager);
        mRvTask.setHasFixedSize(true);
        // Needs mPresenter injected, because it reads the filter's sort to pick the adapter.
        resetRecyclerView();

        // Each pull-to-refresh gesture first updates the unread count and then reloads the list.
        RxSwipeRefreshLayout.refreshes(mSrl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.updateUnreadCount();
                mPresenter.refreshData();
            }
        });

        // Tab titles come from one array and the menu entries for tabs 0, 1 and 2 from three more.
        // The order of each array must match the index cases in updateTabFilter and
        // updateTaskFilterDropMenu.
        List<String> filterTabs = Arrays.asList(mActivity.getResources().getStringArray(R.array.task_filter_initial));
        List<List<String>> menuItems = new ArrayList<>();
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_status)));
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_belongs)));
        menuItems.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_sorts)));
        mTaskFilterDropMenu.setDropDownMenu(filterTabs, menuItems, true);

        mTaskFilterDropMenu.setFilterChangeListener(new FilterChangeListener() {
            @Override
            public void onChanged(int indexTab, int indexMenuItem) {
                updateTabFilter(indexTab, indexMenuItem);
            }
        });

        mTaskFilterDropMenu.setFilterIconClickListener(new FilterIconClickListener() {
            @Override
            public void onFilterIconClick(View view) {
                // The full filter panel opens only when the host activity implements
                // TaskFilterLayoutContainer; otherwise the icon click does nothing.
                if (getActivity() instanceof TaskFilterFragment.TaskFilterLayoutContainer) {
                    ((TaskFilterFragment.TaskFilterLayoutContainer)getActivity()).showTaskFilterLayout();
                }
            }
        });

        //默认筛选未完成
        mTaskFilterDropMenu.updateTabSelectStatus(0,1);
    }

    /**
     * Takes the presenter's current filter, changes one field according to the tab and menu index,
     * refreshes the icon and count badge, passes the filter to an ITaskView host and reloads.
     * refreshData is called without handing the filter back through setTaskFilter.
     */
    private void updateTabFilter(int indexTab, int indexMenuItem) {
        mTaskFilter = mPresenter.getTaskFilter();
        // Tab 0 sets status, tab 1 sets filterType and tab 2 sets sort. An index without a case
        // leaves the field as it was. For example, tab 1 with item 2 sets filterType to 3, and tab
        // 2 with item 3 sets sort to 4.
        switch (indexTab) {
            case 0:
                switch (indexMenuItem) {
                    //全部
                    case 0:
                        mTaskFilter.status = -1;
                        break;
                    //未完成
                    case 1:
                        mTaskFilter.status = 0;
                        break;
                    //已完成
                    case 2:
                        mTaskFilter.status = 1;
                        break;
                }
                break;
            case 1:
                switch (indexMenuItem) {
                    //全部
                    case 0:
                        mTaskFilter.filterType = 6;
                        break;
                    //由我负责
                    case 1:
                        mTaskFilter.filterType = 2;
                        break;
                    //由我创建
                    case 2:
                        mTaskFilter.filterType = 3;
                        break;
                    //与我协作
                    case 3:
                        mTaskFilter.filterType = 1;
                        break;
                }
                break;
            case 2:
                switch (indexMenuItem) {
                    //默认
                    case 0:
                        mTaskFilter.sort = 10;
                        break;
                    //普通优先级
                    case 1:
                        mTaskFilter.sort = 0;
                        break;
                    //创建时间从近到远
                    case 2:
                        mTaskFilter.sort = 2;
                        break;
                    //项目名称
                    case 3:
                        mTaskFilter.sort = 4;
                        break;
                    //创建时间从远到近
                    case 4:
                        mTaskFilter.sort = 1;
                        break;
                }
                break;
        }
        // The icon reflects whether the filter is still default, and the badge shows
        // getFilterCount().
        mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
        mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        // Keeps an ITaskView host's copy of the filter in step with the drop-menu choice.
        if(getActivity() instanceof ITaskView){
            ((ITaskView)getActivity()).setTaskFilter(mTaskFilter);
        }

        mPresenter.refreshData();
    }

    @Override
    protected void initData() {
        mPresenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void renderTaskList(List<Task> taskList) {
        // A null or empty result clears the adapter and shows the empty view.
        if (taskList == null || taskList.size() == 0) {
            mAdapter.clear();
            showEmptyView();
            return;
        }
        // setData replaces the whole flat list, and scrolling to 0 makes a fresh result start at
        // the top. This path uses mAdapter, so flat mode must already be set up.
        mAdapter.setData(taskList);
        mRvTask.scrollToPosition(0);
        hideEmptyView();
    }

    @Override
    public void addTaskList(List<Task> taskList) {
        // Appends a further page without scrolling or changing empty-view state, so the user keeps
        // their place.
        mAdapter.addAll(taskList);
    }

    @Override
    public void renderTaskClassifyList(List<TaskClassify> taskClassifyList) {
        // The empty check is left to mPresenter.isEmpty instead of a size test.
        mClassifyAdapter.setData(taskClassifyList);
        mRvTask.scrollToPosition(0);
        if (mPresenter.isEmpty(taskClassifyList)) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void addTaskClassifyList(int classify, List<Task> taskList) {
        // Adds tasks to a single group, matching the per-group requests that the LoadMoreListener
        // below sends.
        mClassifyAdapter.addTasks(classify, taskList);
    }

    @Override
    public void resetRecyclerView() {
        // Sort 0 means grouped mode; any other value means flat mode. An adapter is attached only
        // when none is attached or the attached one is the wrong type, so repeated calls in the
        // same mode keep the current data. For example, going from sort 2 to 0 clears the flat
        // adapter and attaches the grouped one, while going from 0 to 4 attaches the flat adapter
        // and turns on folder sorting.
        if (mPresenter.getTaskFilter().sort == 0) {
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
                if (mAdapter != null) {
                    // The flat list is emptied when leaving flat mode, so returning to it shows
                    // nothing until the next render.
                    mAdapter.clear();
                }
                if (mClassifyAdapter == null) {
                    // Initial groups and their has-more flags come from the presenter.
                    mClassifyAdapter = new TaskClassifyAdapter(getActivity(), mPresenter.getDefaultTaskClassifyVMList(), mPresenter.getClassifyHasMoreDataArray());
                    mClassifyAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The click position counts every visible row, so it is converted to a
                            // group index and a child index. A -1 in either means the row is not a
                            // task, and the click is ignored.
                            int classify = mClassifyAdapter.getParentIndex(position);
                            int index = mClassifyAdapter.getChildIndex(position);
                            if (classify != -1 && index != -1) {
                                // A positive unread count is posted on the bus before the detail
                                // screen opens.
                                if (mClassifyAdapter.getItem(classify, index).new_message_count > 0) {
                                    MDEventBus.getBus().post(new EventTaskUnreadClick(mClassifyAdapter.getItem(classify, index).new_message_count));
                                }
                                Bundler.newTaskDetailCheckListActivity(mClassifyAdapter.getItem(classify, index).task_id).start(getActivity());
                            }
                        }
                    });

                    mClassifyAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            // Returning false reports the long click as not consumed.
                            return false;
                        }
                    });

                    mClassifyAdapter.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void loadMore(int classify) {
                            // Paging here is per group: only the requested classify is asked for
                            // more.
                            mPresenter.getMoreDataByClassify(classify);
                        }
                    });

                    mClassifyAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
                        @Override
                        public void onListItemExpanded(int classify) {
                            // Expanding a group scrolls smoothly to its header row.
                            mRvTask.smoothScrollToPosition(mClassifyAdapter.getParentPositionByIndex(classify));
                        }

                        @Override
                        public void onListItemCollapsed(int classify) {

                        }
                    });
                }
                mRvTask.setAdapter(mClassifyAdapter);
            }
        } else {
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskListAdapter)) {
                if (mAdapter == null) {
                    mAdapter = new TaskListAdapter();
                    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (mAdapter.getItem(position).new_message_count > 0) {
                                MDEventBus.getBus().post(new EventTaskUnreadClick(mAdapter.getItem(position).new_message_count));
                            }
                            Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id).start(getActivity());
                        }
                    });

                    mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            return false;
                        }
                    });

                    // Added only inside the one-time adapter creation, so repeated mode switches
                    // do not stack listeners. It requests the next page when the presenter reports
                    // more data and the last row is fully visible. For example, with 20 rows, a
                    // last completely visible index of 19 equals 20 - 1, so getMoreData is called.
                    mRvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (mPresenter.hasMoreData() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                                mPresenter.getMoreData();
                            }
                        }
                    });
                }
                mRvTask.setAdapter(mAdapter);
            }
            // Applied on every flat-mode call, even when the adapter was already attached, so sort
            // 4 turns folder grouping on and any other non-zero sort turns it off.
            mAdapter.setSortByFolder(mPresenter.getTaskFilter().sort == 4);
        }

        // Posted so the glow colour is set after the view has been laid out.
        mRvTask.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvTask, ContextCompat.getColor(getActivity(), R.color.cooperation_task));
            }
        });
    }

    @Override
    public void showLoading() {
        // postRefreshing lets the spinner be toggled before the layout is ready.
        mSrl.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSrl.postRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return mSrl.isRefreshing();
    }

    @Override
    public void showEmptyView() {
        mRvTask.setVisibility(View.GONE);
        // Which empty layout appears depends on the filter: the default filter shows the no-task
        // layout, and any narrowed filter shows the no-result layout.
        if (mPresenter.getTaskFilter().checkIsDefault()) {
            mEmptyTaskLayout.setVisibility(View.VISIBLE);
            mEmptyFilterResultLayout.setVisibility(View.GONE);
        } else {
            mEmptyTaskLayout.setVisibility(View.GONE);
            mEmptyFilterResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        mRvTask.setVisibility(View.VISIBLE);
        mEmptyFilterResultLayout.setVisibility(View.GONE);
        mEmptyTaskLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCompleteMsg(int res) {
        // Resolves the string resource and reuses the String overload.
        showCompleteMsg(util().res().getString(res));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mSrl, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void moveTask(Task task, int oldClassify, int newClassify) {
        // Moving between groups only makes sense in grouped mode; in flat mode the call does
        // nothing.
        if (mPresenter.getTaskFilter().sort == 0) {
            mClassifyAdapter.move(task, oldClassify, newClassify);
        }
    }

    @Override
    public void taskStatusUpdateSuccess(final Task task) {
        // The message follows the task's new status: 1 picks the finished text and any other value
        // picks the unfinished text.
        Snackbar snackbar = Snackbar.make(mSrl, task.task_status == 1 ? R.string.task_set_finished : R.string.task_set_unfinished, Snackbar.LENGTH_LONG);
        if (mPresenter.getTaskFilter().sort == 0) {
            // findItem returns the group index and the child index, and both are captured before
            // removal so an undo can put the row back in the same place.
            final int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.remove(position[0], position[1]);
            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            // The row returns only when the cancel call completes. On failure it
                            // stays removed and an error is shown.
                            mClassifyAdapter.add(task, position[0], position[1]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, R.string.cancel_fail);
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
                }
            });
        } else {
            // indexOf depends on Task.equals to find the row. The index is taken before removal so
            // an undo reinserts the task at the same position.
            final int position = mAdapter.getData().indexOf(task);
            mAdapter.remove(position);
            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mAdapter.add(position, task);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, R.string.cancel_fail);
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
                }
            });
        }
        snackbar.show();
    }

    @Override
    public void refreshTask(Task task) {
        // Redraws the task's row in place without replacing its data.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.notifyChildItemChanged(position[0], position[1]);
        } else {
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(task));
        }
    }

    @Override
    public void setTaskFilterType(int type) {
        // Does nothing until the presenter is injected; otherwise it sets the relation filter and
        // reloads.
        if (mPresenter != null) {
            mPresenter.getTaskFilter().filterType = type;
            mPresenter.refreshData();
        }
    }

    @Override
    public boolean closeDropMenu() {
        // Returns true only when it actually closed an open menu.
        if (mTaskFilterDropMenu != null && mTaskFilterDropMenu.isShowing()) {
            mTaskFilterDropMenu.closeMenu();
            return true;
        }
        return false;
    }

    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated event) {
        // Works out how the new task relates to the current user. If the user is the charge user,
        // the value is 2. If the user is the creator but not the charge user, it is 3. If the user
        // is neither, it is 1. Otherwise, which only happens when create_user is null, it is 6.
        // For example, a task charged to someone else and created by the user yields 3.
        // charge_user must be non-null for these equals calls.
        Task task = event.mTask;
        TaskFilter taskFilter = mPresenter.getTaskFilter();
        int filterType;
        if (task.charge_user.equals(mPresenter.getCurUser())) {
            filterType = 2;
        } else if (task.create_user != null && !task.charge_user.equals(mPresenter.getCurUser()) && task.create_user.equals(mPresenter.getCurUser())) {
            filterType = 3;
        } else if (task.create_user != null && !task.charge_user.equals(mPresenter.getCurUser()) && !task.create_user.equals(mPresenter.getCurUser())) {
            filterType = 1;
        } else {
            filterType = 6;
        }

        // A projectId of "all" accepts any project. A filterType of 6 accepts any relation. A
        // status of -1 accepts any status, otherwise it must match exactly.
        boolean sameProject = TextUtils.equals(taskFilter.projectId, "all") || TextUtils.equals(taskFilter.projectId, task.project_id);
        boolean sameFilterType = taskFilter.filterType == 6 || filterType == taskFilter.filterType;
        boolean sameStatus = taskFilter.status == -1 || task.task_status == taskFilter.status;
        // The task is shown only if it passes all three checks. In grouped mode it goes to the
        // first child of group 0, with sort 4 it goes to its project, and otherwise it goes to the
        // top of the flat list. The empty view is then hidden because at least one row now exists.
        if (sameProject && sameFilterType && sameStatus) {
            if (taskFilter.sort == 0) {
                mClassifyAdapter.add(task, 0, 0);
            } else if (taskFilter.sort == 4) {
                mAdapter.addByProject(task);
            } else {
                mAdapter.add(0, task);
            }
            hideEmptyView();
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        // In both modes the task is replaced only if it is already present; otherwise the event is
        // ignored.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(event.task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.replace(position[0], position[1], event.task);
            }
        } else {
            int index = mAdapter.getData().indexOf(event.task);
            if (index != -1) {
                // The event's task is given the existing row's item counts, so the replace keeps
                // them. The event object itself is changed, so any subscriber that handles it
                // later sees these fields.
                event.task.totalItemCount = mAdapter.getData().get(index).totalItemCount;
                event.task.completedItemCount = mAdapter.getData().get(index).completedItemCount;
                if (!TextUtils.isEmpty(event.task.start_time)) {
                    // Start and deadline strings are read with the pattern yyyy-MM-dd HH:mm and
                    // rewritten with seconds. completed_time is rewritten with the same minute
                    // pattern. Empty strings are skipped.
                    event.task.start_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.start_time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.dead_line)) {
                    event.task.dead_line = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.dead_line, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.completed_time)) {
                    event.task.completed_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.completed_time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                }
                mAdapter.replace(index, event.task);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted event) {
        // A Task holding only the id is used as the lookup key, so findItem and indexOf must be
        // able to match on task_id for the row to be found. If it is not found, nothing changes.
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    @Subscribe
    public void onEventTaskExited(EventTaskExited event) {
        // Leaving a task removes its row the same way a deletion does, using only task_id as the
        // key.
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    @Override
    public void showItemBottomMenu(final int position) {
        // If the filter's mode and the attached adapter disagree, the position would refer to the
        // other adapter, so the menu is not shown.
        final boolean isClassifyTask = mPresenter.getTaskFilter().sort == 0;
        if (isClassifyTask != (mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
            return;
        }
        final Task selectedTask;
        if (isClassifyTask) {
            int classify = mClassifyAdapter.getParentIndex(position);
            int index = mClassifyAdapter.getChildIndex(position);
            // A header row in grouped mode has no task, so no menu is shown.
            if (classify == -1 || index == -1) {
                return;
            }
            selectedTask = mClassifyAdapter.getItem(classify, index);
        } else {
            selectedTask = mAdapter.getItem(position);
        }
        // Item 0 toggles the status, and its label shows the opposite of the current status (1
        // shows unfinish). Item 1, to change the classify, is offered only in grouped mode.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(selectedTask.task_name).sheet(0, selectedTask.task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        if (isClassifyTask) {
            builder.sheet(1, R.string.task_reprioritize);
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 0:
                        mPresenter.toggleTaskStatus(selectedTask);
                        break;
                    case 1:
                        // The second sheet offers classify values 1 to 3, and the menu item id is
                        // the classify chosen.
                        new BottomSheet.Builder(getActivity()).title(R.string.task_reprioritize)
                                .sheet(1, TaskBiz.getClassifyTextRes(1))
                                .sheet(2, TaskBiz.getClassifyTextRes(2))
                                .sheet(3, TaskBiz.getClassifyTextRes(3))
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int classify = item.getItemId();
                                        // Picking the group the task is already in does nothing.
                                        if (selectedTask.classify == classify) {
                                            return false;
                                        }
                                        mPresenter.updateTaskClassify(selectedTask, classify);
                                        return false;
                                    }
                                }).show();
                        break;
                }
                return false;
            }
        }).show();
    }

    @Override
    public void onTaskFilterChanged(TaskFilter taskFilter) {
        // Replaces the whole filter and reloads, then moves the drop-menu tabs to match. Nothing
        // happens before the presenter is injected.
        if (mPresenter != null) {
            mPresenter.setTaskFilter(taskFilter);
            mPresenter.refreshData();

            updateTaskFilterDropMenu(taskFilter);

            mTaskFilterDropMenu.toggleFilterIcon(taskFilter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(taskFilter.getFilterCount());
        }
    }

    /**
     * Maps filter values back to drop-menu indices, the reverse of updateTabFilter. Several values
     * share one entry: status 0, 2 and 3 all select item 1; filterType 7 and 8 select item 0; sort
     * 3, 5 and 10 select item 0. For example, status 2, filterType 1 and sort 5 select items 1, 3
     * and 0 on tabs 0, 1 and 2.
     */
    private void updateTaskFilterDropMenu(TaskFilter taskFilter) {
        //Tab0
        int tabIndex = 0, selectedIndex = 0;
        switch (taskFilter.status) {
            case -1://全部
                selectedIndex = 0;
                break;
            case 0://未完成
            case 2://已延期
            case 3://已过期
                selectedIndex = 1;
                break;
            case 1://已完成
                selectedIndex = 2;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex, selectedIndex);

        //Tab1
        tabIndex++;
        switch (taskFilter.filterType){
            case 1://与我协作=协助
                selectedIndex = 3;
                break;
            case 2://由我负责
                selectedIndex = 1;
                break;
            case 3://由我创建
                selectedIndex = 2;
                break;
            case 6://全部
                selectedIndex = 0;
                break;
            case 7://关注=星历
            case 8://草稿
                selectedIndex = 0;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex,selectedIndex);

        //Tab2
        tabIndex++;
        switch (taskFilter.sort){
            case 0://普通优先级
                selectedIndex = 1;
                break;
            case 1://创建时间从远到近
                selectedIndex = 4;
                break;
            case 2://创建时间从近到远
                selectedIndex = 2;
                break;
            case 3://默认
            case 5://结束时间
                selectedIndex = 0;
                break;
            case 4://项目名称
                selectedIndex = 3;
                break;
            case 10://默认
                selectedIndex = 0;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(tabIndex,selectedIndex);
    }

    @Subscribe
    public void onEventRefreshTaskList(EventRefreshTaskList event) {
        // Any refresh event reloads the list with the presenter's current filter.
        mPresenter.refreshData();
    }

}
