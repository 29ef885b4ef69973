package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the files of one project folder; set the folder before the first page.
 */
public interface IProjectFilePresenter extends IPresenter {

    void setFolderId(String folderId);
}
