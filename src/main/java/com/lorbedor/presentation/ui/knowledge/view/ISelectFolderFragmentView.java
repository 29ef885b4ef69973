/*
 * renderList carries no data, so the view reads folders from its presenter; the other callbacks
 * report a new folder and ask for the dialog.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * One level of the folder picker.
 */
public interface ISelectFolderFragmentView extends IBaseView {

    void renderList();

    void onCreateNormalFolderSuccess(Node newNode);

    void showCreateFolderDialog();
}
