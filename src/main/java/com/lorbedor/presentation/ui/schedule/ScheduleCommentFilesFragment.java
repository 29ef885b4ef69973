/*
 * Lists a schedule's comment attachments on top of the task detail tab base, with the presenter
 * supplying the data. initInjector injects the presenter, copies the arguments and then passes the
 * schedule id and recurrence time to the presenter, so setParam sees the copied values. Each row
 * wraps a TaskNewFileAdapterItem and converts every ScheduleCommentAttachmentVM into a
 * TaskCommentAttachmentVM. Folder taps ask the presenter through getUserRootExist, and this view's
 * getUserRootExist opens the node's share URL.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentAttachmentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The files attached to a schedule's comments, a comment a row as in a task's files; a picture
 * or a file opens its preview, a folder its shared page.
 */
@RequireBundler
public class ScheduleCommentFilesFragment extends BaseTaskDetailTabFragment<ScheduleCommentAttachmentVM> implements IScheduleFileView {

    /**
     * This argument may be absent; the field then stays null and setParam receives null.
     */
    @Arg
    @Required(false)
    String mScheduleId;

    @Arg
    @Required(false)
    String mRecurTime;

    @Arg
    @Required(false)
    ScheduleDetailVM mScheduleDetailVM;

    /**
     * Injected in initInjector, and bindLoadMorePresenter hands this same object to the base
     * class.
     */
    @Inject
    ISchedlueCommentFilePresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        // This must follow Bundler.inject, because before it both fields are still null.
        mPresenter.setParam(mScheduleId, mRecurTime);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        // Icon and title for the empty state, reused from the task file tab's drawable and string.
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.task_file_empty));
    }

    @Override
    protected void onBeforeLoadData() {

    }

    /**
     * A tab of the detail's own, not of a pager: it loads once shown.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // A schedule comment's attachments have a task comment's shape, so its row shows them.
        final TaskNewFileAdapterItem row = new TaskNewFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList) {
                // imgIndex marks the tapped picture within picList, so the preview opens on that
                // picture.
                PreviewUtil.previewNormalImages(getActivity(), picList, imgIndex);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // Only the folder's node id goes to the presenter; the preview opens later in
                // getUserRootExist.
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
        // The adapter item delegates layout, view binding and setup to row, and converts the data
        // in bind.
        return new BaseAdapterItem<ScheduleCommentAttachmentVM>() {
            @Override
            public int getLayoutResId() {
                return row.getLayoutResId();
            }

            @Override
            public void bindViews(View view) {
                mView = view;
                row.bindViews(view);
            }

            @Override
            public void setViews() {
                row.setViews();
            }

            @Override
            public void bind(List<ScheduleCommentAttachmentVM> list, ScheduleCommentAttachmentVM item, int position) {
                // Each bind builds a fresh TaskCommentAttachmentVM that carries the same data
                // object as the schedule item.
                TaskCommentAttachmentVM vm = new TaskCommentAttachmentVM();
                vm.setData(item.getData());
                // row receives null for the list, so it works from the single converted item and
                // its position.
                row.bind(null, vm, position);
            }
        };
    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        // Opens node.share_url as a folder preview in the hosting activity.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
