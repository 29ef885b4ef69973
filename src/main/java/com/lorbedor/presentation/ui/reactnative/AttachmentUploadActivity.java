/*
 * Shows a four-column grid of attachments in one of two modes chosen by forUpload: an editable
 * upload list backed by the presenter, or a read-only preview of mPreviewInfos. Launch arguments
 * and event-bus results (picked files, images, knowledge nodes, recorded videos, link files) are
 * each turned into AttachmentUploadInfo objects. These are handed to the presenter, which holds
 * the list, runs uploads and pushes changes back through updateView. A delete mode reuses the same
 * grid: taps toggle selection flags on the presenter's data, and the options menu switches to a
 * delete action. Leaving the screen either asks for confirmation, lets the presenter save task
 * data, or posts an AttachmentUploadEvent with the results and finishes.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentPreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter;
import com.lorbedor.presentation.ui.reactnative.component.DaggerReactNativeComponent;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.DeleteAttachmentBottomSheet;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.util.audio.Compressor;
import com.lorbedor.presentation.util.audio.InitListener;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;

/**
 * Implements IAttachmentUploadView so the presenter can refresh the list, read the control and
 * task ids, show loading and end the screen through doExit.
 */
@RequireBundler
public class AttachmentUploadActivity extends BaseActivityV2 implements IAttachmentUploadView {
    /**
     * Set by the view binder from R.id.recycler_view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    IAttachmentUploadPresenter mPresenter;

    /**
     * True selects upload mode with mUploadAdapter; false selects preview mode with
     * mPreviewAdapter. Upload-only calls such as updateView and switchDeleteMode use
     * mUploadAdapter, which exists only in upload mode.
     */
    @Arg
    @State
    boolean forUpload;
    /**
     * Attachments that were already uploaded; they seed the presenter in initData, and only in
     * upload mode.
     */
    @Arg
    @Required(false)
    @State
    ArrayList<AttachmentUploadInfo> mUploadedList = new ArrayList<>();
    /**
     * Read only in preview mode, both as the adapter's data and as the source for the picture-only
     * gallery.
     */
    @Arg
    @Required(false)
    @State
    ArrayList<AttachmentPreviewInfo> mPreviewInfos = new ArrayList<>();
    /**
     * Passed to the upload adapter, and also decides whether any options menu is shown at all.
     */
    @Arg
    @Required(false)
    boolean mCanEdit = true;
    @Arg
    @Required(false)
    @State
    String mControlId;
    @Arg
    @Required(false)
    @State
    String mTaskId;
    /**
     * Compared with the Type constants: 1 means task attachments, 2 means task control
     * attachments.
     */
    @Arg
    @Required(false)
    int mType;
    /**
     * When true, back press saves through the presenter, and non-video files can be opened with
     * the file previewer.
     */
    @State
    @Arg
    boolean mIsTaskUpload;
    /**
     * Each of these launch payloads is consumed once in initData.
     */
    @Arg
    @Required(false)
    ArrayList<ImageFile> selectImageFiles;  //选取的图片
    @Arg
    @Required(false)
    ArrayList<Node> selectNodeList;         //选取的知识
    @Arg
    @Required(false)
    String localPath;
    @Arg
    @Required(false)
    String linkFileTitle;
    @Arg
    @Required(false)
    String linkFileLinkUrl;

    /**
     * Kept so that every upload path can close the picker once its result arrives.
     */
    private SelectFileV4Fragment selectFragment;

