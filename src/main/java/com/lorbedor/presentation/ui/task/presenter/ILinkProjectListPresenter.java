/*
 * Contract for searching projects by keyword, scoped by a project id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILinkProjectListPresenter extends IPresenter {
    void setProjectId(String projectId);

    void search(String keywords);
}
