package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

/**
 * Contract for a paged project comment list. lastCommentId marks where the next page starts,
 * getHasMore tells whether more remain, and deletion returns an Observable<Void> that callers
 * subscribe to for the outcome.
 */
public interface IProjectCommentsFragmentPresenter extends IPresenter {
    void getCommentByProjectId(String projectId, String lastCommentId, boolean isPost);

    void refreshData(String projectId, String lastCommentId, boolean isPost);

    boolean getHasMore();

    List<ProjectCommentVM> getComments();

    Observable<Void> deleteProjectComment(String projectId, String commentId, String replyId);

    boolean canDeleteComment(ProjectCommentVM projectComment);
}
