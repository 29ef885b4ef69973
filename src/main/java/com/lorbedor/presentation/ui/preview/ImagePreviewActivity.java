/*
 * Shows a swipeable pager of preview images and videos, with a toolbar and a bottom action bar
 * whose buttons depend on mFrom. Bundler fills mImages, mFrom and mIndex. setView clamps mIndex
 * and builds the bar, and after that the page-selection stream keeps mIndex, the title and the
 * enabled state of each button in step with the shown item. Button and long-press actions go
 * either straight to the injected presenter or through a dialog, a permission request or another
 * screen. Album picks, folder picks, share outcomes and QR results come back as event-bus events,
 * registered in initInjector and unregistered in onDestroy.
 */
package com.lorbedor.presentation.ui.preview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.zxing.Result;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.adapter.PreviewImageLongActionBottomDialog;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.VideoFileModel;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ImagePreviewActivity extends BaseActivityV2 implements IImagePreviewView {

    /**
     * Filled by the Dagger component in initInjector; bindPresenter hands it to the base activity.
     */
    @Inject
    IImagePreviewPresenter mPresenter;

    /**
     * Pixel sizes read from dimension resources in setView; moveBars slides the bars by exactly
     * these amounts, so they are 0 until setView runs.
     */
    public int TOOLBAR_HEIGHT;
    public int BOTTOM_BAR_HEIGHT;
    public static final long ANIMATE_DURATION = 300;

    @BindView(R.id.toolbar) Toolbar mMyToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.ll_bottom_bar) LinearLayout mBottomBar;
    @BindView(R.id.vp_pic) ViewPager mVpPic;
    @BindView(R.id.tv_file_size) TextView mVideoSize;

    /**
     * Bottom-bar buttons built at runtime by initBottomBar. Only mTvOpen is created for every
     * mFrom; the others stay null unless their mFrom case creates them, which is why the page
     * handler null-checks them.
     */
    DrawableBoundsTextView mTvOpen;
    DrawableBoundsTextView mTvSaveTo;
    DrawableBoundsTextView mTvShare;
    DrawableBoundsTextView mTvDownload;
    DrawableBoundsTextView mTvLibrary;

    private ImagePreviewAdapter mAdapter;
    /**
     * Filled and restored by Bundler; mIndex is the shown page and the index getCurrentImage
     * reads.
     */
    @Arg @State ArrayList<PreviewImage> mImages;
    @Arg @State int mFrom;
    @Arg @State int mIndex;
    /**
     * True while toolbar and bottom bar are on screen; only moveBars flips it.
     */
    private boolean mIsExpand = true;

    private PreviewImageLongActionBottomDialog mImageLongClickDialog;
    /**
     * Last QR result stored by onQrCodeScanResult, read when the user picks decode in the
     * long-press dialog.
     */
    private Result mScanResult;
    /**
     * Set by saveImageToKC so that only a folder pick started from this screen leads to a save in
     * onUploadFolderSelected.
     */
    private boolean mAwaitingUploadFolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_image_preview;
    }

    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mImages, mFrom and mIndex from the launch arguments; setView and initData read all
        // three, so they hold valid values only after this call.
        Bundler.inject(this);
        // Needed for the @Subscribe handlers below; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        TOOLBAR_HEIGHT = res().getDimensionPixelSize(R.dimen.toolbar_height);
        BOTTOM_BAR_HEIGHT = res().getDimensionPixelSize(R.dimen.preview_bottom_bar_height);
        initBottomBar();
        initViewPager();
    }

    private void initBottomBar() {
        // mIsExpand starts true, so this call flips it to false and sets the offsets without
        // animation: the bars start pushed off screen until a page tap calls moveBars(true).
        moveBars(false);
        // Cleared first so the bar holds only the buttons added below.
        mBottomBar.removeAllViews();
        mTvOpen = generateBottomView(R.drawable.sel_file_preview_open, R.string.open);
        // Stays disabled until the page handler or onLoadStatusUpdate finds that the current item
        // can be opened.
        mTvOpen.setEnabled(false);
        mBottomBar.addView(mTvOpen);

        RxViewUtil.clicks(mTvOpen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openImage();
                    }
                });

        // mFrom picks the action set: 1 adds save-to, share and library; 2 adds download and
        // share; 3 to 5 hide the whole bar; any other value keeps only the open button.
        switch (mFrom) {
            case 1:
                mTvSaveTo = generateBottomView(R.drawable.sel_file_preview_save, R.string.save_to);
                mBottomBar.addView(mTvSaveTo);
                mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
                mBottomBar.addView(mTvShare);
                RxViewUtil.clicks(mTvShare).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareImage();
                    }
                });

                mTvLibrary = generateBottomView(R.drawable.file_preview_album, R.string.library);
                mBottomBar.addView(mTvLibrary);

                RxViewUtil.clicks(mTvSaveTo)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showSaveDialog();
                            }
                        });
                RxViewUtil.clicks(mTvLibrary).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the album screen over the whole mImages list, tagged with this
                        // class.
                        Bundler.imageAlbumActivity(ImagePreviewActivity.class, null, mImages).start(ImagePreviewActivity.this);
                    }
                });
                break;
            case 2:
                mTvDownload = generateBottomView(R.drawable.sel_file_preview_download, R.string.download);
                mBottomBar.addView(mTvDownload);
                mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
                mBottomBar.addView(mTvShare);

                RxViewUtil.clicks(mTvDownload)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showDownloadDialog();
                            }
                        });
                RxViewUtil.clicks(mTvShare).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareImage();
                    }
                });
                break;
            case 3:
            case 4:
            case 5:
                mBottomBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void shareImage() {
        mPresenter.shareImage(getCurrentImage());
    }

    private void initViewPager() {
        // Clamps an out-of-range start index to the first page, e.g. mIndex 7 with five images
        // becomes 0, so getCurrentImage gets a valid index.
        if (mIndex < 0 || mIndex >= mImages.size()) {
            mIndex = 0;
        }
        mAdapter = new ImagePreviewAdapter(mImages);
        mVpPic.setAdapter(mAdapter);
        mVpPic.setCurrentItem(mIndex);
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int position) {
                // A single tap toggles both bars with animation.
                moveBars(true);
            }

            @Override
            public void onLongClick(int position) {
                // Long-press behaviour follows mFrom like the bottom bar: 1 opens the action sheet
                // and starts QR detection, 2 the download choice, 3 to 5 a save-to-local sheet.
                switch (mFrom) {
                    case 1:
                        mImageLongClickDialog = new PreviewImageLongActionBottomDialog(ImagePreviewActivity.this);
                        if (mImageLongClickDialog.isShowing()) {
                            mImageLongClickDialog.doDismissDialog();
                        }
                        mImageLongClickDialog.show();
                        //判断是否是二维码  然后发布消息
                        QrScanBiz.discernBitmapHasQrCode(ImagePreviewActivity.this, getCurrentImage().getOrigin());
                        mImageLongClickDialog.setOnActionClickCallBack(new PreviewImageLongActionBottomDialog.OnActionClickCallBack() {
                            @Override
                            public void onSaveLocalClick() {
                                saveImageToLocal();
                            }

                            @Override
                            public void onSaveKcClick() {
                                saveImageToKC();
                            }

                            @Override
                            public void onDecodeCodeClick() {
                                showLoadingDialog();
                                // Decodes the stored QR text; onQrCodeHandleResulet hides this
                                // loading dialog again.
                                QrScanBiz.getQrCodeResult(ImagePreviewActivity.this, mScanResult.getText());
                            }
                        });
                        break;
                    case 2:
                        showDownloadDialog();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        showSaveLocalDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadStatusUpdate(int position) {
                // Only the visible page's load result changes the open button; loads finishing on
                // neighbouring pages are ignored.
                if (position == mIndex) {
                    PreviewImage image = getCurrentImage();
                    mTvOpen.setEnabled(image.canOpen());
                }
            }

            @Override
            public void onVideoPlayClick(int position) {
                openVideo();
            }
        });

        // RxBinding's pageSelections also emits the current item on subscribe, so this handler
        // runs once for the start page and then on each swipe; bindToDestroyEvent ends it with the
        // activity.
        RxViewPager.pageSelections(mVpPic).compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer index) {
                        // Updated first because setTitle and getCurrentImage both read mIndex.
                        mIndex = index;
                        setTitle();
                        PreviewImage image = getCurrentImage();
                        if (image.isVideo) {
                            //设置底部打开按钮状态
                            boolean isDownload = image.allowPreview() && image.getPreviewType() != 4;
                            mTvOpen.setEnabled(isDownload);
                            mVideoSize.setVisibility((mIsExpand && isDownload) ? View.VISIBLE : View.GONE);
                            String size = FileUtil.getFormatSize(image.getSize());
                            mVideoSize.setText(size);
                            setOpenBtnState(image.allowDownload() && !image.isDownload());
                        } else {
                            // Images: open follows canOpen, no size label, and the open button
                            // keeps its normal form.
                            mTvOpen.setEnabled(image.canOpen());
                            mVideoSize.setVisibility(View.GONE);
                            setOpenBtnState(false);
                        }
                        if (mTvSaveTo != null) {
                            // For a video, save-to also needs a preview type other than 4.
                            if (image.isVideo) {
                                mTvSaveTo.setEnabled(image.canDownloadReally() && image.getPreviewType() != 4);
                            } else {
                                mTvSaveTo.setEnabled(image.canDownloadReally());
                            }
                        }
                        if (mTvShare != null) {

                            // Video share is enabled only when preview is allowed and the preview
                            // type is not 4; image share is disabled only for a knowledge item
                            // whose preview is not allowed.
                            if (image.isVideo()) {
                                mTvShare.setEnabled(!(!image.allowPreview() || image.getPreviewType() == 4));
                            } else {
                                mTvShare.setEnabled(!(image.isKnowledge() && !image.allowPreview()));
                            }
                        }
                        if (mTvDownload != null) {
                            mTvDownload.setEnabled(image.canDownloadReally());
                            if (!image.isKnowledge()) {
                                mTvDownload.setEnabled(image.canDownloadReally());
                            }
                        }
                    }
                });
    }

    private void showSaveLocalDialog() {
        // One-entry bottom sheet whose only item saves locally; the VdsAgent calls wrap the
        // handler for GrowingIO click tracking.
        new BottomSheet.Builder(ImagePreviewActivity.this).sheet(1, getString(R.string.save_to_local)).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            @Instrumented
            public boolean onMenuItemClick(MenuItem item) {
                VdsAgent.onMenuItemClick(this,item);
                saveImageToLocal();
                VdsAgent.handleClickResult(false);
                return false;
            }
        }).show();
    }

    private void moveBars(boolean isAnimation) {
        // Toggles first, then moves the bars to match. With TOOLBAR_HEIGHT 56, collapsing sets the
        // toolbar's translationY to -56, above the top edge, and the bottom bar's to
        // +BOTTOM_BAR_HEIGHT, below the bottom edge; expanding returns both to 0.
        mIsExpand = !mIsExpand;
        if (isAnimation) {
            // mToolbar is the base-class field that initToolbar points at mMyToolbar.
            mToolbar.animate().translationY(mIsExpand ? 0 : -TOOLBAR_HEIGHT).setDuration(ANIMATE_DURATION).start();
            mBottomBar.animate().translationY(mIsExpand ? 0 : BOTTOM_BAR_HEIGHT).setDuration(ANIMATE_DURATION).start();
            // Only a previewable video's size label follows the bars here.
            if (getCurrentImage().isVideo && getCurrentImage().allowPreview()) {
                mVideoSize.setVisibility(mIsExpand ? View.VISIBLE : View.GONE);
            }
        } else {
            if (mIsExpand) {
                mToolbar.setTranslationY(0);
                mBottomBar.setTranslationY(0);
            } else {
                mToolbar.setTranslationY(-TOOLBAR_HEIGHT);
                mBottomBar.setTranslationY(BOTTOM_BAR_HEIGHT);
            }
        }
    }

    @Override
    public void openImage() {
        // A video that can be downloaded but is not yet goes to saveVideoToLocal, and any other
        // video plays. An image goes to the presenter with its loading URL and name.
        PreviewImage image = getCurrentImage();
        if (image.isVideo) {
            if (image.canDownloadReally() && !image.isDownload()) {
                saveVideoToLocal(image);
            } else {
                //不存在下载的情况，直接打开视频
                openVideo();
            }
        } else {
            mPresenter.openImage(image.getLoadingUrl(), image.getName());
        }
    }

    private void openVideo() {
        PreviewImage image = getCurrentImage();
        // A downloaded video plays from its local file path; otherwise the player gets the origin.
        if (!image.isDownload()) {
            Bundler.videoPlayerActivity(image.getOrigin(), image.getVideo_pic()).start(this);
        } else {
            Bundler.videoPlayerActivity(image.getFilePath(), image.getVideo_pic()).start(this);
        }
    }

    @Override
    public void openNormalImageShareView() {
        // Plain images use the same share screen with no node.
        openKnowledgeImageShareView(null);
    }

    @Override
    public void openKnowledgeImageShareView(Node node) {
        PreviewImage previewImage = getCurrentImage();
        // Passes the node, which is null for plain images, and treats status 1 as downloaded.
        Bundler.fileDispatchShareActivity(getClass(), previewImage)
                .mNode(node)
                .mIsDownloaded(previewImage.getStatus() == 1)
                .start(this);
    }

    @Override
    public void gotDownloadRecord(String path, int position) {
        mImages.get(position).setHasDownload(true);
        mImages.get(position).setFilePath(path);
        if (position == mVpPic.getCurrentItem()) {
            setOpenBtnState(false);
        }
    }

    private void showSaveDialog() {
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .title(R.string.save_to)
                .items(getString(R.string.local),
                        getString(R.string.knowledge_center))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Index 0 is the local entry; any other index saves to the knowledge
                        // center.
                        if (which == 0) {
                            saveImageToLocal();
                        } else {
                            saveImageToKC();
                        }
                    }
                })
                .show();
    }

    private void showDownloadDialog() {
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .title(R.string.download)
                .items(getString(R.string.save_to_local), getString(R.string.download_to_kc))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            saveImageToLocal();
                        } else {
                            downloadFromKC();
                        }
                    }
                })
                .show();
    }

    private void downloadFromKC() {
        // Needs storage write permission. When it is granted, the current item's node is queued
        // for the download service as a one-element list and a toast confirms it.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
                            downloadInfos.add(new DownloadInfo(getCurrentImage().getNode()));
                            Bundler.downloadUploadService().toDownloadInfos(downloadInfos).start(ImagePreviewActivity.this);
                            util().toastor().showToast(getString(R.string.added_download_list));
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void setOpenBtnState(boolean isDownload) {
        // true gives the download label and icon, false the open label and icon.
        mTvOpen.setText(isDownload ? "下载" : "打开");
        if (isDownload) {
            mTvOpen.setCompoundDrawables(null, ContextCompat.getDrawable(this, R.drawable.sel_file_preview_download), null, null);
        } else {
            mTvOpen.setCompoundDrawables(null, ContextCompat.getDrawable(this, R.drawable.sel_file_preview_open), null, null);
        }
    }

    private void saveImageToKC() {
        // The flag makes onUploadFolderSelected act on the folder chosen in the picker started
        // here.
        mAwaitingUploadFolder = true;
        Bundler.selectFolderActivity().mFor(2).start(this);
    }

    private void saveImageToLocal() {
        final PreviewImage image = getCurrentImage();
        // Videos go through saveVideoToLocal; images first need storage write permission, then the
        // presenter saves the original under its name.
        if (image.isVideo) {
            saveVideoToLocal(image);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Permission>() {
                        @Override
                        public void onNext(Permission permission) {
                            if (permission.granted) {
                                mPresenter.saveImageToLocal(image.getOrigin(), image.getName());
                            } else {
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    });
        }
    }

    private void saveVideoToLocal(PreviewImage image) {
        // A downloadable video is wrapped in a VideoFileModel built from the item's fields and
        // passed to PreviewUtil.previewFile; any other video just plays.
        if (image.canDownloadReally()) {
            VideoFileModel model = new VideoFileModel(image.getOrigin(),
                    "",
                    image.getName(),
                    image.allowPreview(),
                    image.canDownloadReally(),
                    image.getSize(),
                    image.video_pic,
                    image.duration);
            PreviewUtil.previewFile(this, model);
        } else {
            openVideo();
        }
    }

    @Override
    protected void initData() {
        // Checks download records for the whole list when the data stage starts.
        mPresenter.checkDownloadRecord(mImages);
    }

    public PreviewImage getCurrentImage() {
        // Has no bounds check of its own; it relies on initViewPager's clamp and on the pager
        // reporting only existing pages.
        return mImages.get(mIndex);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //如果是视频 则在初始化结束之后初始化下载状态
        PreviewImage image = getCurrentImage();
        // On returning to this screen, a video page rechecks its download record for the current
        // pager position.
        if (image.isVideo) {
            mPresenter.checkDownloadRecord(getCurrentImage().getOrigin(), mVpPic.getCurrentItem());
        }
    }

    @SuppressLint("SetTextI18n")
    public void setTitle() {
        // One image shows its name, and several show the position, e.g. mIndex 2 of 5 gives 3/5;
        // an empty list leaves the title unchanged.
        if (mImages.size() == 1) {
            mToolbarTitle.setText(mImages.get(0).getName());
        } else if (mImages.size() > 1) {
            mToolbarTitle.setText((mIndex + 1) + "/" + mImages.size());
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Points the base toolbar field at this layout's toolbar before the base setup runs, so
        // moveBars moves the same view.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus and drops any sticky EventFileDispatch, then releases the
        // adapter and dismisses the long-press dialog if it is still showing.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        mAdapter.onDestroy();
        if (mImageLongClickDialog != null && mImageLongClickDialog.isShowing()) {
            mImageLongClickDialog.doDismissDialog();
        }
        mImageLongClickDialog = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mFrom 2 gets the preview menu, 3 the open menu, and any other value adds nothing.
        switch (mFrom) {
            case 2:
                getMenuInflater().inflate(R.menu.menu_file_preview, menu);
                break;
            case 3:
                getMenuInflater().inflate(R.menu.menu_file_open, menu);
                break;
            default:
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this,item);
        // The detail entry opens the current item's node; the base class still receives the item
        // afterwards, and its result is what gets returned.
        switch (item.getItemId()) {
            case R.id.menu_open:
                openImage();
                break;
            case R.id.menu_file_preview_detail:
                Node node = getCurrentImage().getNode();
                Bundler.nodeDetailActivity(node.node_id).start(this);
                break;
            default:
                break;
        }
        boolean result= super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(result);
        return result;
    }

    @Subscribe
    public void onAlbumSelect(ImageAlbumSelectEvent event) {
        // Only an event addressed to this class moves the pager, without animation; the page
        // handler then updates mIndex and the buttons.
        if (event.check(getClass(), null)) {
            mVpPic.setCurrentItem(event.mPosition, false);
        }
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        // Clearing the flag makes one folder pick cause at most one save.
        if (!mAwaitingUploadFolder) {
            return;
        }
        mAwaitingUploadFolder = false;
        PreviewImage image = getCurrentImage();
        // Only handled after saveImageToKC. The save uses whichever page is current when the event arrives.
        mPresenter.saveImageToKC(image.getName(), image.getOrigin(), image.getSize(), event.mSelectFolder);
    }

    public DrawableBoundsTextView generateBottomView(@DrawableRes int drawableId, @StringRes int text) {
        // Inflated with the bar as parent for layout parameters but not attached; callers add the
        // view themselves.
        DrawableBoundsTextView textView = (DrawableBoundsTextView) LayoutInflater.from(this).inflate(R.layout.item_common_preview_bottom_view, mBottomBar, false);
        textView.setCompoundDrawables(null, ContextCompat.getDrawable(this, drawableId), null, null);
        textView.setText(text);
        return textView;
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // Shows a success snackbar with a go-to-see action only for events addressed to this
        // class; the sticky EventFileDispatch is removed either way.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);

            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    Bundler.postDetailActivity(postResultEvent.mPost.postId)
                            .mPost(postResultEvent.mPost)
                            .start(ImagePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        // Same pattern for task replies; the go-to-see action opens the task's check-list detail
        // by id.
        if (replyResultEvent != null && replyResultEvent.checkClass(getClass())) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);

            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId)
                            .start(ImagePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // Only a share to exactly one session gets a go-to-see link. It prefers the locally
            // stored copy of that session when one exists. Shares to several sessions, or a null
            // list, just show a message.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);

                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        Session session = chatSelectResult.mSessionList.get(0);
                        Session localSession = util().socketManager().getSessionFromLocal(session.id);
                        if (localSession != null) {
                            session = localSession;
                        }
                        Bundler.chatActivity(session).start(ImagePreviewActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onQrCodeScanResult(QRCodeScanResultEvent event) {
        // Null results are dropped; the dialog update is posted to the UI thread with
        // runOnUiThread.
        if (event.mResult != null) {
            mScanResult = event.mResult;
            if (mImageLongClickDialog != null && mImageLongClickDialog.isShowing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImageLongClickDialog.showQrCodeScan();
                    }
                });
            }
        }
    }

    @Subscribe
    public void onQrCodeHandleResulet(final HandleQrCodeResultEvent handleQrCodeResultEvent) {
        // Hides the loading dialog started by the decode action before looking at the result.
        hideLoadingDialog();
        // Text that is no address is offered for copying, as the scanner does.
        if (handleQrCodeResultEvent.text != null) {
            // Built on the UI thread with copy and done buttons; copy puts the text on the
            // clipboard and confirms with a message.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DialogBuilder(ImagePreviewActivity.this)
                            .title(R.string.scan_result)
                            .content(handleQrCodeResultEvent.text)
                            .positiveText(R.string.copy)
                            .negativeText(R.string.complete)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    AppUtil.copy(handleQrCodeResultEvent.text);
                                    showMsg(R.string.copy_success);
                                }
                            })
                            .show();
                }
            });
        }
    }
}
