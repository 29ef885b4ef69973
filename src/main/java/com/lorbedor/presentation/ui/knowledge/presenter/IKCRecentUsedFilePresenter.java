package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the user's recently used knowledge files.
 */
public interface IKCRecentUsedFilePresenter extends IPresenter {

    void getRecentFiles();
}
