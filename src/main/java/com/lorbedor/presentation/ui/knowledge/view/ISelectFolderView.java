package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Folder picker host: a company list, then folder levels.
 */
public interface ISelectFolderView extends IBaseView {

    void loadCompanies();

    void updateTitle();
}
