/*
 * Supplies the load-more base class with project files: onFetchListData builds the request for the
 * current page and returns view models. setFolderId must be called first, because mFolderId is
 * null until then and is read again on every fetch.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;
import rx.Observable;

/**
 * Pages the files of a project folder, 20 at a time.
 */
public class ProjectFilePresenter<T extends IProjectFileView> extends BaseLoadMorePresenter<T, ProjectFileVM> implements IProjectFilePresenter {

    private final TaskViewData mTaskViewData;
    private String mFolderId;

    public ProjectFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }

    @Override
    public Observable<List<ProjectFileVM>> onFetchListData() {
        // page comes from the base class. The ProjectFile list is converted to ProjectFileVM last,
        // after the scheduling, error and destroy-binding transformers.
        return mTaskViewData.getAttachmentsFromAFolder(mFolderId, page, 20)
                .compose(RxUtil.<List<ProjectFile>>applyAsySchedulers())
                .compose(RxUtil.<List<ProjectFile>>error(mView))
                .compose(this.<List<ProjectFile>>bindToDestroyEvent())
                .compose(VMUtil.toVMList(ProjectFileVM.class));
    }
}
