/*
 * Lists, with the paging of its load-more base class, the tasks the presenter returns for a
 * company id, and opens the detail screen of a tapped task. initInjector injects the presenter,
 * copies companyId from the extras, then hands it to the presenter. The id is optional and stays
 * null when it is not given.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IUnLinkedTaskPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import javax.inject.Inject;

/**
 * The tasks of a company that belong to no project; a tap opens the task.
 */
@RequireBundler
public class UnLinkedTaskActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskPickListView {

    @Inject
    IUnLinkedTaskPresenter mPresenter;

    @Arg
    @Required(false)
    String companyId;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Runs after Bundler.inject, so the presenter gets the extra's value; without the extra it
        // gets null.
        mPresenter.setCompanyId(companyId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.unlinked_task);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                // vm.getData() gives the Task, and its task_id is the only value passed to the
                // detail screen.
                Bundler.newTaskDetailCheckListActivity(vm.getData().task_id).start(UnLinkedTaskActivity.this);
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Every row uses the same item class; the type argument is not used.
        return new TaskAdapterItem();
    }
}
