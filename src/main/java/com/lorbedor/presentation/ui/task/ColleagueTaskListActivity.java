/*
 * Paged list of the tasks a chosen colleague has in one company. The launch arguments give the
 * company and the colleague, and initInjector hands them to the presenter once Dagger and Bundler
 * have filled the fields. Each row is drawn by a TaskAdapterItem, and a tap opens the task's
 * check-list detail screen by its task id.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskPickListView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import javax.inject.Inject;

/**
 * The tasks a colleague is in charge of in one company; a tap opens the task.
 */
@RequireBundler
public class ColleagueTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskPickListView {

    @Inject
    IColleagueTaskListPresenter mPresenter;

    @Arg
    Company mCompany;
    @Arg
    Contact mColleague;
    @Arg
    @Required(false)
    boolean isSubordinate;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must come after Bundler.inject, or the presenter would receive null for both company and
        // colleague.
        mPresenter.setColleague(mCompany, mColleague);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // A missing colleague leaves the title empty instead of throwing on fullName.
        setTitle(mColleague == null ? "" : mColleague.fullName);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM vm, int position) {
                // Only task_id from the row's data is passed on, and this activity is the starting
                // context.
                Bundler.newTaskDetailCheckListActivity(vm.getData().task_id).start(ColleagueTaskListActivity.this);
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // Every row uses the same item type, whatever type value is passed in.
        return new TaskAdapterItem();
    }
}
