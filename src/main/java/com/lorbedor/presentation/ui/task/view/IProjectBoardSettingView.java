/*
 * Callbacks for a board settings screen. They deliver the ProjectBoard list and the outcomes of
 * stage delete, modify, rename and add, each identified by an int position. A new stage also
 * reports its name and board id.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectBoardSettingView extends IBaseView{
    void setData(List<ProjectBoard> data);

    void onDestroyStageSuccess(int position);

    void onModifyStage(int position, int type);

    void onModifyStageName(int position, String name);

    void onAddStageSuccess(String name, int position, String boardId);
}
