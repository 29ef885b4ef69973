/*
 * Drawer calls for the task filter. It takes a confirm listener and a TaskFilter, moves between
 * the first, tag and previous pages, and hears tag selection, tag cancelling and confirmation.
 * getTaskFilter exposes its current TaskFilter.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import java.util.List;

/**
 * The drawer that stacks the task filter pages.
 */
public interface ITaskFilterContainerView extends IBaseView {

    void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener listener);

    void gotoTagPage(List<TaskTagVM> selectedTagVMList);

    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter filter);

    void onTagSelected(TaskTagVM taskTagVM);

    void onTagCanceled(TaskTagVM taskTagVM);

    void onConfirm(TaskFilter taskFilter);
}
