/*
 * Callbacks TaskPresenter uses on the task home. loadCompanies gets the company list, and
 * setProjectId and isSubordniteEmpty receive the two steps of the subordinate-setting lookup.
 * intoEmptyActivity is called when no project id comes back.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The task module home.
 */
public interface ITaskView extends IBaseView {

    void setTaskFilter(TaskFilter taskFilter);

    void loadCompanies(List<Company> companies);

    void isSubordniteEmpty(List<SubordniteTaskSetting> subordniteTaskSettings);

    void setProjectId(String projectId);

    void intoEmptyActivity();
}
