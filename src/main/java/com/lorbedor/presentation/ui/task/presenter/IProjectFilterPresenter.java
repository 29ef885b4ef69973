package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads a project folder's custom filter options and its task counts.
 */
public interface IProjectFilterPresenter extends IPresenter {

    void getTaskOptionsInFolder(String folderId);

    void getTaskUnStartFinishCount(String folderId);
}
