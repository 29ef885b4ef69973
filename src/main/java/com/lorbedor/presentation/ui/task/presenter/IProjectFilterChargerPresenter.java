package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the people in charge of a project's tasks.
 */
public interface IProjectFilterChargerPresenter extends IPresenter {

    void getFolderTaskCharges(String folderId);
}
