/*
 * Manages the stages (project boards) of a folder for the settings view: it loads the list and
 * adds, renames or deletes one stage. Each method sends one TaskViewData request and composes the
 * shared scheduling, error and destroy-binding transformers. It then reports the result to mView
 * together with the list position the caller passed in, so the view can act on that one row. Only
 * getBoards adds the loading-view transformer; the stage edits run without it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;

public class ProjectBoardSettingPresenter<T extends IProjectBoardSettingView> extends BasePresenter<T> implements IProjectBoardSettingPresenter {

    /**
     * Tag passed with the position to onModifyStage when a rename fails; 0 is the only code this
     * class uses.
     */
    private static final int MODIFY_NAME = 0;

    private final TaskViewData mTaskViewData;

    public ProjectBoardSettingPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getBoards(String folderId, String companyId) {
        // folderId and companyId pass through unchanged, and the whole list arrives in one
        // emission that goes to setData as received.
        mTaskViewData.getProjectBoards(folderId, companyId)
                .compose(RxUtil.<List<ProjectBoard>>applyAsySchedulers())
                .compose(RxUtil.<List<ProjectBoard>>loadingView(mView))
                .compose(RxUtil.<List<ProjectBoard>>error(mView))
                .compose(this.<List<ProjectBoard>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectBoard>>() {
                    @Override
                    public void onNext(List<ProjectBoard> boards) {
                        mView.setData(boards);
                    }
                });
    }

    @Override
    public void addStage(final String name, final int position, String folderId, String companyId) {
        mTaskViewData.addProjectBoard(folderId, name, position, companyId)
                .compose(RxUtil.<ProjectBoard>applyAsySchedulers())
                .compose(RxUtil.<ProjectBoard>error(mView))
                .compose(this.<ProjectBoard>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ProjectBoard>() {
                    @Override
                    public void onNext(ProjectBoard board) {
                        mView.onAddStageSuccess(name, position, board.stage_id);
                    }
                });
    }

    @Override
    public void renameStage(final int position, String boardId, final String name, String folderId, String companyId) {
        // The position is sent to the request as a string, so 3 becomes "3". If the rename fails,
        // onError passes the position with MODIFY_NAME to onModifyStage; if it succeeds, the view
        // gets the new name for that position.
        mTaskViewData.modifyProjectBoard(folderId, boardId, name, String.valueOf(position), companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onModifyStage(position, MODIFY_NAME);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.onModifyStageName(position, name);
                    }
                });
    }

    @Override
    public void deleteStage(final int position, String boardId, String folderId, String companyId) {
        // boardId identifies the board in the request, but only the position is echoed back to
        // onDestroyStageSuccess.
        mTaskViewData.deleteProjectBoard(folderId, boardId, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.onDestroyStageSuccess(position);
                    }
                });
    }
}
