package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * A task with its direct sub tasks.
 */
public interface ITaskStructureView extends IBaseView {

    void renderSubTasks(List<Task> subTasks);
}
