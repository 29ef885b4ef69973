/*
 * Two callbacks for the new-task form: one receives the created Task, and one receives a Company
 * to show on the form.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The new task form.
 */
public interface ITaskCreateView extends IBaseView {

    void createTaskSuccess(Task task);

    void renderCompany(Company company);
}
