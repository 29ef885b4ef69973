/*
 * Loads the attachments of one task page by page, and checks whether a knowledge node may be
 * opened. setTaskId must be called before the first fetch, because onFetchListData passes mTaskId
 * straight to TaskViewData. BaseLoadMorePresenter drives the paging and supplies the page value.
 * getUserRootExist works on its own: it fetches one node and sends the view either the node or a
 * no-permission message.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class NewTaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, TaskCommentAttachmentVM> implements INewTaskFilePresenter {
    private final TaskViewData mTaskViewData;
    /**
     * Set only by setTaskId and null until then, so a fetch before that call asks for a null task
     * id.
     */
    private String mTaskId;

    public NewTaskFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskCommentAttachmentVM>> onFetchListData() {
        // Asks for 20 attachments of mTaskId at the inherited current page.
        return mTaskViewData.getTaskCommentAttachments(mTaskId, page, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView));
    }

    @Override
    public void getUserRootExist(String nodeId) {
        mTaskViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Only a node whose visible_type equals 4 reaches the view; any other
                        // value shows the no-permission string instead.
                        if (node.visible_type == 4) {
                            mView.getUserRootExist(true,node);
                        } else {
                            mView.showMsg(getString(R.string.no_permission));
                        }
                    }
                });
    }

}
