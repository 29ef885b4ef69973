/*
 * Shows a share sheet for a previewed file or image and routes each tap to the presenter, to a
 * ShareUtil share builder, or to a clipboard copy of the node's share link. After Bundler and
 * Dagger fill the arguments and presenter, initData hands the preview model, node and caller class
 * to the presenter, then either shows the link-visibility row for knowledge-center files or hides
 * it along with part of the share grid. When the presenter says sharing permission must be opened
 * first, a tap asks for a visibility update and remembers the tapped button in mClickView;
 * refreshView then repeats that button's action. mNode is shared by the visibility display, the
 * share builders and the authority-edit event handler, and is replaced when the presenter delivers
 * node detail.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class FileDispatchShareActivity extends BaseActivityV2 implements IFileDispatchShareView {

    /**
     * Optional argument; when the caller leaves it out it stays false, which makes moreBtnClick
     * treat a PreviewFile as not downloaded.
     */
    @Arg
    @Required(false)
    public boolean mIsDownloaded;
    /**
     * Optional argument; when it is null for a knowledge-center file, initViewShow asks the
     * presenter to load the node and updateNode stores it later.
     */
    @Arg
    @Required(false)
    public Node mNode;
    /**
     * Its runtime type, PreviewFile or PreviewImage, decides which branch setMoreBtnShow and
     * moreBtnClick take.
     */
    @Arg
    public PreviewModel mPreviewModel;
    /**
     * Passed to presenter.init and on to every page started by gotoTaskSelectPage, gotoSendMsgPage
     * and gotoSendPostPage.
     */
    @Arg
    public Class mClass;

    /**
     * Filled by Dagger in initInjector and also handed to the base class through bindPresenter.
     */
    @Inject
    IFileDispatchSharePresenter mPresenter;

    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    /**
     * Tapping this area closes the sheet (see setView).
     */
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.tv_share_file_preview_authority)
    TextView mTvShareFilePreviewAuthority;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;

    /**
     * The share button tapped most recently while permission still had to be opened; null until a
     * share button is tapped, and read only by refreshView to replay that tap.
     */
    private View mClickView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    /**
     * Arguments are injected first, then the presenter; the bus registration here is balanced by
     * the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerDispatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    /**
     * bindToLifecycle ends the click subscription on the matching lifecycle event, so a tap on the
     * empty area after that no longer calls finish.
     */
    @Override
    protected void setView() {
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        // init runs before initViewShow and setListener because both query the presenter.
        mPresenter.init(mPreviewModel, mNode, mClass);
        initViewShow();
        setListener();
    }

    /**
     * 初始化view的内容显示
     */
    private void initViewShow() {
        // A knowledge-center file with a node shows its visibility at once; without a node the
        // display waits for updateNode. Any other file grays More when needed and drops the
        // visibility row and some grid items.
        if (mPresenter.isFileFormKnowledge()) {
            if (mNode != null) {
                setAuthorityShow();
            } else {
                mPresenter.getNodeDetail();
            }
        } else {
            setMoreBtnShow();
            updateViewVisibleContent();
        }
    }

    /**
     * 非知识中心的文件，不显示权限设置并移除部分分享项
     */
    private void updateViewVisibleContent() {
        mLlKnowledgeAuthority.setVisibility(View.GONE);
        // Removes four consecutive children starting at index 3: a grid with children 0 to 7 keeps
        // 0, 1, 2 and 7, so this depends on the child order in the layout and must run only once.
        mGlDialogFileShare.removeViews(3, 4);
    }

    /**
     * 设置更多的颜色状态
     */
    private void setMoreBtnShow() {
        // Only changes the text colour; the More click is still handled and ends in moreBtnClick.
        if (mPreviewModel instanceof PreviewFile && mNode != null && !mIsDownloaded) {
            mDbtFileShareMore.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    /**
     * 设置预览哪些人能看到文件的显示
     */
    private void setAuthorityShow() {
        // Guards updateNode and refreshView, which can run while mNode is null.
        if (mNode == null) return;
        int shareType = mNode.visible_type;
        // Each known visible_type sets the title text and clears or fills the member text; an
        // unknown type is only logged, so both labels keep whatever they showed before.
        if (shareType == 1) {
            mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_close);
            mTvShareVisibleMembers.setText("");
        } else if (shareType == 4) {//所有人可查看
            mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_all);
            mTvShareVisibleMembers.setText("");
        } else if (shareType == 2) {//指定人可见
            // An empty project_id marks a personal file, so the creator's full name is shown;
            // otherwise the project name is shown, or the generic company string when that name is
            // empty.
            if (TextUtils.isEmpty(mNode.project_id)) {//个人文件
                mTvShareVisibleMembers.setText(mNode.getCreator().fullName);
                mTvShareFilePreviewAuthority.setText(R.string.share_file_authority_title_friend);
            } else {//组织文件
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_member);
                if (!TextUtils.isEmpty(mNode.project_name)) {
                    mTvShareVisibleMembers.setText(mNode.project_name);
                } else {
                    mTvShareVisibleMembers.setText(R.string.company);
                }
            }
        } else {//无法对应的链接预览权限类型
            L.e("无法对应的链接预览权限类型: visible_type= " + shareType);
        }
    }

    private void setListener() {
        // Every click subscription here ends on the destroy event, so no handler runs against a
        // destroyed activity.
        RxViewUtil.clicks(mLlKnowledgeAuthority)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The editor gets this class and node_id so that the
                        // EventFileAuthorityEdit it posts can be matched in
                        // onFileShareAuthorityEdit; without a node the tap does nothing.
                        if (mNode != null) {
                            if (mNode.can_change_sharable) {//有修改权限
                                Bundler.fileDispatchAuthorityEditActivity(mNode, FileDispatchShareActivity.this.getClass(), mNode.node_id)
                                        .start(FileDispatchShareActivity.this);
                            } else {
                                Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_cannot_edit_link), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mDbtFileShareSendMsg)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same pattern for each share button: share now when no permission change
                        // is needed, otherwise request the visibility update; mClickView is set in
                        // both branches, but only refreshView reads it.
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(1);
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareSendMsg;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareSendPost)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(2);
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareSendPost;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareAddTask)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(3);
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareAddTask;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareWechat)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            // getShareBuilder returns null when mNode is null, so the sheet stays
                            // open in that case and closes only after an actual share.
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(1);
                                finish();
                            }
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareWechat;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareCircle)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(2);
                                finish();
                            }
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareCircle;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareQq)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(8);
                                finish();
                            }
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareQq;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareCopyLink)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copying the link skips the permission check and does nothing while mNode
                        // is null.
                        if (mNode != null) {
                            AppUtil.copy(mNode.share_url);
                            finish();
                        }
                    }
                });
        RxViewUtil.clicks(mDbtFileShareMore)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // moreBtnClick decides itself whether the sheet closes, depending on the
                        // preview type.
                        if (!mPresenter.needOpenSharedPermission()) {
                            moreBtnClick();
                        } else {
                            mPresenter.updateNodeVisibleType();
                        }
                        mClickView = mDbtFileShareMore;
                    }
                });
    }

    /**
     * Presenter callback; the id is passed through unchanged to the task list page together with
     * mClass.
     */
    @Override
    public void gotoTaskSelectPage(String id) {
        Bundler.shareTaskListActivity(1, mClass, id).start(this);
    }

    @Override
    public void gotoSendMsgPage() {
        Bundler.chatSelectActivity(1, null, mClass).start(this);
    }

    @Override
    public void gotoSendPostPage() {
        Bundler.newSendPostActivity(1, null, null, mClass).start(this);
    }

    /**
     * Presenter callback after getNodeDetail; replacing mNode also lets the share builders and the
     * authority editor use the loaded node.
     */
    @Override
    public void updateNode(Node node) {
        mNode = node;
        setAuthorityShow();
    }

    /**
     * Called once sharing permission has been opened. The local node is set to visible_type 4,
     * shown as visible to all in setAuthorityShow, instead of being reloaded; other screens are
     * told via EventFolderPermissonChange, and after 1000 ms the tapped button's action is
     * replayed by its view id.
     */
    @Override
    public void refreshView() {
        Toastor.showToast(this, R.string.open_share_permisson);
        if (mNode != null) {
            mNode.visible_type = 4;
            setAuthorityShow();
        }
        MDEventBus.getBus().post(new EventFolderPermissonChange(mNode.node_id));
        mClickView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the buttons that call updateNodeVisibleType are listed; the copy-link
                // button never sets mClickView, so it has no case.
                switch (mClickView.getId()) {
                    case R.id.dbt_file_share_send_msg:
                        mPresenter.share(1);
                        break;
                    case R.id.dbt_file_share_send_post:
                        mPresenter.share(2);
                        break;
                    case R.id.dbt_file_share_add_task:
                        mPresenter.share(3);
                        break;
                    case R.id.dbt_file_share_wechat:
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null) {
                            builder.build().share(1);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_circle:
                        ShareUtil.Builder builder1 = getShareBuilder(mNode);
                        if (builder1 != null) {
                            builder1.build().share(2);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_qq:
                        ShareUtil.Builder builder2 = getShareBuilder(mNode);
                        if (builder2 != null) {
                            builder2.build().share(8);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_more:
                        moreBtnClick();
                        break;
                }
            }
        }, 1000);
    }

    /**
     * Files outside the knowledge center are shared from local storage where possible; the
     * PreviewFile and video branches return without reaching the final finish, so a missing local
     * file leaves the sheet open with a toast.
     */
    private void moreBtnClick() {
        if (!mPresenter.isFileFormKnowledge()) {
            if (mPreviewModel instanceof PreviewFile && mIsDownloaded) {
                // A downloaded PreviewFile is handed to the system share with its local path, and
                // finishView closes the sheet.
                AppOpenUtil.shareFileDirectly(FileDispatchShareActivity.this, ((PreviewFile) mPreviewModel).getFilePath());
                finishView();
                return;
            } else if (mPreviewModel instanceof PreviewImage) {
                PreviewImage image = (PreviewImage) mPreviewModel;
                // A video needs an existing local file, checked both as a non-empty path and on
                // disk; a non-video image is opened by the presenter from its loading URL instead.
                if (FileUtil.isVideo(image.getName())) {
                    if (TextUtils.isEmpty(image.getFilePath())) {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(image.getFilePath());
                    if (file.exists() && file.isFile()) {
                        AppOpenUtil.shareFileDirectly(FileDispatchShareActivity.this, image.getFilePath());
                        finishView();
                    } else {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mPresenter.openImage(image.getLoadingUrl(), mPreviewModel.getName());
                }
                return;
            } else {
                // Any other preview, for example a PreviewFile with mIsDownloaded false, only gets
                // a toast and then reaches finish below.
                Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
            }
        } else if (mNode != null) {
            // Knowledge-center files are shared as a link through the builder; a missing node is
            // only logged, and both cases close the sheet.
            ShareUtil.Builder builder = getShareBuilder(mNode);
            if (builder != null) {
                builder.build().share(0);
            }
        } else {
            L.e("属于知识中心的文件, 但是没有传递 文件的 Node");
        }
        finish();
    }

    /**
     * EventFileAuthorityEdit from the authority editor; check filters out events meant for another
     * class or node, and the new visibility type is written into mNode and redrawn.
     */
    @Subscribe
    public void onFileShareAuthorityEdit(EventFileAuthorityEdit event) {
        if (event == null) return;
        if (!event.check(getClass(), mNode.node_id)) return;
        int shareType = event.nodeShareType;
        mNode.visible_type = shareType;
        setAuthorityShow();
    }

    /**
     * Returns null for a null node, which callers use to skip both sharing and finish. Otherwise
     * it builds a link share from the node name, a fixed description, the knowledge icon and
     * share_url.
     */
    private ShareUtil.Builder getShareBuilder(Node node) {
        ShareUtil.Builder builder = null;
        if (node != null) {
            builder = new ShareUtil.Builder(this)
                    .mTitle(node.node_name)
                    .mText(res().getString(R.string.share_from_bimfish_knowledge))
                    .mImageId(R.drawable.icon_share_knowledge)
                    .mUrl(node.share_url);
        }
        return builder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering authority or visibility events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }
}
