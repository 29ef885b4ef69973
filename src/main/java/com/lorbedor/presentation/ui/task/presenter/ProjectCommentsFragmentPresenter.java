/*
 * Loads a project's comments in pages of 20 and keeps every loaded page in one list that the view
 * reads back. getCommentByProjectId requests the page at pageIndex. On success it appends that
 * page to mComments, moves pageIndex on and tells the view to redraw. refreshData starts again
 * from page 1 with an empty list. The view reads getComments and getHasMore after loadData, so
 * these fields carry state from one call to the next.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProjectCommentsFragmentPresenter<T extends IProjectCommentsFragmentView> extends BasePresenter<T> implements
        IProjectCommentsFragmentPresenter {
    private TaskViewData mTaskViewData;
    private static final int PAGE_SIZE = 20;
    /**
     * The next page to request, starting at 1. It moves on only after a page arrives, so after a
     * failed request the next call asks for the same page again.
     */
    private int pageIndex = 1;
    private boolean hasMore;
    /**
     * getComments returns this list itself, so the view sees every later append and clear.
     */
    private List<ProjectCommentVM> mComments = new ArrayList<>();

    public ProjectCommentsFragmentPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void getCommentByProjectId(String folderId, String companyId, boolean onlyIncludeMine) {
        mTaskViewData.getCommentByProjectId(folderId, companyId, onlyIncludeMine, pageIndex, PAGE_SIZE)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<ProjectCommentVM>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProjectCommentVM> projectCommentVMs) {
                        // A full page means more may follow: 20 items set true and 19 set false.
                        // An exactly full last page therefore leads to one more request.
                        hasMore = projectCommentVMs.size() >= PAGE_SIZE;
                        pageIndex++;
                        mComments.addAll(projectCommentVMs);
                        mView.loadData();
                    }
                });

    }

    @Override
    public boolean canDeleteComment(ProjectCommentVM commentVM) {
        return mTaskViewData.canDeleteProjectComment(commentVM);
    }

    @Override
    public Observable<Void> deleteProjectComment(String companyId, String folderId, String commentId) {
        return mTaskViewData.deleteProjectComment(companyId, folderId, commentId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public List<ProjectCommentVM> getComments() {
        return mComments;
    }

    @Override
    public void refreshData(String folderId, String companyId, boolean onlyIncludeMine) {
        pageIndex = 1;
        // Clearing before the fetch stops the new first page from being added after the old items.
        mComments.clear();
        getCommentByProjectId(folderId, companyId, onlyIncludeMine);
    }
}
