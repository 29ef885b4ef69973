/*
 * Lists tasks to pick from for the task the screen was started with, and hands the tapped one back
 * through the event bus. initInjector sets mPresenter, then fills mFromClass and mTask from the
 * launch extras, then passes mTask to the presenter. A tap posts an EventParentTaskSelected
 * carrying the source class, the task and the chosen task, then closes the screen. The menu's
 * search box sends a submitted query to the presenter, and clearing the box resets the search with
 * null.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import javax.inject.Inject;

/**
 * Picks the parent task of a task; the choice goes back in an EventParentTaskSelected.
 */
@RequireBundler
public class TaskParentListActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskPickListView {

    @Inject
    ITaskParentListPresenter mPresenter;

    @Arg
    Class mFromClass;
    @Arg
    Task mTask;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Must follow the Dagger inject and come before setTask, since mTask stays null until the
        // extras are copied in.
        Bundler.inject(this);
        mPresenter.setTask(mTask);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_parent_task);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                // mFromClass is passed on unchanged from the launch extras; mTask is the task the
                // screen was started for, and vm.getData() is the task that was tapped.
                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, vm.getData()));
                finishView();
            }
        });
    }

    /**
     * Empty, so no extra step runs before data loading on this screen.
     */
    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Guards against a menu without the search item, or one whose action view is not a
        // SearchView; in either case no query listener is set.
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mPresenter.search(query);
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only an emptied box triggers a search, and it calls search(null); typing
                    // letters does nothing, so queries run only on submit.
                    if (TextUtils.isEmpty(newText)) {
                        mPresenter.search(null);
                    }
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
