package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Folders of one level of the folder picker, kept in getLocalFolder as nodes.
 */
public interface ISelectFolderFragmentPresenter extends IPresenter {

    /**
     * The share folders of a company (null: without company), with "my files" first for the
     * personal space.
     */
    void getRootList(String companyId);

    void getMyFile();

    void getFilesByFolderId(String folderId, int type, String orderType, int skip, int limit);

    List getLocalFolder();

    void createNormalFolder(String name, String parentId, String rootId, String nodePath, long size, int type);
}
