/*
 * Shows a task's comment feed as a list tab and handles the actions on each comment. initInjector
 * wires the presenter through Dagger, fills mTaskId from the fragment arguments, hands the id to
 * the presenter and registers on the event bus, which onDestroy undoes. Item callbacks open edit,
 * reply, contact, preview and map screens, or delete a comment through the presenter and then
 * update mList and the adapter. Bus events add a newly sent reply to the top of the list or
 * refresh after a file is linked. Comment counts are reposted on the bus.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 任务详情 动态tab
 */
@RequireBundler
public class TaskCommentFragment extends BaseTaskDetailTabFragment<TaskCommentVM> implements ITaskCommentView {

    /**
     * Injected by DaggerTaskComponent in initInjector; it is null until then.
     */
    @Inject
    ITaskCommentPresenter mPresenter;

    /**
     * Filled by Bundler.inject from the fragment arguments and marked required for building this
     * fragment.
     */
    @Arg
    @Required
    String mTaskId;

    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;
    /**
     * Holds the folder last clicked in a comment, stored before the presenter's root-existence
     * check starts.
     */
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Must run after the Dagger inject and before setTaskId, because it fills mTaskId, which
        // the presenter then receives.
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the fragment lives.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption().mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.task_comment_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        // Color 0 is fully transparent ARGB, which lets the container's background show through.
        mView.setBackgroundColor(0);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {
        // Asks the presenter for the comment count. Counts reach the view through
        // renderCommentCount, which reposts them on the bus.
        mPresenter.getCommentCount();
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(int position, final String content) {
                // The position indexes mList directly, so it must match the adapter's order.
                final TaskCommentVM taskCommentVM = mList.get(position);
                // Each option's string resource id doubles as its menu item id, which the switch
                // below matches on. Editing is always offered; deleting is offered only if the
                // presenter permits it for this comment.
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text);
                if (mPresenter.canDeleteComment(taskCommentVM.getData())) {
                    builder.sheet(R.string.task_delete_topic, R.string.task_delete_topic);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    @Instrumented
                    public boolean onMenuItemClick(MenuItem item) {
                        VdsAgent.onMenuItemClick(this, item);
                        switch (item.getItemId()) {
                            case R.string.edit_text:
                                Bundler.taskCommentEditActivity(content).start(getActivity());
                                break;
                            case R.string.task_delete_topic:
                                mPresenter.deleteComment((TaskComment) taskCommentVM.getData()).subscribe(new SimpleSubscriber<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        // Removes the captured view model by object, so the old
                                        // position is not needed. When this empties the list, the
                                        // adapter shows its empty layout before redrawing.
                                        mList.remove(taskCommentVM);
                                        if (mList.size() == 0) {
                                            mAdapter.showEmpty();
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        if (mOnTaskCommentDeletedListener != null) {
                                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                                        }
                                    }
                                });
                                break;
                        }
                        // The click result is passed to the VdsAgent instrumentation; returning
                        // false reports the menu click as not consumed.
                        VdsAgent.handleClickResult(new Boolean(false));
                        return false;
                    }
                }).show();
            }

            @Override
            public void onReplyClick(int position) {
                TaskCommentVM commentVM = mList.get(position);
                // Opens the reply composer for this task with the comment's id, this class as the
                // source and the replied user's name.
                Bundler.newSendPostActivity(3,
                        mTaskId, commentVM.getId(), TaskCommentFragment.class)
                        .mReply2UserName(commentVM.getUser().fullName)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId)
                        .start(getActivity());
            }

            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // Asks whether the user's root exists for the folder's node; the view callback for
                // the answer is getUserRootExist.
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                showDeleteCommentDialog(position);
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }
        });
    }

    /**
     * Shows a bottom sheet naming the comment's author and reply text, with a single delete
     * action. Deleting updates mList and the adapter the same way the long-press menu does.
     */
    private void showDeleteCommentDialog(final int position) {
        final TaskCommentVM taskCommentVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);

        TextView mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        // The title is the author's name followed by the reply-formatted content, built by
        // getTrendsReplyTextNoEvent.
        mTvTitle.setText(taskCommentVM.getUser().fullName +
                SpannableUtil.getTrendsReplyTextNoEvent(taskCommentVM.getContent(), taskCommentVM.getUserReplyTo(), getActivity()));

        TextView mTvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.deleteComment((TaskComment) taskCommentVM.getData()).subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        mList.remove(taskCommentVM);
                        if (mList.size() == 0) {
                            mAdapter.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mOnTaskCommentDeletedListener != null) {
                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                        }
                    }
                });
                // The dialog closes right after the delete is subscribed, without waiting for the
                // presenter's result.
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
        this.mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
    }

    @Override
    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Ignores replies for other tasks and events without a view model. The new comment goes to
        // index 0, so it appears first.
        if (taskReplyResultEvent.mId.equals(mTaskId) && taskReplyResultEvent.mTaskCommentVM != null) {
            mList.add(0, taskReplyResultEvent.mTaskCommentVM);
            // hideEmpty is needed because the list may have been showing its empty layout before
            // this comment arrived.
            mAdapter.hideEmpty();
            mAdapter.notifyDataSetChanged();
            // Posts EventAddTaskComment so that other subscribers learn a comment was added.
            MDEventBus.getBus().post(new EventAddTaskComment());
        }
    }

    @Override
    public void renderCommentCount(String taskId, int totalCount) {
        MDEventBus.getBus().post(new EventTaskCommentCount(taskId, totalCount));
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so only events that carry a file id trigger
        // a reload.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens a folder preview from the node's share URL, whatever value isExist carries.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
