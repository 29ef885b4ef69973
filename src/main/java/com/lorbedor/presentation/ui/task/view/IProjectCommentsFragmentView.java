/*
 * Contract for a project comments list that loads and refreshes its data, reports comment deletion
 * success or failure, and handles ProjectReplyResultEvent from the EventBus.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;

import org.greenrobot.eventbus.Subscribe;

public interface IProjectCommentsFragmentView extends IBaseView {
    /**
     * Nested listener type, set through setOnProjectCommentDeletedListener, through which deletion
     * of a project comment is reported.
     */
    interface OnProjectCommentDeletedListener {
        void onProjectCommentDeleted();
    }

    void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener);

    void loadData();

    void refreshData();

    @Subscribe
    void onReplyProjectResult(ProjectReplyResultEvent event);

    void onSuccessDeleteComment();

    void onFailedDeleteComment();
}
