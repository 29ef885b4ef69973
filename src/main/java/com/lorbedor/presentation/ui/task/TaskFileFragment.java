/*
 * Lists the files attached to one task and lets the user open images, files and folders from it.
 * initInjector runs Dagger, fills the required task id from the arguments through Bundler, passes
 * that id to the presenter and registers with the event bus; onDestroy unregisters. Image and file
 * taps go straight to PreviewUtil. A folder tap asks the presenter about the folder's node, and
 * the presenter answers through getUserRootExist, which opens the node's share URL. Linked-file
 * events and reply results for this task both call refresh to reload the list.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class TaskFileFragment extends BaseTaskDetailTabFragment<TaskCommentVM> implements ITaskFileView {

    @Arg
    @Required
    String mTaskId;
    @Inject
    INewTaskFilePresenter mPresenter;
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Bundler.inject has to come before setTaskId, or the presenter would get the field's
        // unset value instead of the argument.
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
        // Pairs with the unregister in onDestroy; while registered, the bus holds this fragment
        // and delivers the @Subscribe methods below.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // The root is made transparent so only the list shows the gray background set on the next
        // line.
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        // Shown by the base list when the presenter returns no files.
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.task_file_empty));
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new TaskNewFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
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
                // Keeps the tapped folder, then asks the presenter about its node; the answer
                // arrives in getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // TextUtils.isEmpty is true for both null and "", so only events that carry a real file id
        // reload the list.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent) {
        // Reply results for other tasks are ignored; only a matching id reloads this task's files.
        if (taskReplyResultEvent.mId.equals(mTaskId)) {
            refresh();
        }
    }
}
