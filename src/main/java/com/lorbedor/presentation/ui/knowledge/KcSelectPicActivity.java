/*
 * Lets the user pick photos and videos from the device media store and send the chosen file paths
 * toward an upload location. initData asks for storage read permission and starts the image
 * loader. Its onLoadFinished fills the grid, groups images by parent directory into the folder
 * list, then restarts the video loader, which appends videos, re-sorts the grid and puts an
 * all-video folder first. Grid taps either open the camera or toggle paths in resultList; the
 * submit button posts those paths with mFolder on the event bus and finishes, while single mode
 * returns the path as an activity result instead. The activity is registered with the event bus
 * from setView until onDestroy, and in that window a posted upload location replaces mFolder.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.ListPopupWindow;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.entity.ImageFolder;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.ImageFolderAdapter;
import com.lorbedor.presentation.ui.knowledge.adapter.ImageGridAdapter;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class KcSelectPicActivity extends BaseActivityV2 {

    /**
     * Key under which onSingleImageSelected returns the chosen paths as a string ArrayList extra.
     */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Request code that onActivityResult matches to recognise the return from the system camera.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Loader id for the video query, kept apart from LoaderMode.ALL (0) and CATEGORY (1) because a
     * LoaderManager holds one loader per id, so a shared id would replace the image loader.
     */
    private static final int ALL_VIDEO = 2;

    /**
     * Values for selectMode: MODE_MULTI turns on selection marks and the count limit, and
     * MODE_SINGLE finishes on the first image tap.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
        int MODE_SINGLE = 0;
        int MODE_MULTI = 1;
    }

    /**
     * Loader ids for the image query: ALL lists every external image, and CATEGORY lists only
     * those whose path contains a given string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoaderMode {
        int ALL = 0;
        int CATEGORY = 1;
    }

    @BindView(R.id.grid)
    GridView mGridView;
    @BindView(R.id.btn_folder)
    TextView mFolderButton;
    @BindView(R.id.timeline_area)
    TextView mTimeLineText;
    @BindView(R.id.btn_submit)
    TextView mSubmitButton;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;

    private ImageGridAdapter mImageAdapter;

    private ImageFolderAdapter mFolderAdapter;

    private ListPopupWindow mFolderPopupWindow;

    /**
     * Holds paths rather than ImageFile objects, so selections survive reloads and folder
     * switches; the contains checks in selectImageFromGrid and onImageSelected keep each path at
     * most once.
     */
    private ArrayList<String> resultList = new ArrayList<>();  // 已选择图片存放的位置

    /**
     * Built only on the first non-empty image load (see hasFolderGened); the video loader may
     * insert an all-video entry at index 0.
     */
    private ArrayList<ImageFolder> mResultImageFolder = new ArrayList<>();  // 所有的图片文件夹

    /**
     * Output file handed to the camera; it is set in showCameraAction and cleared in
     * onActivityResult whatever the result code.
     */
    private File mTempFile;

    // 文件夹列表是否已生成
    private boolean hasFolderGened = false;

    /**
     * isFromHome picks both the title and which event the submit button posts.
     */
    @Arg
    @Required(false)
    @State
    boolean isFromHome;

    /**
     * fromClass and fromId travel only into KcFileSelectEvent on the non-home submit path.
     */
    @Arg
    @State
    Class fromClass;

    @Arg
    @State
    String fromId;

    /**
     * Upper bound on selections in multi mode, 9 unless the caller supplies one; with nine paths
     * held, tapping a tenth unselected image shows the limit toast instead.
     */
    @Arg
    @Required(false)
    @State
    int mImageCount = 9;

    /**
     * Whether the grid starts with a camera cell at position 0; the folder popup restores this
     * value when its first entry is chosen.
     */
    @Arg
    @Required(false)
    @State
    boolean mIsShowCamera;

    /**
     * Preselected paths, copied into resultList by initData only in multi mode.
     */
    @Arg
    @Required(false)
    @State
    ArrayList<String> defaultSelectedResult;

    /**
     * Upload location; initData sets getMineNode() when none was passed, and
     * onSelectUploadLocation can replace it later.
     */
    @Arg
    @Required(false)
    @State
    Node mFolder;

    @Arg
    @Required(false)
    @State
    @SelectMode
    int selectMode;

    /**
     * Builds a new placeholder Node for the user's own files with a fixed id, a localized name and
     * type -1; initData uses it as the upload location when none was supplied.
     */
    public static Node getMineNode() {
        Node mineNode = new Node();
        mineNode.node_id = "file_node_mine_id";
        mineNode.node_name = ResUtil.getStringRes(R.string.my_file);
        mineNode.type = -1;
        return mineNode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_chooser;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg and @State fields above from the launch arguments and saved state.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setView() {
        // Pairs with the unregister in onDestroy; without this registration onSelectUploadLocation
        // is never called.
        MDEventBus.getBus().register(this);

        setTitle(isFromHome ? R.string.upload_pic_to_file_center : R.string.select_picture);
        mImageAdapter = new ImageGridAdapter(this, mIsShowCamera);
        // Selection marks appear only in multi mode, since single mode finishes on the first tap.
        mImageAdapter.showSelectIndicator(selectMode == SelectMode.MODE_MULTI);
        // 隐藏时间轴
        mTimeLineText.setVisibility(View.GONE);

        mFolderAdapter = new ImageFolderAdapter(this);

        mGridView.setAdapter(mImageAdapter);

        // The folder button opens the upload folder picker; a location posted on the bus is
        // applied in onSelectUploadLocation.
        RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectFolderActivity().start(KcSelectPicActivity.this);
            }
        });
        // 提交按钮监听
        RxViewUtil.clicks(mSubmitButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // initData leaves mFolder non-null, but onSelectUploadLocation stores whatever the
                // event carries, so a null there blocks submitting and shows this toast.
                if (mFolder == null) {
                    util().toastor().showToast(R.string.choose_upload_way);
                    return;
                }
                // 有选中的图片时才提交
                if (resultList != null && resultList.size() > 0) {
                    // 上传图片直接回调到文件中心
                    if (isFromHome) {
                        // The home flow posts KcFileSelectHomeEvent without source fields; the
                        // other branch also passes fromClass and fromId into KcFileSelectEvent.
                        KcFileSelectHomeEvent event = new KcFileSelectHomeEvent();
                        event.fileList = resultList;
                        event.uploadLocation = mFolder;
                        MDEventBus.getBus().post(event);
                    } else {
                        KcFileSelectEvent event = new KcFileSelectEvent(fromClass, fromId);
                        event.fileList = resultList;
                        event.uploadLocation = mFolder;
                        MDEventBus.getBus().post(event);
                    }

                    // Finishes only after posting; with nothing selected the tap does nothing and
                    // the screen stays open.
                    finish();
                }
            }
        });

        //grid item点击响应
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                //判断是否为照相机点击了该item
                if (mImageAdapter.isShowCamera()) {
                    if (position == 0) {
                        // Camera permission is requested on each camera tap, and only a grant
                        // opens the camera.
                        requestPermission(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Permission>() {
                            @Override
                            public void onNext(Permission permission) {
                                if (permission.granted) {
                                    showCameraAction();
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });
                    } else {
                        // 判断是多选还是单选
                        ImageFile image = (ImageFile) parent.getAdapter().getItem(position);
                        selectImageFromGrid(image, selectMode);
                    }
                } else {
                    // 判断是多选还是单选
                    ImageFile image = (ImageFile) parent.getAdapter().getItem(position);
                    selectImageFromGrid(image, selectMode);
                }
            }
        });
    }

    @Override
    public void initData() {
        // 请求android读文件权限
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // initLoader keeps an existing loader for this id instead of creating a new
                    // one; the rows arrive in mLoaderCallback.onLoadFinished.
                    getSupportLoaderManager().initLoader(LoaderMode.ALL, null, mLoaderCallback);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });

        // Defaults are seeded only in multi mode and are marked in the grid once the image load
        // finishes.
        if (selectMode == SelectMode.MODE_MULTI && defaultSelectedResult != null && defaultSelectedResult.size() > 0) {
            resultList.addAll(defaultSelectedResult);
        }
        if (mFolder == null) {
            mFolder = getMineNode();
        }
        mFolderButton.setText(mFolder.node_name);
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Column order matters because the code below reads by index: 0 path, 1 display name, 2
        // date added, 3 size.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // ALL returns every external image, newest first by DATE_ADDED. CATEGORY adds a LIKE
            // filter on the path, so args must carry a "path" string; for example, "DCIM" matches
            // any image whose path contains DCIM. Any other id yields null.
            if (id == LoaderMode.ALL) {
                CursorLoader cursorLoader = new CursorLoader(KcSelectPicActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                        null, null, IMAGE_PROJECTION[2] + " DESC");
                return cursorLoader;
            } else if (id == LoaderMode.CATEGORY) {
                CursorLoader cursorLoader = new CursorLoader(KcSelectPicActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                        IMAGE_PROJECTION[0] + " like ?", new String[]{"%" + args.getString("path") + "%"},
                        IMAGE_PROJECTION[2] + " DESC");
                return cursorLoader;
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor skips the grid update but still starts the video query, so
            // videos can appear even when no images exist.
            if (data != null && data.getCount() > 0) {
                List<ImageFile> images = new ArrayList<ImageFile>();
                int count = data.getCount();
                if (count > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long fileSize = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));

                        ImageFile image = new ImageFile(path, name, dateTime, fileSize);
                        images.add(image);
                        // Folders are grouped only on the first load with data; later deliveries
                        // refresh the grid and leave mResultImageFolder unchanged.
                        if (!hasFolderGened) {
                            // get all folder data
                            File imageFile = new File(path);
                            File folderFile = imageFile.getParentFile();

                            ImageFolder imageFolder = new ImageFolder();
                            imageFolder.name = folderFile.getName();
                            imageFolder.path = folderFile.getAbsolutePath();
                            imageFolder.cover = image;
                            // contains and indexOf rely on ImageFolder equality to find a folder
                            // already seen. A new folder takes the current image as its cover,
                            // which is its newest image because rows come in DATE_ADDED descending
                            // order. For a folder already seen, the freshly built object is
                            // dropped and only the image is appended.
                            if (!mResultImageFolder.contains(imageFolder)) {
                                List<ImageFile> imageList = new ArrayList<ImageFile>();
                                imageList.add(image);
                                imageFolder.images = imageList;
                                mResultImageFolder.add(imageFolder);
                            } else {
                                // update
                                ImageFolder f = mResultImageFolder.get(mResultImageFolder.indexOf(imageFolder));
                                f.images.add(image);
                            }
                        }

                    } while (data.moveToNext());

                    // setData replaces the grid list, so videos added by an earlier video load
                    // disappear until the video loader adds them again.
                    mImageAdapter.setData(images);

                    // 设定默认选择
                    if (resultList != null && resultList.size() > 0) {
                        // Reapplies the stored paths so earlier selections, defaults included,
                        // show as checked in the new list.
                        mImageAdapter.setDefaultSelected(resultList);
                    }

                    mFolderAdapter.setData(mResultImageFolder);
                    hasFolderGened = true;
                    // The restartLoader call that follows always runs a fresh video query, unlike
                    // initLoader, so videos dropped by setData come back after every image load.
                    mImageAdapter.notifyDataSetChanged();
                    //加载视频
                    getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallbacks);
                }
            } else {
                //没有图片也加载视频
                getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallbacks);
            }
        }

        // Nothing to release, since the cursor is not kept beyond onLoadFinished.
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }


    };


    /**
     * Callbacks for the video query, started only through restartLoader under ALL_VIDEO after an
     * image load.
     */
    LoaderManager.LoaderCallbacks mVideoLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        // Column names used for lookups below; index 2, DATE_MODIFIED, both orders the query and
        // becomes each item's date.
        private final String[] VIDEO_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION
        };

        // Ignores id and args, and queries all columns of external videos with the most recently
        // modified first.
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cursorLoader = new CursorLoader(
                    KcSelectPicActivity.this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, VIDEO_PROJECTION[2] + " DESC");
            return cursorLoader;
        }

        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            data.moveToFirst();
            List<ImageFile> images = new ArrayList<>();
            if (data.moveToFirst()) {
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                    long fileSize = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                    int duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                    File file = new File(path);
                    // Rows whose file is no longer on disk are skipped, so the grid lists only
                    // files that exist.
                    if (file.exists()) {
                        ImageFile image = new ImageFile(path, name, dateTime, fileSize);
                        image.isVideo = true;
                        image.duration = duration;
                        images.add(image);
                    }
                } while (data.moveToNext());
            }

            // With no surviving videos, neither the folder list nor the grid changes.
            if (images.size() > 0) {
                // The first kept video, the most recently modified, gives the all-video folder its
                // path and cover.
                String path = images.get(0).path;
                File imageFile = new File(path);
                File folderFile = imageFile.getParentFile();
                ImageFolder imageFolder = new ImageFolder();
                imageFolder.name = res().getString(R.string.all_video);
                imageFolder.path = folderFile.getAbsolutePath();
                imageFolder.cover = images.get(0);
                if (imageFolder.images == null) {
                    imageFolder.images = new ArrayList<>();
                }
                // Inserts only when image folders exist and the first entry is not already the
                // all-video folder, so repeated video loads do not stack duplicates. With no image
                // folders, the videos still reach the grid but get no folder entry.
                if (mResultImageFolder.size() > 0 && !mResultImageFolder.get(0).name.equals(imageFolder.name)) {
                    imageFolder.images.clear();
                    imageFolder.images.addAll(images);
                    mResultImageFolder.add(0, imageFolder);
                }
                mFolderAdapter.setData(mResultImageFolder);
                // Appends to the adapter's own list in place, then re-sorts it by ImageFile's
                // natural ordering so videos interleave with images.
                mImageAdapter.getData().addAll(images);
                Collections.sort(mImageAdapter.getData());
                mImageAdapter.notifyDataSetChanged();
            }
        }

        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, and then a toast shows
        // instead of launching.
        if (cameraIntent.resolveActivity(getPackageManager())
                != null) {
            // The camera writes the full photo to mTempFile through EXTRA_OUTPUT, and the read
            // grant flag lets the camera app open the URI built by AppOpenUtil.
            mTempFile = FileUtil.createCameraFile(this);
            Uri imageUri = AppOpenUtil.getUriFromFile(this, mTempFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            util().toastor().showToast(R.string.msg_no_camera);
        }
    }

    /**
     * 创建弹出的ListView
     */
    private void createPopupFolderList() {
        mFolderPopupWindow = new ListPopupWindow(this);
        // Fully transparent background, so only the list rows are drawn.
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mFolderPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Popup height is five eighths of the screen height; for example, 1920 px gives 1200 px.
        mFolderPopupWindow.setHeight(DisplayUtil.getScreenHeightPixel(this) * 5 / 8);
        mFolderPopupWindow.setAnchorView(mToolbar);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, View view, final int index, long id) {
                VdsAgent.onItemClick(this, parent, view, index, id);
                // The highlight moves at once, and the switch itself runs 100 ms later through a
                // Handler on the main thread.
                mFolderAdapter.setSelectIndex(index);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFolderPopupWindow.dismiss();
                        // Entry 0 reloads the full media list and restores the camera cell from
                        // mIsShowCamera; any other entry shows only that folder's items.
                        if (index == 0) {
                            // 请求android读文件权限
                            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
                                @Override
                                public void onNext(Permission permission) {
                                    if (permission.granted) {
                                        getSupportLoaderManager().initLoader(LoaderMode.ALL, null, mLoaderCallback);
                                    } else {
                                        showMsg(R.string.please_grant_permission);
                                    }
                                }
                            });
                            if (mIsShowCamera) {
                                mImageAdapter.setShowCamera(true);
                            } else {
                                mImageAdapter.setShowCamera(false);
                            }
                        } else {
                            ImageFolder imageFolder = (ImageFolder) parent.getAdapter().getItem(index);
                            if (null != imageFolder) {
                                mImageAdapter.setData(imageFolder.images);
                                if (resultList != null && resultList.size() > 0) {
                                    mImageAdapter.setDefaultSelected(resultList);
                                }
                            }
                            // A single folder never shows the camera cell, so grid position 0 is
                            // an image there.
                            mImageAdapter.setShowCamera(false);
                        }
                        // 滑动到最初始位置
                        mGridView.smoothScrollToPosition(0);
                    }
                }, 100);

            }
        });
    }

    /**
     * 选择图片操作
     */
    private void selectImageFromGrid(ImageFile image, @SelectMode int mode) {
        // A null image is ignored.
        if (image != null) {
            // 多选模式
            if (mode == SelectMode.MODE_MULTI) {
                // Tapping a selected path removes it. An unselected path is added only while the
                // count is below mImageCount, and the equality test blocks once the count reaches
                // it.
                if (resultList.contains(image.path)) {
                    resultList.remove(image.path);
                    onImageUnselected(image.path);
                } else {
                    // 判断选择数量问题
                    if (mImageCount == resultList.size()) {
                        util().toastor().showToast(R.string.msg_amount_limit);
                        return;
                    }

                    resultList.add(image.path);
                    onImageSelected(image.path);
                }
                // Called for both adding and removing, so the adapter flips the item's mark; it is
                // skipped when the limit blocks.
                mImageAdapter.select(image);
            } else if (mode == SelectMode.MODE_SINGLE) {
                onSingleImageSelected(image.path);
            }
        }
    }

    /**
     * 单选图片后向上一个界面回传结果
     */
    public void onSingleImageSelected(String path) {
        // In single mode nothing in this activity adds to resultList before this call, so the
        // returned list holds just the tapped path.
        Intent data = new Intent();
        resultList.add(path);
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 选择图片的回调
     */
    public void onImageSelected(String path) {
        // selectImageFromGrid has already added the path, so the contains check keeps it from
        // being stored twice.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        if (resultList.size() > 0) {
            updateSubmitButton();
            if (!mSubmitButton.isEnabled()) {
                mSubmitButton.setEnabled(true);
            }
        }
    }

    /**
     * 反选图片的回调
     */
    public void onImageUnselected(String path) {
        // The caller has usually removed the path already, so the else branch runs; both branches
        // refresh the label, and an empty list then resets it to the plain text and disables
        // submit.
        if (resultList.contains(path)) {
            resultList.remove(path);
            updateSubmitButton();
        } else {
            updateSubmitButton();
        }

        if (resultList.size() == 0) {
            mSubmitButton.setText(getString(R.string.upload));
            mSubmitButton.setEnabled(false);
        }
    }

    /**
     * 改变按钮状态
     */
    private void updateSubmitButton() {
        // Shows the upload text followed by the count and limit; for example, three picks out of
        // nine give "(3/9)".
        mSubmitButton.setText(getString(R.string.upload) + "(" + resultList.size() + "/" + mImageCount + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // notify system
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (mTempFile != null) {
                            util().app().notifyMediaToScan(Uri.fromFile(mTempFile));
                        }
                    } else {
                        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                    // 请求android读文件权限
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
                        @Override
                        public void onNext(Permission permission) {
                            if (permission.granted) {
                                getSupportLoaderManager().initLoader(LoaderMode.ALL, null, mLoaderCallback);
                            } else {
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    });
                }
                // Cleared for any result code, so a cancelled capture leaves no file reference
                // behind.
                mTempFile = null;
                break;
        }
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // The event's folder is stored even when null, but only a non-null one updates the button
        // label.
        mFolder = event.mSelectFolder;
        if (mFolder != null) {
            mFolderButton.setText(mFolder.node_name);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_album, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_album:
                // The popup is built lazily on the first menu tap, and later taps toggle it.
                if (mFolderPopupWindow == null) {
                    createPopupFolderList();
                }

                if (mFolderPopupWindow.isShowing()) {
                    mFolderPopupWindow.dismiss();
                } else {
                    mFolderPopupWindow.show();
                    int index = mFolderAdapter.getSelectIndex();
                    // Scrolls the list to the entry before the selected one; for example, a
                    // selected index of 3 shows from 2, and 0 stays 0.
                    index = index == 0 ? index : index - 1;
                    if (mFolderPopupWindow.getListView() != null) {
                        mFolderPopupWindow.getListView().setSelection(index);
                    }
                }
                break;
            default:
                break;
        }
        // Still defers to super after handling the album item, and its result is what gets
        // returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(Boolean.valueOf(handled));
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no bus event reaches the activity while it is being
        // destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
