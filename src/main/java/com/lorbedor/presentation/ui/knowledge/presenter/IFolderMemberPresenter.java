package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the members of one share folder.
 */
public interface IFolderMemberPresenter extends IPresenter {

    void getMembers(String rootId);
}
