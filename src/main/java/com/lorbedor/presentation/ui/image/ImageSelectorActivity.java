/*
 * Shows gallery pictures in a three-column grid and lets the user pick one or several, then posts
 * the choice as an event and closes. Bundler fills the @Arg fields and the activity registers on
 * the bus; setView then seeds the selection from any earlier list and wires the adapter. initData
 * asks for storage permission and, once granted, loadImages queries the media store and fills
 * mImages. Taps go through onImageClick, which confirms at once in single-select mode and
 * otherwise toggles membership in mSelected under the count limit. A video-record-end event also
 * finishes the activity.
 */
package com.lorbedor.presentation.ui.image;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Picks pictures from the phone's gallery (newest first) and posts them as an
 * ImageSelectResultEvent addressed to mClass and mId.
 */
@RequireBundler
public class ImageSelectorActivity extends BaseActivityV2 {

    @BindView(R.id.rv_image_selector)
    RecyclerView mRvImages;
    @BindView(R.id.btn_image_selector_confirm)
    Button mBtnConfirm;

    @Arg
    boolean isSingleSelect;
    /**
     * Zero or a negative value means no limit in onImageClick.
     */
    @Arg
    int mMaxSelectCount;
    @Arg
    boolean isShowCamera;
    /**
     * mClass and mId are passed unchanged into the result event that confirm posts.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    @Required(false)
    boolean hasVideo;
    @Arg
    @Required(false)
    boolean isSelectForPost;
    @Arg
    @Required(false)
    ArrayList<ImageFile> mSelectedPicPathList;

    /**
     * Gallery entries in display order, replaced as a whole when loading finishes.
     */
    private final List<ImageFile> mImages = new ArrayList<>();
    /**
     * Current selection in tap order; confirm sends a copy of it.
     */
    private final ArrayList<ImageFile> mSelected = new ArrayList<>();
    private final ImageAdapter mAdapter = new ImageAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch extras.
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so onEventRecordEnd can receive events in
        // between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the activity loads and selects images itself.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_picture);
        if (mSelectedPicPathList != null) {
            mSelected.addAll(mSelectedPicPathList);
        }
        mRvImages.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImages.setAdapter(mAdapter);
        // Single-select mode hides the button, because a tap confirms directly.
        mBtnConfirm.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Sets the initial state: a pre-filled list of two shows 2 and enables the button, while
        // an empty one disables it.
        updateConfirmButton();
    }

    @Override
    protected void initData() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // Denial only shows a message; the grid stays empty and no retry happens
                        // here.
                        if (permission.granted) {
                            loadImages();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void loadImages() {
        Observable.create(new Observable.OnSubscribe<List<ImageFile>>() {
            @Override
            public void call(Subscriber<? super List<ImageFile>> subscriber) {
                List<ImageFile> images = new ArrayList<>();
                // Reads only path, name, date added and size, newest first; the loop reads these
                // columns by index in that same order.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // A null cursor yields an empty list rather than an error.
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            // Rows with a null path, or whose file no longer exists on disk, are
                            // skipped.
                            if (path != null && new File(path).exists()) {
                                images.add(new ImageFile(path, cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even if reading a row throws.
                        cursor.close();
                    }
                }
                subscriber.onNext(images);
                subscriber.onCompleted();
            }
        }).compose(this.<List<ImageFile>>bindToDestroyEvent())
                .compose(RxUtil.<List<ImageFile>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<ImageFile>>() {
                    @Override
                    public void onNext(List<ImageFile> images) {
                        // Clearing first means a repeated load replaces the list instead of
                        // appending to it.
                        mImages.clear();
                        mImages.addAll(images);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void onImageClick(ImageFile image) {
        // Single-select mode discards earlier picks: the tapped image becomes the only one and is
        // sent at once.
        if (isSingleSelect) {
            mSelected.clear();
            mSelected.add(image);
            confirm();
            return;
        }
        // A second tap on a chosen image removes it, even when the limit has been reached.
        if (mSelected.contains(image)) {
            mSelected.remove(image);
        } else if (mMaxSelectCount <= 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(image);
        } else {
            showMsg(getString(R.string.select_picture_max_format, mMaxSelectCount));
        }
        // Refreshes the whole grid so every check mark matches mSelected.
        mAdapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        mBtnConfirm.setEnabled(!mSelected.isEmpty());
        mBtnConfirm.setText(getString(R.string.confirm_format_selected, mSelected.size()));
    }

    private void confirm() {
        // A copy is posted, so later changes to mSelected do not alter the event's list.
        MDEventBus.getBus().post(new ImageSelectResultEvent(new ArrayList<>(mSelected), mClass, mId));
        finish();
    }

    @Subscribe
    public void onEventRecordEnd(EventVideoRecordEnd event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            final ImageFile image = mImages.get(position);
            ImageLoader.displayImage(holder.itemView.getContext(), image.path, holder.mIvImage);
            // Check-mark visibility is recomputed on every bind, because holders are reused for
            // other positions.
            holder.mIvCheck.setVisibility(mSelected.contains(image) ? View.VISIBLE : View.GONE);
            // The listener captures this position's image and is replaced on each bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(image);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImage;
        final ImageView mIvCheck;

        ImageHolder(View itemView) {
            super(itemView);
            // The two image views are looked up once per holder, not on every bind.
            mIvImage = (ImageView) itemView.findViewById(R.id.iv_image_selector_image);
            mIvCheck = (ImageView) itemView.findViewById(R.id.iv_image_selector_check);
        }
    }
}
