package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

/**
 * Contract for a project's stage (board) view: loading tasks and project detail, adding, renaming,
 * changing and deleting boards, creating tasks on a board and moving tasks between stages. Board
 * operations take the board's position in the view next to its id, and each takes the project id
 * explicitly. getProjectDetail and getTaskFilter hand back what the implementation currently
 * holds.
 */
public interface IProjectTasksStageViewPresenter extends IPresenter {
    void getAllTasksOfProject(String sortBy, String projectId);

    void getProjectDetailById(String projectId);

    void modifyProjectBoard(int index, int type, String boardId, String boardName, String projectId, String color, String relationId);

    void addProjectBoard(String boardName, String color, int type, String projectId);

    void deleteProjectBoard(String boardName, String boardId, int deleteViewIndex, String projectId);

    void modifyProjectBoardName(int indexPaperView, String boardId, String boardName, String projectId);

    void createTask(PresentationProjectBoard paperData, TaskCreateOptions createOptions, int index);

    void updateTaskStage(String stageId, String boardId, String taskId, String source);

    void onEventProjectFilter(TaskFilter taskFilter);

    ProjectDetail getProjectDetail();

    TaskFilter getTaskFilter();
}
