/*
 * Every stage operation names the project folder and its company; add, rename and delete also take
 * an int position, and rename and delete the stage's board id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lists, adds, renames and deletes the stages of a project.
 */
public interface IProjectBoardSettingPresenter extends IPresenter {

    void getBoards(String folderId, String companyId);

    void addStage(String name, int position, String folderId, String companyId);

    void renameStage(int position, String boardId, String name, String folderId, String companyId);

    void deleteStage(int position, String boardId, String folderId, String companyId);
}
