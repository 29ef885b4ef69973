package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Loads the task tags (all of them, or those of one project) and saves the tags of a task.
 */
public interface ITaskTagListPresenter extends IPresenter {

    void getAllTags();

    void getTags(String companyId, String projectId);

    void saveTaskTags(String taskId, List<TaskTagVM> tags);
}
