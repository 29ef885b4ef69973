/*
 * A dialog pinned to the bottom of the screen lets the user pick local images, videos and
 * knowledge nodes up to one shared limit, or hand off to another picker: camera, video recording,
 * the knowledge file screen or file choosers. Picks are held in resultImageList and resultNodes.
 * Each change is pushed through changeObservable as one shared pair, and its subscriber updates
 * the done button. Media rows fill only after read-storage permission is granted: a video cursor
 * loader runs first and then chains to an image loader, both writing into imageFiles. Recent nodes
 * come from the presenter into renderList. Done posts one combined event carrying mClass and
 * mSourceId on MDEventBus and dismisses. Instances are configured and shown through Builder.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseDialogFragment;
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
import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class MultipleFileSelectFragment extends BaseDialogFragment implements IKCRecentUsedFileView {

    public static final float SELECTED_SCALE = 0.8f;
    public static final float UNSELECTED_SCALE = 1.0F;
    /**
     * Passed as the payload of notifyItemChanged, so the adapter receives it in the payload list
     * of a partial rebind rather than a full rebind.
     */
    public static final String SELECTION_PAYLOAD = "selection";
    /**
     * onActivityResult switches on these request codes, so they must stay distinct to keep a
     * camera result apart from a file-picker result.
     */
    private final int REQUEST_CAMERA = 1;
    private final int RESULT_FILE = 20;
    /**
     * The loaders read columns by index: the image loader takes path, name, time and size from
     * entries 0 to 3 and sorts on entry 2, newest first.
     */
    private final String[] IMAGE_PROJECTION = new String[]{//查询图片需要的数据列
            MediaStore.Images.Media.DATA,//图片的真实路径
            MediaStore.Images.Media.DISPLAY_NAME,//图片的显示名称
            MediaStore.Images.Media.DATE_MODIFIED,//图片最后修改的时间
            MediaStore.Images.Media.SIZE,//图片大小
            MediaStore.Images.Media._ID
    };

    /**
     * Same column order as IMAGE_PROJECTION, with duration at index 5, which the video loader
     * reads.
     */
    private final String[] VIDEO_PROJECTION = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION
    };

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

    /**
     * Limit on the combined count of selected images and nodes. The Builder sets it and
     * substitutes 10 for zero or less.
     */
    private int maxSelectCount;
    //是否展示相片
    private boolean showImageFile = true;
    //是否展示云知识文件
    private boolean showChooseKnowledge = true;
    //是否展示视频
    private boolean showVideoFile = true;
    /**
     * Copied in by Builder.create and used by the no-argument show().
     */
    private FragmentManager fragmentManager;
    /**
     * mSourceId and mClass are forwarded unchanged with every activity launch and every posted
     * result event.
     */
    private String mSourceId;
    private Class mClass;


    /**
     * 最终选择返回结果
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    private SelectKnowledgeAdapter selectKnowledgeAdapter;//版块
    /**
     * Shared with SelectImageAdapter as its data and holds videos and images together. Adapter
     * positions are offset from these indices by the header count used in imageClick.
     */
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();//图片
    private SelectImageAdapter selectImageAdapter;

    /**
     * Backing list of SelectKnowledgeAdapter; renderList replaces its contents in place so the
     * adapter keeps the same list.
     */
    private ArrayList<Node> nodes= new ArrayList<>();
    /**
     * Nodes currently picked; their count adds to resultImageList's count for the limit.
     */
    private ArrayList<Node> resultNodes = new ArrayList<>();
    private boolean hasExternalPermission = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    /**
     * Fills the injected mPresenter through the knowledge component. bindPresenter returns that
     * field, so it is null until this has run.
     */
    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Only the layout managers and header clicks are set here; adapters are attached in initData.
     */
    @Override
    protected void setView() {
        initView();
        initViewClick();
    }

    /**
     * Created by showCameraAction as the camera's output target. On RESULT_OK it becomes a
     * selected image; on any other result it is deleted.
     */
    private File mTmpFile;//当前图片缓存对象
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The photo is added to the selection and the done event is posted at once, so a
                // camera shot ends the dialog even when fewer than maxSelectCount items are
                // picked.
                case REQUEST_CAMERA:
                    if (mTmpFile != null) {
                        resultImageList.add(new ImageFile(mTmpFile));
                        setDoneEvent();
                    }
                    break;
                // The picked Uri is resolved to a file path and posted as a FileSelectResultEvent;
                // data must be non-null for that.
                case RESULT_FILE://选择本地文件
                    dismiss();
                    sendLocalFile(data);
                    break;
            }
        } else {
            // A cancelled or failed result for either request closes the dialog and removes the
            // camera file if one was created.
            dismiss();
            if (mTmpFile != null && mTmpFile.exists()) {
                mTmpFile.delete();
            }
        }

    }

    @Override
    protected void initData() {
        // The pair wraps the two live result lists, not copies, so every emission carries their
        // current contents. clear() empties the lists without replacing them, so the pair stays
        // valid.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();

        ObservableData();

        // With both media types hidden, the media row is hidden and neither the image adapter nor
        // the storage permission request is set up, so selectImageAdapter stays null.
        if (!showImageFile && !showVideoFile) {
            tvCamera.setVisibility(View.GONE);
            recyclerViewCamera.setVisibility(View.GONE);
        } else {
            selectImageAdapter = new SelectImageAdapter(getActivity(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
            recyclerViewCamera.setAdapter(selectImageAdapter);

            selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
                @Override
                public void cameraClick() {
                    // At the limit, a limit of 1 swaps: resetSelectFile drops the current pick so
                    // the new one replaces it. Any larger limit refuses with a toast.
                    if (getSelectFileSize() >= maxSelectCount) {
                        if (maxSelectCount != 1) {
                            toast(R.string.max_choose);
                            return;
                        } else {
                            resetSelectFile();
                        }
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
                public void imageClick(View v, int position) {
                    int difference = 0;//imageAdapter中忽略的头部View
                    // Example: with both images and videos shown, adapter position 5 maps to
                    // imageFiles index 3; with only one type shown it maps to index 4.
                    if (showImageFile && showVideoFile) {
                        difference = 2;
                    } else {
                        difference = 1;
                    }

                    ImageFile imageFile = imageFiles.get(position - difference);
                    // A tap toggles the item. Deselecting is always allowed; selecting is subject
                    // to the same limit rule as cameraClick.
                    if (resultImageList.contains(imageFile)) {
                        resultImageList.remove(imageFile);
                        ObservableData();
                    } else {
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount != 1) {
                                toast(R.string.max_choose);
                                return;
                            } else {
                                resetSelectFile();
                            }
                        }
                        resultImageList.add(imageFile);
                        ObservableData();
                    }
                    // The flag is flipped only after the list change; a refused tap returns early
                    // and leaves both untouched.
                    imageFile.click = !imageFile.click;
                    selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
                }
            });
            // A granted permission clears imageFiles and reloads it from the media store.
            requestExternalPermission();
        }

        if (!showChooseKnowledge) {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        } else {
            // The adapter shares the nodes list, so renderList's in-place updates plus a notify
            // are enough to refresh it.
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getActivity(), nodes);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {

                @Override
                public void onClick(Node node) {
                    // Same toggle and limit rules as imageClick, counted against the combined
                    // image and node total.
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        if (getSelectFileSize() >= maxSelectCount) {
                            if (maxSelectCount != 1) {
                                toast(R.string.max_choose);
                                return;
                            } else {
                                resetSelectFile();
                            }
                        }
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    // The row is found with indexOf, which relies on node being an element of
                    // nodes.
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node node) {}
            });
            // Results arrive asynchronously in renderList.
            mPresenter.getRecentFiles();
        }

        // Recomputes the done button on each emission. Example: two images and one node give count
        // 3, so the button is clickable at full alpha and shows the count 3. Zero greys it to half
        // alpha and makes it unclickable.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> o) {
                int count = getSelectFileSize();
                if (count > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1);
                    tvDone.setText("完成(" + count + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5F);
                }
            }
        });
    }

    /**
     * A PublishSubject delivers only to subscribers present at emission time. onDestroy swaps in a
     * fresh subject.
     */
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();

    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    /**
     * An exception thrown while delivering to a subscriber is caught and printed here, so the
     * caller's selection change still completes.
     */
    private void ObservableData() {
        try {
            changeObservable.onNext(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the enter and exit animation style of this dialog's window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
        return dialog;
    }


    /**
     * The limit applies to this sum: with maxSelectCount 5, three images and two nodes already
     * picked block a sixth pick.
     */
    private int getSelectFileSize(){
        return  resultImageList.size() + resultNodes.size();
    }

    /**
     * Reapplied on each start: bottom gravity and full width, plus a color-0 (fully transparent)
     * background so only the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Relies on the fragmentManager copied in by Builder.create; on an instance not built that way
     * it is null.
     */
    public void show() {
        show(fragmentManager, this.getClass().getSimpleName());
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw. dismiss likewise uses dismissAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    private void initView() {
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void toast(int res) {
        util().toastor().showToast(res);
    }


    private void initViewClick() {
        // Opens the full image selector with the limit, the video flag and the current
        // resultImageList, then closes this dialog.
        RxViewUtil.clicks(tvCamera).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                Bundler.imageSelectorActivity(false, maxSelectCount, true, mClass, mSourceId).
                        hasVideo(showVideoFile).mSelectedPicPathList(resultImageList) .start(getActivity());
                dismiss();
            }
        });
        // Both the knowledge section title and the choose-knowledge button open the knowledge file
        // screen.
        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });
        // false picks the item array without the link entry.
        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                showOtherFileDialog(false);
            }
        });
        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                setDoneEvent();
            }
        });
    }

    private void sendLocalFile(Intent data) {
        Uri uri = data.getData();
        MDEventBus.getBus().post(new FileSelectResultEvent(IntentUtils.getRealPathFromURI(getActivity(), uri), mClass, mSourceId));
    }

    /**
     * Item positions map to actions: 0 opens the in-app file selector, 1 the system content picker
     * and 2 the link file screen. showLinkFile chooses which string array supplies the items.
     */
    private void showOtherFileDialog(boolean showLinkFile) {
        new MaterialDialog.Builder(getActivity())
                .items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                openLocalFileSelect();
                                dismiss();
                                break;
                            case 1:
                                // The dialog stays open on this path because the picked file comes
                                // back to this fragment through onActivityResult with RESULT_FILE.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置所有的数据类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(intent, RESULT_FILE);
                                } catch (ActivityNotFoundException e) {
                                    // If no app can handle the picker, a toast is shown and the
                                    // dialog stays open.
                                    Toastor.showToast(getActivity(), R.string.no_file_selector);
                                }
                                break;
                            case 2:
                                Bundler.linkFileActivity(mClass, mSourceId).start(getActivity());
                                dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void openLocalFileSelect() {
        Bundler.fileSelectActivity(null, mClass, mSourceId) .start(getActivity());
    }


    /**
     * Wraps an image result and a node result in one event, each tagged with mClass and mSourceId,
     * posts it and closes the dialog.
     */
    private void setDoneEvent() {
        SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent = new SelectKnowledgeAndImageEvent();
        ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId);
        NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
        // The node event gets resultNodes itself, not a copy.
        nodeSelectResultEvent.mSelectedNodeList = resultNodes;
        nodeSelectResultEvent.mClass = mClass;
        nodeSelectResultEvent.mId = mSourceId;
        selectKnowledgeAndImageEvent.imageSelectResultEvent = imageSelectResultEvent;
        selectKnowledgeAndImageEvent.nodeSelectResultEvent = nodeSelectResultEvent;
        selectKnowledgeAndImageEvent.mClass = mClass;
        selectKnowledgeAndImageEvent.mId = mSourceId;

        MDEventBus.getBus().post(selectKnowledgeAndImageEvent);
        dismiss();
    }

    /**
     * The second stage of media loading: it fills imageFiles with images and is started either
     * directly or from the video loader.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Queries all external images with no filter, newest modification time first.
            return new CursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null,
                    IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves imageFiles and the adapter untouched.
            if (data != null && data.getCount() > 0) {
                L.d("data.count: " + data.getCount());
                // Only non-video entries are removed, iterating backwards so indices stay valid.
                // Videos added by the video loader remain, and a repeat load does not duplicate
                // images.
                for (int i = imageFiles.size() - 1; i >= 0; i--) {
                    if (!imageFiles.get(i).isVideo) {
                        imageFiles.remove(i);
                    }
                }
                if (data.moveToFirst()) {
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                        File file = new File(path);
                        // Rows whose file no longer exists on disk are skipped.
                        if (file.exists()) {
                            ImageFile imageFile = new ImageFile(path, name, dateTime, size);
                            imageFiles.add(imageFile);
                        }
                    } while (data.moveToNext());
                }

                // Images already arrive newest first, so the sort is only needed when videos have
                // been merged in. It orders by each entry's time field, descending.
                if (showVideoFile) {
                    // 根据日期排序
                    Collections.sort(imageFiles, new Comparator<ImageFile>() {
                        public int compare(ImageFile f1, ImageFile f2) {
                            return (int) (f2.time - f1.time);
                        }
                    });
                }
                refreshImageData();
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * The first stage when videos are shown: it adds video entries with their duration, then hands
     * off to the image loader.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Queries all external videos, newest modification time first.
            return new CursorLoader(getActivity(),
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION,
                    null,
                    null,
                    VIDEO_PROJECTION[2] + " DESC");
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
                        long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                        // Duration is read from index 5 and stored on the entry along with
                        // isVideo.
                        int duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                        File file = new File(path);
                        if (file.exists()) {
                            ImageFile imageFile = new ImageFile(path, name, dateTime, size);
                            imageFile.isVideo = true;
                            imageFile.duration = duration;
                            imageFiles.add(imageFile);
                        }

                    } while (data.moveToNext());
                }


                // Videos are displayed before the image query runs; the image loader then appends
                // images and re-sorts.
                refreshImageData();

                if (showImageFile) {
                    // Restarting loader id 0 with the image callbacks replaces the video loader in
                    // that slot, which chains the two queries.
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            }else {
                // With no videos found, images still load when they are enabled.
                if (showImageFile) {
                    getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Reloaded entries get click set when their path matches an item already in resultImageList,
     * so the existing selection shows again.
     */
    private void refreshImageData() {
        if (resultImageList.size() > 0) {
            for (ImageFile file : imageFiles) {
                for (ImageFile resultFile : resultImageList) {
                    if (resultFile.path.equals(file.path)) {
                        file.click = true;
                    }
                }
            }
        }
        // The adapter is null after onDestroy, or when both media types are hidden.
        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }
        ObservableData();
    }

    /**
     * Uses selectImageAdapter in both branches, so it may run only after initData has created the
     * adapter. On grant, imageFiles is emptied; an images-only setup goes straight to the image
     * loader, and otherwise the video loader runs first. On denial, the adapter is flagged and a
     * toast is shown.
     */
    private void requestExternalPermission() {
        requestRxPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<Permission>() {

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            imageFiles.clear();
                            if (showImageFile && !showVideoFile) {
                                getLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                            } else {
                                getLoaderManager().restartLoader(0, null, mVideoLoaderCallback);
                            }
                        } else {
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }

    /**
     * The knowledge file screen gets the same limit and source tags; this dialog closes at once.
     */
    private void goToKnowledgeFile() {
        Bundler.selectFileActivity(maxSelectCount).mClass(mClass).mId(mSourceId).start(getActivity());
        dismiss();
    }


    /**
     * A grant opens the camera; a denial shows the no-permission dialog instead.
     */
    private void requestsCameraPermission() {
        requestRxPermission(Manifest.permission.CAMERA).subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            showCameraAction();
                        } else {
                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }


    /**
     * all() reduces the three permission results to one boolean that is true only if each was
     * granted. Recording then opens and the dialog closes; otherwise the no-permission dialog is
     * shown.
     */
    private void requestsToVideoRecord() {
        requestRxPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread()).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

                if (aBoolean) {
                    Bundler.videoRecordActivity(mSourceId, mClass).start(getActivity());
                    dismiss();
                } else {
                    DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_video_permission));
                }
            }
        });
    }

    private void showCameraAction() {
        //打开摄像头
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // Runs only when some app handles the capture intent. A new file is turned into a Uri and
        // passed as EXTRA_OUTPUT so the photo lands in mTmpFile, which onActivityResult reads.
        // Read permission on that Uri is granted to the receiving app.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(getActivity());
            Uri uri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Presenter callback with recent nodes. A non-empty list replaces nodes in place; null or
     * empty shows the empty layout and hides the list.
     */
    @Override
    public void renderList(List<Node> nodes) {
        if( nodes != null && nodes.size() > 0){
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            this.nodes.clear();
            this.nodes.addAll(nodes);
            // Selection is matched by node_id rather than by object, so freshly delivered nodes
            // matching an earlier pick show as selected.
            if (resultNodes.size() > 0) {
                for (Node data : nodes) {
                    for (Node resultNode : resultNodes) {
                        if (resultNode.node_id.equals(data.node_id)) {
                            data.isSelected = true;
                        }
                    }
                }
            }
            selectKnowledgeAdapter.notifyDataSetChanged();
        }else {
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        }

        ObservableData();

    }

    /**
     * Called only when the limit is 1, to drop the single current pick before a new one is added.
     * Images are checked first, and the first imageFiles entry flagged click is cleared. Only when
     * no image is selected is the first selected node cleared.
     */
    private void resetSelectFile() {
        if (resultImageList.size() > 0) {
            for (ImageFile file : imageFiles) {
                if (file.click) {
                    resultImageList.remove(file);
                    ObservableData();
                    file.click = false;
                    int difference = 0;
                    if (showImageFile && showVideoFile) {
                        difference = 2;
                    } else {
                        difference = 1;
                    }
                    // Uses the same header offset as imageClick: imageFiles index 0 becomes
                    // adapter position 2 when both media types are shown.
                    selectImageAdapter.notifyItemChanged(imageFiles.indexOf(file) + difference, SELECTION_PAYLOAD);
                    break;
                }
            }
        } else {
            for (Node data : nodes) {
                if (data.isSelected) {
                    resultNodes.remove(data);
                    ObservableData();
                    data.isSelected = false;
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(data), SELECTION_PAYLOAD);
                    break;
                }
            }

        }
    }

    /**
     * Empties all four lists, detaches the adapter listeners and drops the pair.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageFiles != null) {
            imageFiles.clear();
        }
        if (resultImageList != null) {
            resultImageList.clear();
        }
        if (nodes != null) {
            nodes.clear();
        }
        if (resultNodes != null) {
            resultNodes.clear();
        }
        if (selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
        }
        mTmpFile = null;
        pair = null;
        // A fresh subject means the done-button subscription made for the destroyed view receives
        // nothing more; the next initData subscribes anew and builds a new pair.
        changeObservable = PublishSubject.create();
    }

    /**
     * Collects settings, then copies them into a single fragment in create(). Repeated create() or
     * show() calls reconfigure and reuse the same instance.
     */
    public static class Builder {
        private int maxSelectCount;
        //是否展示相片
        private boolean showImageFile = true;
        //是否展示云知识文件
        private boolean showChooseKnowledge = true;
        //是否展示视频
        private boolean showVideoFile = true;
        private FragmentManager fragmentManager;

        private String mSourceId;
        private Class mClass;

        /**
         * Created on the first create() and kept for every later call.
         */
        private MultipleFileSelectFragment fragment;

        public Builder( FragmentManager fragmentManager, Class clazz, String id) {
            this.fragmentManager = fragmentManager;
            this.mSourceId = id;
            this.mClass = clazz;
        }

        public MultipleFileSelectFragment create() {
            if ( fragment == null ) {
                fragment = new MultipleFileSelectFragment();
            }

            fragment.fragmentManager = fragmentManager;
            // Example: never calling setMaxSelectCount, or passing 0 or a negative value, leaves a
            // limit of 10; passing 3 gives 3.
            fragment.maxSelectCount = maxSelectCount > 0 ? maxSelectCount : 10;//默认最多选择10个
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            return fragment;
        }

        /**
         * create() runs first so the fragment has its fragmentManager before show() uses it.
         */
        public void show() {
            create();
            fragment.show();
        }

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

        /**
         * Also governs the video record entry; false passes showVideoFile false to the image
         * adapter and the image selector.
         */
        public Builder setShowVideoFile(boolean showOrRecordVideoFile) {
            this.showVideoFile = showOrRecordVideoFile;
            return this;
        }
    }
}