    private Compressor mCompressor;
    private AttachmentUploadAdapter mUploadAdapter;
    private AttachmentPreviewAdapter mPreviewAdapter;
    private MenuItem mDeleteMenuItem;
    /**
     * True while the grid is in selection mode for deletion.
     */
    private boolean mIsDelete;
    private MaterialDialog mLoadingDialog;
    /**
     * The last list given to the image previewer; it is cleared in onDestroy.
     */
    private List<AttachmentUploadInfo> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the launch intent, so mode flags such as
        // forUpload are only valid after this point. Registering on the bus here lets the
        // @Subscribe methods receive picker results until onDestroy unregisters.
        DaggerReactNativeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment);

        mCompressor = new Compressor(this);//初始化压缩类
        // A failed load is only logged; the compressor is still handed to the presenter below.
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                Log.v(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                Log.i(TAG, "load library fail:" + reason);
            }
        });
        mPresenter.setComprosser(mCompressor);

        // Four columns, with a 4dp gap handled by the item decoration for the same column count.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        if (forUpload) { //上传
            mUploadAdapter = new AttachmentUploadAdapter(mCanEdit);
            mUploadAdapter.setOnUploadAction(new AttachmentUploadAdapter.OnUploadAction() {
                @Override
                public void onDelete(AttachmentUploadInfo info) {
                    mPresenter.removeAttachment(info);
                }

                @Override
                public void onReUpload(AttachmentUploadInfo info) { //重试上传
                    mPresenter.reUploadAttachment(info);
                }

                @Override
                public void onPreview(final int pos, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> uploadInfos) {
                    //图片
                    if (info.isPic) {
                        // Outside delete mode a tap previews the picture in a gallery of the
                        // presenter's upload images, starting at the tapped item. In delete mode
                        // the tap flips that item's selection instead.
                        if (!mIsDelete) {
                            images = mPresenter.getUploadImages();
                            PreviewUtil.previewEditingImage(
                                    AttachmentUploadActivity.this, images, images.indexOf(info));
                        } else {
                            //更改选择状态
                            mPresenter.getData().get(pos).isSelected = !mPresenter.getData().get(pos).isSelected;
                            // Only the tapped cell is redrawn, and the menu is rebuilt so the
                            // delete item's enabled state follows the new selected count.
                            mUploadAdapter.notifyItemChanged(pos);
                            invalidateOptionsMenu();
                        }
                    } else {
                        // For task uploads, videos open in the same gallery as pictures and other
                        // files open in the file previewer. For other uploads only videos can be
                        // previewed, so tapping any other file does nothing.
                        if (!mIsDelete) {
                            //任务附件上传
                            if (mIsTaskUpload) {
                                //视频单独处理
                                if (FileUtil.isVideo(info.originalFileName)) {
                                    images = mPresenter.getUploadImages();
                                    PreviewUtil.previewEditingImage(AttachmentUploadActivity.this, images, images.indexOf(info));
                                } else {
                                    PreviewUtil.previewFile(AttachmentUploadActivity.this, mPresenter.uploadInfo2File(info));
                                }
                            } else {
                                //系统附件上传 只预览视频
                                if (FileUtil.isVideo(info.originalFileName)) {
                                    images = mPresenter.getUploadImages();
                                    PreviewUtil.previewEditingImage(AttachmentUploadActivity.this, images, images.indexOf(info));
                                }
                            }
                        } else {
                            mPresenter.getData().get(pos).isSelected = !mPresenter.getData().get(pos).isSelected;
                            mUploadAdapter.notifyItemChanged(pos);
                            invalidateOptionsMenu();
                        }
                    }
                }

                @Override
                public void showWayDialog() {
                    showSelectWayDialog();
                }
            });
            mRecyclerView.setAdapter(mUploadAdapter);
        } else { //预览
            mPreviewAdapter = new AttachmentPreviewAdapter();
            mPreviewAdapter.setOnPreviewAction(new AttachmentPreviewAdapter.OnPreviewAction() {
                @Override
                public void onImagePreview(AttachmentPreviewInfo info) {
                    // The gallery holds only pictures, so the index is taken within that filtered
                    // list. For example, with infos [a.doc, b.jpg, c.png], tapping c.png gives
                    // images [b.jpg, c.png] and start index 1.
                    List<AttachmentPreviewInfo> images = RxUtil.filter(mPreviewInfos, new Func1<AttachmentPreviewInfo, Boolean>() {
                        @Override
                        public Boolean call(AttachmentPreviewInfo info) {
                            return FileUtil.isPicture(info.getFileName());
                        }
                    });
                    PreviewUtil.previewNormalImages(
                            AttachmentUploadActivity.this, images, images.indexOf(info));
                }

                @Override
                public void onFilePreview(AttachmentPreviewInfo info) {
                    PreviewUtil.previewFile(AttachmentUploadActivity.this, info);
                }
            });
            mPreviewAdapter.setPreviewInfos(mPreviewInfos);
            mRecyclerView.setAdapter(mPreviewAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu when editing is off. In delete mode the delete item is enabled only when at
        // least one item is selected; otherwise the normal menu is shown.
        if (mCanEdit) {
            if (mIsDelete) {
                getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
                mDeleteMenuItem = menu.findItem(R.id.delete);
                mDeleteMenuItem.setEnabled(mPresenter.getSelectedNum() != 0);
            } else {
                getMenuInflater().inflate(R.menu.menu_attachment, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean mIsTaskAttachment() {
        // True only when mType equals 1.
        return mType == Type.Task_Attachments;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls wrap the handling: it is notified of the item first, then given
        // whether super reported the event as handled.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            // This menu action enters selection mode for deleting, not file picking.
            case R.id.select_file:
                switchDeleteMode(true);
                break;
            case R.id.delete:
                // The sheet shows the current selected count, and the presenter deletes only when
                // the user confirms there.
                final DeleteAttachmentBottomSheet dialog = new DeleteAttachmentBottomSheet(this, mPresenter.getSelectedNum(), new DeleteAttachmentBottomSheet.OnActionCallBack() {
                    @Override
                    public void delete() {
                        mPresenter.deleteSelected();
                    }
                });
                dialog.show();
                break;
        }
        // The returned value comes from super even for the two items handled above.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    private void showSelectWayDialog() {
        // The picker always shows video files, offers link files only for task types 1 and 2, and
        // allows up to 10 selections. Its result events are later matched with
        // check(AttachmentUploadActivity.class, null).
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                .setShowVideoFile(true)
                .setShowLinkFile(mType == Type.Task_Control_Attachments || mType == Type.Task_Attachments)
                .setMaxSelectCount(10)
                .create();
        selectFragment.show();

    }

    /**
     * Requires mUploadAdapter, so only upload mode may call this.
     */
    private void switchDeleteMode(boolean del) {
        mIsDelete = del;
        mUploadAdapter.setDeleteMode(del);
        invalidateOptionsMenu();
        // On leaving delete mode, the selection is cleared and the whole grid is redrawn, because
        // any item may have been flagged.
        if (!del) {
            mPresenter.clearSelected();
            mUploadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // The presenter is initialised with the existing list before the launch payloads below are
        // added, so the new items go after the uploaded ones.
        if (forUpload) {
            mPresenter.init(mUploadedList);
        }

        if (selectImageFiles != null && selectImageFiles.size() > 0) {
            uploadImage(selectImageFiles);
        }

        //知识的data
        if (selectNodeList != null && selectNodeList.size() > 0) {
            uploadKnowledge(selectNodeList);
        }

        if (!TextUtils.isEmpty(localPath)) {
            uploadLocalFile(localPath);
        }

        // A link needs both a title and a url. uploadLinkFile does not refresh the view itself, so
        // updateView is called here.
        if (!TextUtils.isEmpty(linkFileLinkUrl) && !TextUtils.isEmpty(linkFileTitle)) {
            uploadLinkFile(linkFileTitle, linkFileLinkUrl);
            mPresenter.updateView();
        }
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        // check ensures the result was requested by this activity's picker and not by another
        // screen.
        if (event.check(AttachmentUploadActivity.class, null)) {
            if (!TextUtils.isEmpty(event.getSelectedFilePath())) {
                uploadLocalFile(event.getSelectedFilePath());
            }
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(AttachmentUploadActivity.class, null)) {
            // One event may carry images, knowledge nodes or both, and each part is handled on its
            // own.
            if (event.imageSelectResultEvent != null && event.imageSelectResultEvent.getSelectedImages() != null) {
                uploadImage(event.imageSelectResultEvent.getSelectedImages());
            }
            if (event.nodeSelectResultEvent != null && event.nodeSelectResultEvent.mSelectedNodeList != null) {
                uploadKnowledge(event.nodeSelectResultEvent.mSelectedNodeList);
            }
        }
    }

    private void uploadLocalFile(String localPath) {
        dismissSelectFragment();
        // A zero-byte file only produces an error message; nothing is added and nothing is
        // uploaded.
        if (FileUtil.getFileSize(localPath) == 0L) {//文件大小为0不能上传
            showError(new CustomException(getString(R.string.file_size_is_zero)));
        } else {
            File file = new File(localPath);
            AttachmentUploadInfo info;
            // Pictures and videos share one bean builder and take the video duration cast to int.
            // Other files get the same path, name and permission fields but no duration.
            if (FileUtil.isVideo(localPath) || FileUtil.isPicture(localPath)) {
                info = generateImageAndVideoBean(localPath, (int) FileUtil.getVideoDuration(this, file));
                info.thumbnailPath = localPath;
            } else {
                info = new AttachmentUploadInfo(localPath);
                info.thumbnailFullPath = localPath;
                info.filePath = localPath;//保存本地原始路径
                info.originalFileName = FileUtil.getFileName(localPath);
                info.originalFileFullPath = localPath;
                info.allowView = true;
                info.allowDown = true;
            }
            // The file is added, and then an upload is started for it.
            mPresenter.addAttachment(info);
            mPresenter.doUpload();
        }
    }


    @Override
    public void onBackPressed() {
        // In preview mode back simply exits. In upload mode it leaves delete mode first, and asks
        // for confirmation while uploads are running. Task uploads then hand off to the presenter
        // to save attachments or the control value, and that path does not call exit here. Any
        // other case exits at once.
        if (forUpload) {
            if (mIsDelete) {
                switchDeleteMode(false);
            } else {
                if (mPresenter.isUploading()) {
                    showExistConfirmDialog();
                } else {
                    if (mIsTaskUpload) {
                        if (mIsTaskAttachment()) {
                            mPresenter.updateTaskAttachments();
                        } else {
                            mPresenter.updateControlValue();
                        }
                    } else {
                        exit();
                    }
                }
            }
        } else {
            exit();
        }
    }

    private void showExistConfirmDialog() {
        // Only the positive button leads to exit, which posts whatever has been uploaded so far.
        new DialogBuilder(this).content(R.string.file_upload_not_finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        exit();
                    }
                })
                .show();
    }

    private void exit() {
        // In upload mode, the uploaded attachments and the knowledge files are posted on the bus
        // before finishing, so the screen that launched this one receives the result that way.
        if (forUpload) {
            MDEventBus.getBus().post(
                    new AttachmentUploadEvent(mPresenter.getUploadedAttachments(), mPresenter.getUpLoadKcFiles()));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is unregistered on destroy, so no picker result is delivered after this point.
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        if (null != images) {
            images.clear();
        }
        images = null;
    }

    @Override
    public void updateView(List<AttachmentUploadInfo> uploadInfos) {
        // Requires upload mode; the menu is rebuilt because the data behind getSelectedNum may
        // have changed.
        mUploadAdapter.setUploadInfos(uploadInfos);
        invalidateOptionsMenu();
    }

    @Override
    public String getControlId() {
        return mControlId;
    }

    @Override
    public String getTaskID() {
        return mTaskId;
    }

    @Override
    public void doExit() {
        exit();
    }

    @Override
    public boolean mIsTaskUpload() {
        return mIsTaskUpload;
    }

    @Subscribe
    public void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent) {
        if (imageSelectResultEvent.check(getClass(), null)) {
            uploadImage(imageSelectResultEvent.getSelectedImages());
        }
    }

    /**
     * Each image becomes a bean whose thumbnail is its own path. The whole batch is added at once
     * and then a single upload is started.
     */
    private void uploadImage(List<ImageFile> imageFiles) {
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        for (ImageFile image : imageFiles) {
            AttachmentUploadInfo info = generateImageAndVideoBean(image.path, image.duration);
            info.thumbnailPath = image.path;
            datalist.add(info);
        }
        mPresenter.addAttachments(datalist);
        mPresenter.doUpload();
    }

    @NonNull
    private AttachmentUploadInfo generateImageAndVideoBean(String path, int duration) {
        AttachmentUploadInfo info = new AttachmentUploadInfo(path);
        info.thumbnailFullPath = path;
        info.filePath = path;
        info.originalFileName = FileUtil.getFileName(path);
        info.originalFileFullPath = path;
        info.allowView = true;
        info.allowDown = true;
        info.duration = duration;
        return info;
    }

    /**
     * Used for recorded videos; unlike the shared builder, it sets isPic to false explicitly.
     */
    private void uploadVideo(String filePath, int duration) {
        AttachmentUploadInfo info = new AttachmentUploadInfo(filePath);
        info.thumbnailFullPath = filePath;
        info.isPic = false;
        info.filePath = filePath;//保存本地原始路径
        info.originalFileName = FileUtil.getFileName(filePath);
        info.originalFileFullPath = filePath;
        info.allowView = true;
        info.allowDown = true;
        info.duration = duration;
        info.thumbnailPath = filePath;
        mPresenter.addAttachment(info);
        mPresenter.doUpload();
    }

    @Subscribe
    public void onKcFileSelectResult(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(AttachmentUploadActivity.class, null)) {
            uploadKnowledge(nodeSelectResultEvent.mSelectedNodeList);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(getClass(), null)) {
            dismissSelectFragment();
            uploadVideo(event.filePath, event.duration);
        }
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        // When the event carries an originLinkUrl, the first item whose viewUrl or originLinkUrl
        // matches it gets the new url and title and becomes editable. If no item matches, nothing
        // changes. Without an originLinkUrl, a new link attachment is added instead.
        if (!TextUtils.isEmpty(event.originLinkUrl)) {
            for (AttachmentUploadInfo info : mPresenter.getData()) {
                if (TextUtils.equals(info.viewUrl, event.originLinkUrl)
                        || TextUtils.equals(info.originLinkUrl, event.originLinkUrl)) {
                    info.viewUrl = info.originLinkUrl = event.linkUrl;
                    info.filename = info.originalFileName = event.title;
                    info.allowEdit = true;
                    break;
                }
            }
        } else {
            uploadLinkFile(event.title, event.linkUrl);
        }
        // The view is refreshed in both cases, because neither path does so itself.
        mPresenter.updateView();
    }

    private void uploadLinkFile(String title, String linkUrl) {
        // Link attachments are only added to the list and are never passed to doUpload.
        AttachmentUploadInfo info = new AttachmentUploadInfo(title, linkUrl);
        mPresenter.addAttachment(info);
    }

    /**
     * Knowledge nodes become beans with status 1 and are not passed to doUpload. Each node is also
     * recorded as a PostDocFromKnowledge, and those records are posted on exit.
     */
    private void uploadKnowledge(List<Node> nodeList) {
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
        for (Node node : nodeList) {
            PostDocFromKnowledge docFromKnowledge = new PostDocFromKnowledge(node);
            AttachmentUploadInfo info = new AttachmentUploadInfo(node.file_path);
            info.thumbnailFullPath = node.thumbnail;
            info.filePath = node.file_path;
            info.ext = FileUtil.getFileExtension(node.node_name);
            info.isPic = FileUtil.isPicture(node.node_name);
            info.originalFileName = node.node_name;
            info.originalFileFullPath = node.file_path;
            info.allowView = true;
            info.allowDown = true;
            info.isKnowledge = true;
            info.status = 1;
            info.nodeId = node.node_id;
            // This replaces the allowDown = true set above with the node's own flag.
            info.allowDown = node.is_downloadable;
            info.size = node.size;

            // Only type 2 nodes get a viewUrl, chosen by name. A picture uses its thumbnail with
            // the query removed, so "a/b.jpg?w=200" becomes "a/b.jpg". A video takes its duration
            // and thumbnail instead, a .url file uses the origin link, and any other file uses its
            // file path.
            if (node.type == 2) {
                //图片
                if (FileUtil.isPicture(node.node_name)) {
                    info.viewUrl = node.thumbnail.split("\\?")[0];
                } else if (FileUtil.isVideo(node.node_name)) {  //视频
                        info.duration = node.duration;
                        info.thumbnailPath = node.thumbnail;
                } else if (node.node_name.endsWith(".url")) {     //网络文件
                    info.viewUrl = node.origin_link_url;
                } else {
                    info.viewUrl = node.file_path;
                }
            }
            // The origin link is copied only when it is non-empty, so an empty value never
            // replaces the bean's own.
            if(!TextUtils.isEmpty(node.origin_link_url)){
                info.originLinkUrl = node.origin_link_url;
            }
            datalist.add(info);
            mPresenter.addKcListFile(docFromKnowledge);
        }
        mPresenter.addAttachments(datalist);
        mPresenter.updateView();
    }

    private void dismissSelectFragment() {
        // The picker is dismissed only when its dialog exists and is on screen.
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. It cannot be cancelled or touched away, so it stays
        // up until hideLoading.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Holds the int values that mType is compared against; with SOURCE retention, this annotation
     * does not exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Task_Attachments = 1;
        int Task_Control_Attachments = 2;
    }

    private static final String TAG = "AttachmentUploadActivity";
}
