/*
 * A dialog fragment shown at the bottom of the screen that lets the user pick device photos and
 * videos, recently used knowledge-base nodes, or other files, and reports the choice through the
 * event bus. Builder copies the options into the fragment; setView and initData then wire the two
 * horizontal lists, request storage permission and ask the presenter for recent files. Once
 * permission is granted, a video cursor loader runs first and chains the image loader; both fill
 * the shared imageFiles list, while renderList fills nodes. Picks are held in resultImageList and
 * resultNodes under one shared maxSelectCount limit, and every change pushes pair through
 * changeObservable to refresh the done button. setDoneEvent posts both lists and dismisses.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class SelectFileV4Fragment extends BaseV4DialogFragment implements IKCRecentUsedFileView {

    /**
     * Passed as the notifyItemChanged payload when only a row's selection flag changed, so a
     * payload-aware bind can update just that flag instead of rebinding the whole row.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    // 选中时的图片缩放比例
    public static final float SELECTED_SCALE = .8f;
    // 未选中时的图片缩放比例
    public static final float UNSELECTED_SCALE = 1.0f;

    /**
     * Written by Builder.create. The no-argument show() reads it, so that show() needs a fragment
     * built by the Builder.
     */
    private FragmentManager fragmentManager;

    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.recyclerView_camera)
    RecyclerView recyclerViewCamera;
    @BindView(R.id.tv_knowledge_file)
    TextView tvKnowledgeFile;
    @BindView(R.id.recyclerView_knowledge)
    RecyclerView recyclerViewKnowledge;
    @BindView(R.id.layout_knowledge_empty)
    LinearLayout layoutKnowledgeEmpty;
    @BindView(R.id.layout_knowledge)
    LinearLayout layoutKnowledge;
    @BindView(R.id.tv_choose_file)
    TextView tvChooseFile;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_choose_knowledge_file)
    TextView tvChooseKnowledgeFile;

    private boolean showLinkFile;

    private SelectImageAdapter selectImageAdapter;
    private SelectKnowledgeAdapter selectKnowledgeAdapter;

    /**
     * Request codes that onActivityResult switches on: the system camera capture and the system
     * file picker.
     */
    private final int REQUEST_CAMERA = 1;
    private final int RESULT_FILE = 2;
    /**
     * The temporary file the camera writes to. A successful capture adds it to the picks, and a
     * cancelled one deletes it.
     */
    private File mTmpFile;
    private Uri imageUri;
    /**
     * One limit shared by picked images and picked nodes together. Builder.create turns zero or
     * less into 10.
     */
    private int maxSelectCount;

    /**
     * The loaders read columns through indexes into this array, for example [2] for both the sort
     * order and the time, so the order of entries matters.
     */
    private final String[] IMAGE_PROJECTION = {//查询图片需要的数据列  图片路径，图片名字，修改时间，图片大小，图片id
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
    };

    /**
     * Index [5], the duration, is read only by the video loader and may be missing on some
     * devices.
     */
    private final String[] VIDEO_PROJECTION = {//查询视频需要的数据列
            MediaStore.Video.Media.DATA, //视频的路径
            MediaStore.Video.Media.DISPLAY_NAME, //视频名称
            MediaStore.Video.Media.DATE_MODIFIED, // 修改时间
            MediaStore.Video.Media.SIZE, // 视频大小
            MediaStore.Video.Media._ID, // 数据id
            MediaStore.Video.Media.DURATION // 视频时长
    };

    private boolean showImageFile = true;
    //显示知识库文件视图 默认true;
    private boolean showChooseKnowledge = true;
    //显示关联视频文件 默认true;
    private boolean showVideoFile = true;
    //显示本地文件 默认true;
    private boolean showLocalFile = true;

    /**
     * The current image picks. pair and the done event use this same list object.
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    /**
     * The media entries shown by selectImageAdapter, videos and images mixed. It is refilled by
     * the loaders after each permission grant.
     */
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    /**
     * Recent nodes shown by selectKnowledgeAdapter, replaced on each renderList call.
     */
    private ArrayList<Node> nodes = new ArrayList<>();
    private ArrayList<Node> resultNodes = new ArrayList<>();
    /**
     * Only its initial value reaches the adapter in initData; the permission callback then calls
     * setHasPermission directly.
     */
    private boolean hasExternalPermission = false;
    /**
     * Emits pair whenever a pick changes. Its only subscriber updates the done button.
     */
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    private String mSourceId;
    private Class mClass;

    /**
     * Loads the images into imageFiles. It is started either directly or after the video loader
     * has finished.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            // Queries every external image, newest modified first, with no selection filter.
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null,
                    null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

            // Each delivery brings every image again, so earlier image entries are dropped first;
            // videos from the chained loader stay.
            for (Iterator<ImageFile> it = imageFiles.iterator(); it.hasNext(); ) {
                if (!it.next().isVideo) {
                    it.remove();
                }
            }

            // A null or empty cursor goes straight to updateData, so imageFiles then holds only
            // the videos collected earlier.
            if (data != null && data.getCount() > 0) {

                L.d("data.count: " + data.getCount());

                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long fileSize = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        File file = new File(path);
                        // 跳过媒体库中记录但实际已不存在的文件

                        if (file.exists()) {
                            ImageFile image = new ImageFile(path, name, dateTime, fileSize);
                            imageFiles.add(image);
                        }
                    } while (data.moveToNext());
                }
                // Videos were appended first by the other loader, so when videos may be present
                // the merged list is re-sorted by time, newest first. For times 100 and 200,
                // compare returns 200 - 100 = 100, which places the 200 entry ahead.
                if (showVideoFile) {
                    Collections.sort(imageFiles, new Comparator<ImageFile>() {
                        @Override
                        public int compare(ImageFile o1, ImageFile o2) {
                            return (int) (o2.time - o1.time);
                        }
                    });
                }
            }
            // Runs on both branches, so selection marks and the list display are refreshed even
            // when no images are found.
            updateData();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };


    /**
     * Loads videos into imageFiles with isVideo set. It then hands over to the image loader, or
     * finishes with updateData when images are hidden.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null,
                    null, VIDEO_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

            if (data != null && data.getCount() > 0) {

                L.d("data.count: " + data.getCount());

                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                        long fileSize = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        // Stays 0 when the duration column is missing: getColumnIndexOrThrow
                        // throws IllegalArgumentException, which is caught below.
                        int duration = 0;
                        try {
                            duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        File file = new File(path);
                        // 跳过媒体库中记录但实际已不存在的文件

                        if (file.exists()) {
                            ImageFile image = new ImageFile(path, name, dateTime, fileSize);
                            image.isVideo = true;
                            image.duration = duration;
                            imageFiles.add(image);
                        }
                    } while (data.moveToNext());
                }
                // Both loaders use id 0, so restartLoader replaces this loader with the image
                // loader, which ends by calling updateData. Without images, updateData is called
                // here instead.
                if (showImageFile) {
                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                } else {
                    updateData();
                }
            } else {
                // With no videos found, the image loader is chained the same way. When images are
                // hidden as well, this branch calls nothing further.
                if (showImageFile) {
                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    /**
     * Each load builds new ImageFile objects, so a path match is used to set click again on
     * entries the user had already picked; a photo picked before a reload stays highlighted. Then
     * the whole media list and the done button are refreshed.
     */
    private void updateData() {
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile imageFile1 : resultImageList) {
                    if (imageFile1.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }
        ObservableData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and bindPresenter hands it to the base class.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initView();
        initViewClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled per request. Any other result code deletes the camera temp
        // file if it exists, whatever the request was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // A successful photo ends the dialog at once: the file is added to the image
                    // picks, and setDoneEvent posts everything and dismisses. cameraClick already
                    // checked the limit before the camera opened.
                    if (mTmpFile != null) {
                        ImageFile imageFile = new ImageFile(mTmpFile);
                        resultImageList.add(imageFile);
                        setDoneEvent();
                    }
                    break;
                case RESULT_FILE:
                    sendLocalFile(data);
                    break;
            }
        } else {
            if (mTmpFile != null && mTmpFile.exists()) {
                mTmpFile.delete();
            }
        }
    }

    /**
     * Turns the picked content Uri into a path and posts it with mClass and mSourceId as its own
     * event, without going through setDoneEvent.
     */
    private void sendLocalFile(Intent data) {
        Uri uri = data.getData();

        MDEventBus.getBus().post(new FileSelectResultEvent(
                IntentUtils.getRealPathFromURI(getActivity(), uri),
                mClass, mSourceId));
    }

    @Override
    protected void initData() {
        // pair wraps the two result lists themselves, so each emission sees their current contents
        // without pair being rebuilt.
        pair = new Pair<>(resultImageList, resultNodes);
        changeObservable = PublishSubject.create();

        // Clearing after wrapping is fine because pair points at these same list objects.
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();

        // With both images and videos hidden, the media row is hidden and no adapter, loader or
        // storage permission request is created. onDestroy checks selectImageAdapter for null for
        // this reason.
        if (!showImageFile && !showVideoFile) {
            tvCamera.setVisibility(View.GONE);
            recyclerViewCamera.setVisibility(View.GONE);
        } else {
            selectImageAdapter = new SelectImageAdapter(getContext(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
            recyclerViewCamera.setAdapter(selectImageAdapter);
            selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
                @Override
                public void cameraClick() {
                    // At the limit, a single-choice dialog (max 1) frees the slot with
                    // resetSelectFile and then opens the camera; any higher limit shows a toast
                    // and stops. Example: with max 1 and one node picked, that node is unpicked,
                    // then the camera starts.
                    if (getSelectFileSize() >= maxSelectCount) {
                        if (maxSelectCount != 1) {
                            toast(R.string.max_choose);
                            return;
                        }
                        resetSelectFile();
                    }
                    requestsCameraPermission();
                }

                @Override
                public void videoClick() {
                    requestsToVideoRecord();
                }

                @Override
                public void requestPermissionClick() {
                    requestExternalPermission();
                }

                @Override
                public void imageClick(View view, int position) {
                    // The adapter puts 2 entries ahead of the media (or 1 when only one media kind
                    // is shown), and these are not in imageFiles. With both kinds shown, position
                    // 5 maps to imageFiles index 3.
                    ImageFile imageFile = imageFiles.get(position - ((showImageFile && showVideoFile) ? 2 : 1));
                    // Clicking a picked entry unpicks it without any limit check. Only new picks
                    // are checked against maxSelectCount.
                    if (resultImageList.contains(imageFile)) {
                        resultImageList.remove(imageFile);
                        ObservableData();
                    } else {
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount != 1) {
                                toast(R.string.max_choose);
                                return;
                            }
                            resetSelectFile();
                        }
                        resultImageList.add(imageFile);
                        ObservableData();
                    }
                    // The flag flips only after the list has changed; the early return for the
                    // limit leaves both untouched.
                    imageFile.click = !imageFile.click;
                    selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
                }

            });
            requestExternalPermission();
        }
        // Hiding the knowledge section also skips the presenter query, so renderList is not
        // triggered from here.
        if (!showChooseKnowledge) {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        } else {
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getContext(), nodes);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);

            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onAction(Node node) { }

                @Override
                public void onClick(Node node) {
                    // The same toggle and limit rules as imageClick, applied to resultNodes.
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount != 1) {
                                toast(R.string.max_choose);
                                return;
                            }
                            resetSelectFile();
                        }
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    // Node rows are addressed by their index in nodes directly, with no leading
                    // offset, unlike the media row.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }
            });

            // The result comes back through renderList.
            mPresenter.getRecentFiles();
        }

        // Example: two images and one node give count 3, so the button reads 完成(3) and is enabled
        // at full alpha. At 0 it is disabled and shown at half alpha.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> arrayListArrayListPair) {
                int count = getSelectFileSize();
                if (count > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1f);
                    tvDone.setText("完成(" + count + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * Frees one slot for single-choice mode. If any image is picked, the first flagged entry in
     * imageFiles is unpicked; otherwise the first selected node is. Each call clears at most one
     * item.
     */
    private void resetSelectFile() {
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                if (imageFile.click) {
                    resultImageList.remove(imageFile);
                    ObservableData();
                    imageFile.click = false;
                    // Adds back the 2 or 1 leading adapter positions that imageClick subtracts, so
                    // the right row is redrawn.
                    selectImageAdapter.notifyItemChanged(imageFiles.indexOf(imageFile) + ((showImageFile && showVideoFile) ? 2 : 1), SELECTION_PAYLOAD);
                    break;
                }
            }
            return;
        }
        for (Node node : nodes) {
            if (node.isSelected) {
                resultNodes.remove(node);
                ObservableData();
                node.isSelected = false;
                selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                break;
            }
        }
    }

    /**
     * Pushes the shared pair to refresh the done button. Any exception is printed and swallowed,
     * including the NullPointerException raised once onDestroy has set changeObservable to null.
     */
    private void ObservableData() {
        try {
            changeObservable.onNext(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sets the dialog window's enter and exit animations to the AnimBottom style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom;

        return dialog;
    }

    /**
     * Picked images plus picked nodes; this is the single count compared with maxSelectCount.
     */
    private int getSelectFileSize() {
        return resultImageList.size() + resultNodes.size();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, once the dialog window exists: the window is pinned to the bottom at
        // full width over a fully transparent background (color 0).
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();

        windowParams.gravity = Gravity.BOTTOM;

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(windowParams);

        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Uses the FragmentManager that Builder.create stored, under a fixed tag.
     */
    public void show() {
        FragmentManager fragmentManager = this.fragmentManager;
        String tag = "SelectFileV4Fragment";
        if (!(this instanceof DialogFragment)) {
            show(fragmentManager, tag);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) this, fragmentManager, tag);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss avoids the exception that a normal commit throws after the host
        // has saved its state, at the cost of this add being lost if that state is restored later.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Uses the state-loss-tolerant variant for the same reason as show.
        dismissAllowingStateLoss();
    }

    private void initView() {
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // INVISIBLE rather than GONE keeps the entry's space in the layout. The link text only
        // applies while the entry is visible.
        if (!showLocalFile) {
            tvChooseFile.setVisibility(View.INVISIBLE);
        } else if (showLinkFile) {
            tvChooseFile.setText(getString(R.string.more_file_add));
        }
    }

    private void toast(int id) {
        util().toastor().showToast(id);
    }

    private void initViewClick() {
        RxViewUtil.clicks(tvCamera).subscribe(new Action1() {
            @Override
            public void call(Object aVoid) {
                // Opens the full image picker with the current image picks, the same limit and the
                // video flag.
                Bundler.imageSelectorActivity(false, maxSelectCount, true, mClass, mSourceId)
                        .hasVideo(showVideoFile)
                        .mSelectedPicPathList(resultImageList)
                        .start(getActivity());
            }
        });

        // Both knowledge entries open the same node picker.
        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object aVoid) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1() {
            @Override
            public void call(Object aVoid) {
                showOtherFileDialog(showLinkFile);
            }
        });

        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1() {
            @Override
            public void call(Object aVoid) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1() {
            @Override
            public void call(Object aVoid) {
                setDoneEvent();
            }
        });
    }

    private void showOtherFileDialog(boolean showLinkFile) {
        // The link variant of the item array is used when showLinkFile is set. The positions below
        // follow the order of the chosen array.
        new MaterialDialog.Builder(getContext())
                .items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                // Hands off to the local file picker screen and closes this
                                // dialog.
                                openLocalFileSelect();
                                SelectFileV4Fragment.this.dismiss();
                                break;
                            case 1:
                                // The dialog stays open here, because the picker's result returns
                                // to this fragment's onActivityResult under RESULT_FILE.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//无类型限制
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(intent, RESULT_FILE);
                                } catch (ActivityNotFoundException ex) {
                                    // Shown when no app can handle ACTION_GET_CONTENT.
                                    Toastor.showToast(getActivity(), R.string.no_file_selector);
                                }
                                break;
                            case 2:
                                // Opens the link file screen and closes this dialog.
                                Bundler.linkFileActivity(mClass, mSourceId).start(getContext());
                                SelectFileV4Fragment.this.dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void openLocalFileSelect() {
        Bundler.fileSelectActivity(null, mClass, mSourceId).start(getActivity());
    }

    /**
     * Posts one combined event that holds the image result and the node result, each tagged with
     * mClass and mSourceId, then dismisses. mSelectedNodeList is assigned the resultNodes list
     * object itself.
     */
    private void setDoneEvent() {

        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
        ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId);
        NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
        nodeSelectResultEvent.mSelectedNodeList = resultNodes;
        nodeSelectResultEvent.mClass = mClass;
        nodeSelectResultEvent.mId = mSourceId;
        event.imageSelectResultEvent = imageSelectResultEvent;
        event.nodeSelectResultEvent = nodeSelectResultEvent;
        event.mClass = mClass;
        event.mId = mSourceId;
        MDEventBus.getBus().post(event);

        dismiss();
    }

    /**
     * Asks for storage read permission. On grant it updates the adapter, empties imageFiles and
     * starts loading: only the image loader when videos are hidden, otherwise the video loader,
     * which chains the images itself. On refusal the adapter is told and a toast asks for the
     * permission.
     */
    private void requestExternalPermission() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            imageFiles.clear();
                            if (showImageFile && !showVideoFile) {
                                getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                            } else {
                                getActivity().getSupportLoaderManager().restartLoader(0, null, mVideoLoaderCallback);
                            }
                        } else {
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void goToKnowledgeFile() {
        // Passes the same combined limit to the node picker.
        Bundler.selectFileActivity(maxSelectCount).mClass(mClass).mId(mSourceId).start(getActivity());
    }

    /**
     * Opens the camera only when the permission is granted; otherwise it shows a dialog explaining
     * the camera permission.
     */
    private void requestsCameraPermission() {
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            showCameraAction();
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    private void requestsToVideoRecord() {
        // all() folds the three permission results into one Boolean, which is true only if every
        // one was granted.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean allGranted) {
                        if (allGranted) {
                            Bundler.videoRecordActivity(mSourceId, mClass).start(getActivity());
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    private void showCameraAction() {
        // 跳转到系统照相机

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity checks that a camera app exists first, because startActivityForResult
        // would otherwise throw ActivityNotFoundException.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            mTmpFile = FileUtil.createCameraFile(getActivity());

            // The file is shared as a content Uri with read permission and set as EXTRA_OUTPUT, so
            // the camera writes the full photo into mTmpFile, which onActivityResult then picks
            // up.
            imageUri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Toast toast = Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }
    }

    @Override
    public void renderList(List<Node> data) {
        // Null or empty data shows the empty layout and leaves nodes as it was. Otherwise nodes is
        // replaced and the list is shown.
        if (data != null && data.size() > 0) {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            nodes.clear();
            nodes.addAll(data);

            // Matching by node_id sets isSelected again on the fresh Node objects for nodes that
            // were already picked.
            if (resultNodes.size() > 0) {
                for (Node node : data) {
                    for (Node node1 : resultNodes) {
                        if (node1.node_id.equals(node.node_id)) {
                            node.isSelected = true;
                        }
                    }
                }
            }

            selectKnowledgeAdapter.notifyDataSetChanged();
        } else {
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        }
        // Called on both branches so the done button reflects the current picks.
        ObservableData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageFiles.clear();
        resultImageList.clear();
        nodes.clear();
        resultNodes.clear();
        mTmpFile = null;
        if (selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }

        if (selectImageAdapter != null) {
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
            getActivity().getSupportLoaderManager().destroyLoader(0);
        }
        pair = null;
        changeObservable = null;
    }

    /**
     * Collects options and writes them into a single fragment instance that it keeps and reuses.
     * Calling create again pushes new options into that same fragment.
     */
    public static class Builder {
        public boolean showLinkFile = false;
        private FragmentManager fragmentManager;
        private SelectFileV4Fragment fragment;
        private int maxSelectCount;
        private boolean showImageFile = true;
        //显示知识库文件视图 默认true;
        private boolean showChooseKnowledge = true;
        //显示关联视频文件 默认true;
        private boolean showVideoFile = true;
        //显示本地文件 默认true;
        private boolean showLocalFile = true;
        private String mSourceId;
        private Class mClass;

        public Builder(FragmentManager fragmentManager, Class mClass, String mSourceId) {
            this.fragmentManager = fragmentManager;
            this.mSourceId = mSourceId;
            this.mClass = mClass;
        }

        public SelectFileV4Fragment create() {
            if (fragment == null) {
                fragment = new SelectFileV4Fragment();
            }
            fragment.fragmentManager = this.fragmentManager;
            // Example: setMaxSelectCount(0) or leaving it unset gives 10, while 3 stays 3.
            fragment.maxSelectCount = maxSelectCount > 0 ? maxSelectCount : 10;
            fragment.showImageFile = this.showImageFile;
            fragment.showVideoFile = this.showVideoFile;
            fragment.showLocalFile = this.showLocalFile;
            fragment.showChooseKnowledge = this.showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            fragment.showLinkFile = showLinkFile;
            return fragment;
        }

        /**
         * Runs create first so the fragment carries the current options and FragmentManager, then
         * shows it under the fixed tag.
         */
        public void show() {
            create();
            String tag = "SelectFileV4Fragment";
            if (!(fragment instanceof DialogFragment)) {
                fragment.show(fragmentManager, tag);
            } else {
                VdsAgent.showDialogFragment((DialogFragment) fragment, fragmentManager, tag);
            }
        }

        /**
         * Zero or less is turned into 10 later, in create.
         */
        public Builder setMaxSelectCount(int maxImageCount) {
            this.maxSelectCount = maxImageCount;
            return this;
        }

        public Builder setShowImageFile(boolean showImageFile) {
            this.showImageFile = showImageFile;
            return this;
        }

        public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
            this.showChooseKnowledge = showChooseKnowledge;
            return this;
        }

        public Builder setShowVideoFile(boolean showVideoFile) {
            this.showVideoFile = showVideoFile;
            return this;
        }

        public Builder setShowLocalFile(boolean showLocalFile) {
            this.showLocalFile = showLocalFile;
            return this;
        }

        public Builder setShowLinkFile(boolean showLinkFile) {
            this.showLinkFile = showLinkFile;
            return this;
        }
    }
}
