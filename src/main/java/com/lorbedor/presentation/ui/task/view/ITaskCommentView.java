/*
 * Contract for a paged task comment list built on IBaseLoadMoreView. It shows a comment count with
 * the current user id, reports whether a user root exists for a Node, and takes task reply results
 * from the EventBus.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;

import org.greenrobot.eventbus.Subscribe;

public interface ITaskCommentView extends IBaseLoadMoreView {
    /**
     * INewTaskDetailCheckListView extends this listener, so a task detail view can be registered
     * through setOnTaskCommentDeletedListener.
     */
    interface OnTaskCommentDeletedListener {
        void onTaskCommentDeleted();
    }

    void setOnTaskCommentDeletedListener(OnTaskCommentDeletedListener listener);

    void renderCommentCount(String todayCommentCount, int curUserId);

    void getUserRootExist(Boolean userRootExist, Node node);

    @Subscribe
    void onSendTaskReplyResult(TaskReplyResultEvent event);
}
