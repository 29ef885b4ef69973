/*
 * A task-detail tab that lists a task's history, with every row drawn by TaskLogAdapterItem.
 * initInjector fills the presenter and the pTaskId argument and then gives the id to the
 * presenter. bindLoadMorePresenter hands that same presenter to the base tab class.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.model.TaskLogVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import javax.inject.Inject;

/**
 * The history tab of a task.
 */
@RequireBundler
public class TaskLogFragment extends BaseTaskDetailTabFragment<TaskLogVM> implements ITaskLogView {

    @Inject
    ITaskLogPresenter mPresenter;

    @Arg
    String pTaskId;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must follow Bundler.inject. Before it, pTaskId has not been read from the arguments and
        // the presenter would get null.
        mPresenter.setTaskId(pTaskId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Returns the same item type whatever the viewType is.
        return new TaskLogAdapterItem();
    }
}
