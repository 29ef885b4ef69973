package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads a company's hidden projects (page type 1), its archived projects (2) or the projects of a
 * folder (3).
 */
public interface ICommonProjectPresenter extends IPresenter {

    void getProjects(int pageType, String companyId, String folderId);
}
