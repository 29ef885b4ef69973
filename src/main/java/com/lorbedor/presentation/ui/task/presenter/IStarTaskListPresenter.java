package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the starred tasks under a filter, searches them and toggles their status.
 */
public interface IStarTaskListPresenter extends IPresenter {

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    void search(String keywords);

    void toggleTaskStatus(TaskVM taskVM);
}
