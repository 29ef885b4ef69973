/*
 * Navigation and state calls for a drawer that stacks filter pages. Each goto method opens a page
 * with its starting data, such as the chosen tags or a sort value. gotoPreviousPage returns a
 * boolean, and getTaskFilter exposes the filter that the pages share.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer that stacks the project task filter pages.
 */
public interface IProjectFilterContainerView extends IBaseView {

    void gotoTagPage(ArrayList<TaskTagVM> tagSelecteds);

    void goToSubTaskSortPage(int subTaskSort);

    void goToChargerPage();

    void gotoCustomOptionPage(List<TaskProjectOption> taskProjectOptionList);

    boolean gotoPreviousPage();

    void gotoFirstPage();

    TaskFilter getTaskFilter();
}
