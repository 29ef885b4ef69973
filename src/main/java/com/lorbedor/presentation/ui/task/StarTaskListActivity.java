/*
 * Shows the user's starred tasks as a load-more list driven by an injected IStarTaskListPresenter.
 * initInjector builds the task component, injects the presenter, reads launch extras with Bundler
 * and registers on the app event bus, which onDestroy undoes. Item taps open the task's check-list
 * detail, the status box asks the presenter to toggle completion, and the search view sends
 * queries to the presenter. The presenter calls back through removeTask, refreshTask and
 * showCompleteMsg, and any task modified or deleted elsewhere reloads the list.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * The starred tasks, searchable; a tap opens a task and its box toggles whether it is finished.
 */
@RequireBundler
public class StarTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IStarTaskListView {

    /**
     * Null until initInjector runs the component's inject call; bindLoadMorePresenter hands this
     * same object to the base class.
     */
    @Inject
    IStarTaskListPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration is paired with the unregister in onDestroy; the two @Subscribe methods
        // receive events only while it is in place.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.star_task);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                // Opens the detail screen by the tapped task's task_id; the position is not used.
                Bundler.newTaskDetailCheckListActivity(vm.getData().task_id).start(StarTaskListActivity.this);
            }
        });
    }

    /**
     * Nothing needs to run before the base class loads data.
     */
    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem(new TaskAdapterItem.OnStatusClickListener() {
            @Override
            public void onStatusClick(TaskVM taskVM) {
                // The status box only delegates to the presenter; nothing in the list changes
                // here.
                mPresenter.toggleTaskStatus(taskVM);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The action view's type is checked; if it is not a SearchView, no query listener is
        // attached and search is unavailable.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mPresenter.search(query);
                    // Returning false lets the SearchView perform its default action after the
                    // presenter is called.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only a cleared field triggers a search. Typing "ab" sends nothing, while
                    // deleting back to empty sends an empty query.
                    if (TextUtils.isEmpty(newText)) {
                        mPresenter.search("");
                    }
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void removeTask(TaskVM taskVM) {
        // indexOf relies on TaskVM equality, so a task not in the list (index -1) is ignored. The
        // whole adapter is notified rather than a single position.
        int index = mList.indexOf(taskVM);
        if (index >= 0) {
            mList.remove(index);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCompleteMsg(int res) {
        showMsg(res);
    }

    @Override
    public void refreshTask(TaskVM taskVM) {
        // The argument is not used; every row is rebound from mList.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        // A task change made elsewhere reloads the whole list instead of patching one row; the
        // event's contents are not read.
        refresh();
    }

    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted event) {
        // A deletion anywhere is handled like a modification and reloads the list.
        refresh();
    }
}
