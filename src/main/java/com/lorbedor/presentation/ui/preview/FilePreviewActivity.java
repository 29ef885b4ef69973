/*
 * Shows one file or link described by a PreviewFile and lets the user download, open (QbSdk
 * reader, video player or another app), save it to a chosen folder, queue it with a download
 * service, or share it, with mFrom deciding which buttons and menus appear. setView lays out the
 * link or plain-file panel and the bottom bar, and initData installs a status listener on
 * mPreviewFile before choosing the starting status from a local file, a stored download record or
 * an automatic download. From then on the status drives the screen: startDownload sets 2,
 * downloadFailed 4, downloadComplete and gotDownloadRecord 3, and the listener redraws the confirm
 * button, progress row and notice on each change. The presenter reports back through the
 * IFilePreviewView callbacks, while bus events bring results from the folder picker, link editor
 * and share screens.
 */
package com.lorbedor.presentation.ui.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class FilePreviewActivity extends BaseActivityV2 implements IFilePreviewView {
    /**
     * The file being shown; its status and status listener are the shared state every download and
     * open path reads and writes.
     */
    @Arg
    @State
    PreviewFile mPreviewFile;
    /**
     * Entry context: 1 and 2 pick the bottom-bar buttons and the key a download record is stored
     * under, 3 treats the file as already present, and any value other than 1 or 2 hides the
     * bottom bar.
     */
    @Arg
    @State
    int mFrom;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.btn_link_open)
    Button mBtnLinkOpen;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_link_unauthorized)
    TextView mTvLinkUnauthorized;
    @BindView(R.id.ll_layout_link_file)
    LinearLayout mLlLayoutLinkFile;
    @BindView(R.id.ll_layout_common_file)
    LinearLayout mLlLayoutCommonFile;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mBottomBar;
    /**
     * Bottom-bar buttons are created in initBottomBar rather than bound from the layout, so they
     * are rebuilt there and left alone by the unbinder.
     */
    DrawableBoundsTextView mTvOpen;
    DrawableBoundsTextView mTvDownload;
    DrawableBoundsTextView mTvSaveTo;
    DrawableBoundsTextView mTvShare;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mMyToolbar;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.tv_file_unauthorized)
    TextView mTvFileUnauthorized;
    @BindView(R.id.ll_progress_layout)
    LinearLayout mLlProgressLayout;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    /**
     * Options passed to every openFileReader call; filled in initData and set to null in
     * onDestroy.
     */
    HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Set only after storage permission is granted in saveFileToKC, so folder-selection events
     * caused by other screens are ignored until then.
     */
    private boolean mAwaitingUploadFolder;

    @Inject
    IFilePreviewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_file_preview;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter, Bundler.inject then fills mPreviewFile and mFrom, and the
        // bus registration enables the @Subscribe handlers below, which onDestroy undoes.
        DaggerPreviewComponent.builder()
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
        L.d("PreviewFile: " + mPreviewFile.getOrigin()
                + "\nAllowDownload: " + mPreviewFile.allowDownload()
                + "\nAllowPreview: " + mPreviewFile.allowPreview()
                + "\nLinkFile: " + mPreviewFile.isLinkFile());
        mToolbarTitle.setText(mPreviewFile.getName());
        initBottomBar();
        // Link files get the link panel; with preview rights, non-knowledge link files also lose
        // the bottom bar and the link button opens the web view through openFile, while without
        // them the link and button are hidden and only the unauthorized notice shows.
        if (mPreviewFile.isLinkFile()) {
            mLlLayoutLinkFile.setVisibility(View.VISIBLE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            if (mPreviewFile.allowPreview()) {
                if (!mPreviewFile.isKnowledge()) {
                    mBottomBar.setVisibility(View.GONE);
                }
                mTvLink.setText(mPreviewFile.getOrigin());
                RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openFile();
                    }
                });
            } else {
                mTvLink.setVisibility(View.GONE);
                mBtnLinkOpen.setVisibility(View.GONE);
                mTvLinkUnauthorized.setVisibility(View.VISIBLE);
            }
        } else {
            mLlLayoutLinkFile.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.VISIBLE);
            mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(mPreviewFile.getName()));
            if (mPreviewFile.allowPreview()) {
                // The size line is filled only when preview is allowed; otherwise
                // showNotPreviewState hides it.
                mTvFileSize.setText(FileUtil.getFormatSize(mPreviewFile.getSize()));
                RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The confirm action follows the status at click time: 0 or 4 start a
                        // download, 3 opens the file, and any other value, such as 2 while a
                        // download runs, does nothing.
                        if (mPreviewFile.getStatus() == 4 ||
                                mPreviewFile.getStatus() == 0) {
                            startDownload();
                        } else if (mPreviewFile.getStatus() == 3) {
                            openFile();
                        }
                    }
                });
            } else {
                showNotPreviewState();
            }
        }
    }

    /**
     * Hides every download and open control of the plain-file panel and leaves only the
     * unauthorized notice visible.
     */
    private void showNotPreviewState() {
        mBtnConfirm.setVisibility(View.GONE);
        mLlProgressLayout.setVisibility(View.GONE);
        mTvFileSize.setVisibility(View.GONE);
        mTvFileUnauthorized.setVisibility(View.VISIBLE);
        mTvMessageNotify.setVisibility(View.GONE);
    }

    @SuppressLint("SwitchIntDef")
    private void initBottomBar() {
        // Clearing first means a repeated call rebuilds the bar instead of appending duplicates;
        // the open button is added for every mFrom, even when the bar ends hidden.
        mBottomBar.removeAllViews();
        initOpenButton();
        switch (mFrom) {
            case 1:
                initSaveButton();
                initShareButton();
                break;
            case 2:
                initDownloadButton();
                initShareButton();
                break;
            default:
                mBottomBar.setVisibility(View.GONE);
                break;
        }
    }

    private void initOpenButton() {
        mTvOpen = generateBottomView(R.drawable.sel_file_preview_open, R.string.open);
        // Starts enabled only for previewable link files; for plain files the status listener
        // later enables it exactly at status 3.
        mTvOpen.setEnabled(mPreviewFile.isLinkFile() && mPreviewFile.allowPreview());
        mBottomBar.addView(mTvOpen);
        RxViewUtil.clicks(mTvOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openFile();
            }
        });
    }

    private void initSaveButton() {
        mTvSaveTo = generateBottomView(R.drawable.sel_file_preview_save, R.string.save_to_kc);
        mBottomBar.addView(mTvSaveTo);
        mTvSaveTo.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvSaveTo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveFileToKC();
            }
        });
    }

    private void initDownloadButton() {
        mTvDownload = generateBottomView(R.drawable.sel_file_preview_download, R.string.download);
        mBottomBar.addView(mTvDownload);
        mTvDownload.setEnabled(mPreviewFile.canDownloadReally());
        RxViewUtil.clicks(mTvDownload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                downloadFromKC();
            }
        });
    }

    private void initShareButton() {
        mTvShare = generateBottomView(R.drawable.sel_file_preview_share, R.string.share);
        mBottomBar.addView(mTvShare);
        // && binds tighter than ||, so knowledge files need preview rights and other files need
        // download rights; a non-knowledge file with preview but no download stays disabled.
        mTvShare.setEnabled(mPreviewFile.isKnowledge() && mPreviewFile.allowPreview()
                || !mPreviewFile.isKnowledge() && mPreviewFile.allowDownload());
        RxViewUtil.clicks(mTvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareFile();
            }
        });
    }

    private void openFile() {
        // Links open in the web view; plain files are first checked by QbSdk asynchronously,
        // readable ones open in its reader with extraParams, unreadable videos go to openVideo,
        // and anything else is handed to another app through AppOpenUtil.
        if (mPreviewFile.isLinkFile()) {
            Bundler.webViewActivity(mPreviewFile.getOrigin(), FilePreviewActivity.class, null)
                    .start(this);
        } else {
            QbSdk.canOpenFile(this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean canOpen) {
                    if (canOpen) {
                        QbSdk.openFileReader(FilePreviewActivity.this, mPreviewFile.getFilePath(), extraParams, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                    } else {
                        if (FileUtil.isVideo(mPreviewFile.getName())) {
                            openVideo();
                        } else {
                            AppOpenUtil.openFile(FilePreviewActivity.this, mPreviewFile.getFilePath());
                        }
                    }
                }
            });
        }
    }

    private void saveFileToKC() {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission t) {
                        if (t.granted) {
                            // The flag is set before the picker opens so its result event is
                            // accepted; the save itself runs in onUploadFolderSelected once a
                            // folder comes back.
                            mAwaitingUploadFolder = true;
                            Bundler.selectFolderActivity()
                                    .mFor(2)
                                    .start(FilePreviewActivity.this);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void downloadFromKC() {
        // Link files can't be queued; other files go to the download service as a single
        // DownloadInfo built from the file's node, and the toast only reports that it was added to
        // the list.
        if (mPreviewFile.isLinkFile()) {
            showMsg(R.string.link_file_cant_download);
        } else {
            requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new SimpleSubscriber<Permission>() {
                        @Override
                        public void onNext(Permission t) {
                            if (t.granted) {
                                ArrayList<DownloadInfo> toDownLoad = new ArrayList<>();
                                toDownLoad.add(new DownloadInfo(mPreviewFile.getNode()));
                                Bundler.downloadUploadService().toDownloadInfos(toDownLoad).start(FilePreviewActivity.this);
                                util().toastor().showToast(getString(R.string.added_download_list));
                            } else {
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    });
        }
    }

    private void shareFile() {
        mPresenter.shareFile(mPreviewFile);
    }

    @Override
    protected void initData() {
        extraParams.put("style", "1");
        // menuData embeds the file path as it is now; the string is built once, so a path later
        // set by downloadComplete does not appear in it.
        String jsonData = "{pkgName:\"com.lorbedor\", className:\"com.lorbedor.presentation.ui.preview.FilePreviewActivity2\",thirdCtx: {filePath:" +
                mPreviewFile.getFilePath() + "},menuItems:[{id:0,iconResId:2130838102,text:\"保存到知识中心\"}]}";
        extraParams.put("menuData", jsonData);
        // The listener must be in place before any setStatus below, since it is what turns a
        // status change into visible state; an existing local file sets 3 right away and the
        // listener then tries to open it.
        mPreviewFile.setOnStatusChangedListener(new PreviewFile.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                // The bottom-bar open button is enabled only at 3; statuses outside 2, 3 and 4,
                // such as 0, change nothing else.
                mTvOpen.setEnabled(status == 3);
                switch (status) {
                    case 2:
                        mBtnConfirm.setVisibility(View.GONE);
                        mLlProgressLayout.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        break;
                    case 3:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        // Plain files are checked with QbSdk: a readable one opens straight away
                        // and the confirm button is relabelled to continue, an unreadable video
                        // opens the player, and any other type shows the unsupported notice with
                        // the button relabelled for another app; link files only get the button
                        // and progress row toggled.
                        if (!mPreviewFile.isLinkFile()) {
                            QbSdk.canOpenFile(FilePreviewActivity.this, mPreviewFile.getFilePath(), new ValueCallback<Boolean>() {
                                @Override
                                public void onReceiveValue(Boolean canOpen) {
                                    mTvMessageNotify.setVisibility(canOpen ? View.GONE : View.VISIBLE);
                                    if (canOpen) {
                                        mBtnConfirm.setText(R.string.file_preview_continue);
                                        QbSdk.openFileReader(FilePreviewActivity.this, mPreviewFile.getFilePath(), extraParams, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {

                                            }
                                        });
                                    } else {
                                        if (FileUtil.isVideo(mPreviewFile.getName())) {
                                            mTvMessageNotify.setVisibility(View.GONE);
                                            mBtnConfirm.setText(R.string.file_preview_continue);
                                            openVideo();
                                        } else {
                                            mTvMessageNotify.setText(R.string.file_not_support);
                                            mBtnConfirm.setText(R.string.open_with_other_app);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 4:
                        mBtnConfirm.setVisibility(View.VISIBLE);
                        mLlProgressLayout.setVisibility(View.GONE);
                        mTvMessageNotify.setVisibility(View.GONE);
                        mBtnConfirm.setText(R.string.file_redownload);
                        break;
                }
            }
        });

        // A file already on disk at the stored path skips record lookup and download; a null path
        // makes the File constructor throw NullPointerException, which is caught so control falls
        // through to the checks below.
        try {
            File file = new File(mPreviewFile.getFilePath());
            if (file.exists()) {
                mPreviewFile.setStatus(3);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without preview rights nothing is looked up; with them, mFrom 1 looks up a record by the
        // origin without query parameters and 2 by the node hash, the same keys downloadComplete
        // saves under, 3 marks the file present, and other values leave the status unchanged.
        if (mPreviewFile.allowPreview()) {
            switch (mFrom) {
                case 1:
                    mPresenter.checkDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()));
                    break;
                case 2://知识中心
                    mPresenter.checkDownloadRecord(mPreviewFile.getNode().node_hash);
                    break;
                case 3:
                    mPreviewFile.setStatus(3);//设置文件已经下载
                    break;
                default:
                    break;
            }
        } else {
            showNotPreviewState();
        }
    }

    private void openVideo() {
        // The empty defaults keep whatever was read before a failure: if getNode returns null the
        // dereference throws after videoPath was set, so the player still starts with an empty
        // image path; only an empty video path stops it.
        String videoPath = "";
        String imgPath = "";
        try {
            videoPath = mPreviewFile.getFilePath();
            imgPath = mPreviewFile.getNode().origin_link_url;
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(videoPath)) {
            Bundler.videoPlayerActivity(videoPath, imgPath).start(this);
        }
    }

    private void autoDownload() {
        // The checks and view updates run on the UI thread whichever thread notFindDownload is
        // called on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPreviewFile.allowPreview() && mPreviewFile.allowDownload() && !mPreviewFile.isLinkFile()) {
                    // Sizes up to 1024 * 1024 = 1,048,576 in getSize units download automatically;
                    // a size of 2,000,000 instead shows the large-file notice and waits for the
                    // confirm button.
                    if (mPreviewFile.getSize() <= 1024 * 1024) {
                        startDownload();//自动下载
                    } else {
                        mTvMessageNotify.setVisibility(View.VISIBLE);
                        mTvMessageNotify.setText(R.string.large_file);//大文件
                    }
                }
            }
        });
    }

    public void startDownload() {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission t) {
                        if (t.granted) {
                            // The download is requested first and status 2 is then set, switching
                            // the screen to the progress row; a denied permission leaves the
                            // status unchanged.
                            mPresenter.downloadFile(mPreviewFile.getOrigin(), mPreviewFile.getName(), mPreviewFile.getSize());
                            mPreviewFile.setStatus(2);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDownloadProgress(int progress) {
        // The value is shown as given in both bar and label, so 42 becomes "42%"; no clamping is
        // done here.
        mPbProgress.setProgress(progress);
        mTvProgress.setText(progress + "%");
    }

    @Override
    public void downloadFailed() {
        util().toastor().showToast(R.string.download_file_failed);
        // Status 4 brings back the confirm button labelled for a re-download, which calls
        // startDownload again on click.
        mPreviewFile.setStatus(4);
    }

    @Override
    public void downloadComplete(String path) {
        util().toastor().showToast(util().res().getString(R.string.file_had_download_to_, path));
        // The path is stored before status 3 so the listener's QbSdk check and open use the new
        // file; the record is then saved under the key initData looks up for this mFrom, and mFrom
        // values other than 1 and 2 save none.
        mPreviewFile.setFilePath(path);
        mPreviewFile.setStatus(3);
        if (mFrom == 1) {
            mPresenter.saveDownloadRecord(StringUtil.removeQueryParams(mPreviewFile.getOrigin()), path);
        } else if (mFrom == 2) {
            mPresenter.saveDownloadRecord(mPreviewFile.getNode().node_hash, path);
        }
    }

    @Override
    public void notFindDownload() {
        // With no record found, autoDownload decides between a small automatic download and the
        // large-file notice.
        autoDownload();//自动下载
    }

    @Override
    public void gotDownloadRecord(DownloadRecord record) {
        // The record is stored before setStatus(3) so it is already on the file when the status
        // listener runs.
        mPreviewFile.setDownloadRecord(record);
        mPreviewFile.setStatus(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For 1 and 4, a file whose name FileUtil treats as a link, outside the knowledge context,
        // gets the edit menu with its first item's icon removed and that item shown only when
        // editing is allowed; 2 gets the preview menu only with preview rights, and 3 always gets
        // the open menu.
        switch (mFrom) {
            case 1:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {//如果是link文件
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);//显示编辑按钮
                    } else {
                        menu.getItem(0).setVisible(false);//不显示编辑按钮
                    }
                }
                break;
            case 2://知识中心
                if (mPreviewFile.allowPreview()) {
                    getMenuInflater().inflate(R.menu.menu_file_preview, menu);
                }
                break;
            case 3:
                getMenuInflater().inflate(R.menu.menu_file_open, menu);
                break;
            case 4:
                if (FileUtil.isLinkFile(mPreviewFile.getName()) && !mPreviewFile.isKnowledge()) {//如果是link文件
                    getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
                    menu.getItem(0).setIcon(null);
                    if (mPreviewFile.isAllowEdit()) {
                        menu.getItem(0).setVisible(true);//显示编辑按钮
                    } else {
                        menu.getItem(0).setVisible(false);//不显示编辑按钮
                    }
                }
            default:
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is still returned after handling; the detail item reads the file's node
        // to open its detail screen by node id.
        switch (item.getItemId()) {
            case R.id.edit:
                editLinkFile();
                break;
            case R.id.menu_open:
                openFile();
                break;
            case R.id.menu_file_preview_detail:
                Node node = mPreviewFile.getNode();
                Bundler.nodeDetailActivity(node.node_id).start(FilePreviewActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The base toolbar field is pointed at the toolbar bound from this layout before base
        // setup runs, so that setup works on it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.preview_toolbar_bg));
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the @Subscribe handlers after destruction, and any sticky
        // EventFileDispatch left from sharing is removed.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
        extraParams = null;
    }

    private void editLinkFile() {
        // The class and empty tag passed here are what linkFileEvent checks, so only an editor
        // started from this screen updates it.
        Bundler.linkFileActivity(FilePreviewActivity.class, "")
                .fileId(mPreviewFile.getFileId())
                .title(mPreviewFile.getName())
                .originLinkUrl(mPreviewFile.getOrigin())
                .start(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Applies the edited title and URL to the file and then to the toolbar and link text.
        if (event.check(FilePreviewActivity.class, "")) {
            mPreviewFile.setName(event.title);
            mPreviewFile.setOrigin(event.linkUrl);
            mToolbarTitle.setText(mPreviewFile.getName());
            mTvLink.setText(mPreviewFile.getOrigin());
        }
    }

    public DrawableBoundsTextView generateBottomView(@DrawableRes int resId, @StringRes int strRes) {
        // Inflating with mBottomBar as parent but without attaching gives the view the bar's
        // layout params and leaves the add to the caller; the icon goes in the top drawable slot,
        // above the label.
        DrawableBoundsTextView textView = (DrawableBoundsTextView) LayoutInflater.from(this).inflate(R.layout.item_common_preview_bottom_view, mBottomBar, false);
        textView.setCompoundDrawables(null, ContextCompat.getDrawable(this, resId), null, null);
        textView.setText(strRes);
        return textView;
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        // Events that arrive with no pending save request are dropped.
        if (!mAwaitingUploadFolder) {
            return;
        }
        // Cleared before the presenter call so a repeated event cannot start the save twice.
        mAwaitingUploadFolder = false;
        // Only handled after saveFileToKC; completes it using the folder carried by the event.
        mPresenter.saveFileToKC(mPreviewFile.getName(),
                mPreviewFile.getOrigin(),
                mPreviewFile.getSize(),
                event.mSelectFolder);
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // check keeps only results aimed at this activity; the sticky EventFileDispatch is removed
        // below whether or not it matched.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.postDetailActivity(postResultEvent.mPost.postId)
                            .mPost(postResultEvent.mPost)
                            .start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        // Task-reply results are matched by class alone, and the action opens the task detail
        // screen by the id the event carries.
        if (replyResultEvent != null && replyResultEvent.checkClass(this.getClass())) {
            Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
            snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId)
                            .start(FilePreviewActivity.this);
                }
            });
            snackbar.show();
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // Exactly one target session gets a snackbar leading to that chat, preferring the
            // locally stored session and falling back to the event's copy; any other count, or a
            // null list, gets a plain success message.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Session session = chatSelectResult.mSessionList.get(0);
                        Session sessionFromLocal = util().socketManager().getSessionFromLocal(session.id);
                        if (sessionFromLocal == null) {
                            sessionFromLocal = session;
                        }
                        Bundler.chatActivity(sessionFromLocal).start(FilePreviewActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Override
    public void openNormalFileShareView() {
        // Normal files share without a node; the knowledge path passes one.
        openKnowledgeFileShareView(null);
    }

    @Override
    public void openKnowledgeFileShareView(Node node) {
        // The share screen is also told whether the file is already downloaded, meaning status 3.
        Bundler.fileDispatchShareActivity(getClass(), mPreviewFile)
                .mNode(node)
                .mIsDownloaded(mPreviewFile.getStatus() == 3)
                .start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base onCreate has returned.
        ButterKnife.bind(this);
    }
}
