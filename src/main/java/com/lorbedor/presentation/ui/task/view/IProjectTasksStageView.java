/*
 * Callbacks for a staged board view of project tasks. Boards arrive as PresentationProjectBoard
 * items, and results for board renames, task creation, stage edits and refreshes come back through
 * the methods below.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

public interface IProjectTasksStageView extends IBaseView {
    /**
     * 加载数据
     */
    void loadData(List<PresentationProjectBoard> data);

    /**
     * 修改看板名称成功
     */
    void onModifyBoardNameSuccess(int position,String name);

    /**
     * 修改看板失败
     */
    void onModifyBoardFailed(int position, int type);

    void taskCreateSuccess(Task task);

    /**
     * Receives the whole ProjectDetail rather than only the stage settings.
     */
    void updateStageConfig(ProjectDetail projectDetail);

    void onEditTaskStageSuccess();

    void onEditTaskStageFailed();

    void refreshData();
}
