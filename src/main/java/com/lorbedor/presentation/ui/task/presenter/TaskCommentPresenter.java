/*
 * Loads the paged comments (topics) of one task and their total count, deletes comments, and
 * checks access to a node. Every task request uses mTaskId, so setTaskId must be called first;
 * until then null is passed to TaskViewData. The list and the count both call getTaskTopics with
 * the base class's current page and a page size of 20, the list mapping topics to TaskCommentVM
 * items and the count reading totalCount.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TaskCommentPresenter<T extends ITaskCommentView> extends BaseLoadMorePresenter<T, TaskCommentVM> implements ITaskCommentPresenter {
    private final TaskViewData mTaskViewData;
    /**
     * Set only through setTaskId; stays null until then.
     */
    private String mTaskId;

    public TaskCommentPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<Void> deleteComment(TaskComment taskComment) {
        // Returns the composed observable without subscribing; the caller subscribes to it.
        return mTaskViewData.deleteTaskTopic(mTaskId, taskComment.topic_id, true)
                .compose(RxUtil.<Void>common(mView))
                .compose(this.<Void>bindToDestroyEvent());
    }

    @Override
    public boolean canDeleteComment(TaskComment taskComment) {
        return mTaskViewData.canDeleteComment(taskComment);
    }

    @Override
    public void getCommentCount() {
        // Fetches a full page only to read totalCount, using whatever the page field currently
        // holds.
        mTaskViewData.getTaskTopics(page, 20, mTaskId, false)
                .compose(RxUtil.<TaskCommentData>common(mView))
                .compose(this.<TaskCommentData>bindToDestroyEvent())
                .subscribe(new Subscriber<TaskCommentData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskCommentData taskCommentData) {
                        mView.renderCommentCount(mTaskId, taskCommentData.totalCount);
                    }
                });
    }

    @Override
    public Observable<List<TaskCommentVM>> onFetchListData() {
        return mTaskViewData.getTaskTopics(page, 20, mTaskId, false)
                .compose(RxUtil.<TaskCommentData>common(mView))
                .compose(this.<TaskCommentData>bindToDestroyEvent())
                .map(new Func1<TaskCommentData, List<TaskCommentVM>>() {
                    @Override
                    public List<TaskCommentVM> call(TaskCommentData taskCommentData) {
                        // Only the topics list is kept; totalCount from the same response is
                        // dropped here and read by getCommentCount instead.
                        return VMUtil.toVMList(taskCommentData.topics, TaskCommentVM.class);
                    }
                });
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mTaskViewData.getNodeDetail(nodeId).compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only visible_type 4 passes the node on to the view; any other value
                        // shows the no-permission message instead.
                        if (node.visible_type == 4)
                            mView.getUserRootExist(true, node);
                        else
                            mView.showMsg(getString(R.string.no_permission));
                    }
                });
    }
}
