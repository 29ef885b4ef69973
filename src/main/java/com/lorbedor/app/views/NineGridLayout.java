/*
 * Shows a list of attachments as a non-scrolling three-column grid of thumbnails, with a "+N"
 * overlay on the last cell when the list exceeds the cap. setImagesData copies the items into
 * mPreviewImageList, and setManager sets showAll and installs a fresh layout manager, view pool
 * and NineAdapter. The adapter reads mPreviewImageList, showAll and mMaxImgCount directly, so
 * these must be set before setManager runs. For example, with 8 items and a cap of 6, six cells
 * are shown and the sixth reads "+  2". Clicks on any cell report the cell's position and the full
 * list.
 */
package com.lorbedor.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NineGridLayout<T> extends RecyclerView {

    private static final int DEFAULT_MAX_IMG_COUNT = 6; // 默认的最大显示数量
    public static final int STYLE_GRID = 0;  // 宫格模式
    public static final int STYLE_FILL = 1;  // 全填充模式
    private static final int STYLE_PUZZLE = 2; // 九宫拼图模式
    private int mSingleImgSize; // 单张图片时的大小
    private int mMaxImgCount = DEFAULT_MAX_IMG_COUNT; // 最大显示数量
    /**
     * Shared with the inner adapter, which reads it on every bind. It holds all items, not just
     * the visible ones.
     */
    private ArrayList<T> mPreviewImageList = new ArrayList<>();
    private OnImageItemClickListener mOnImageItemClickListener; // 图片的点击事件
    /**
     * True when every item fits under the cap. Recomputed by setManager and read by the adapter
     * for both the item count and the "more" cell.
     */
    private boolean showAll = true;
    private NineGridLayout<T>.NineAdapter mNineAdapter;
    /**
     * Kept so the spacing decoration is added only once, even though setManager runs many times.
     */
    private ItemDecorationAlbumColumns itemDecorationAlbumColumns;
    private int mShowStyle;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSingleImgSize = ta.getDimensionPixelSize(0, -1);
        mShowStyle = ta.getInt(3, STYLE_GRID);
        // The puzzle style ignores the configured count and always caps the grid at three cells,
        // one full row.
        if (mShowStyle == STYLE_PUZZLE) {
            mMaxImgCount = 3;
        } else {
            mMaxImgCount = ta.getInt(2, 6);
        }
        ta.recycle();
    }
    public NineGridLayout(Context context) {
        this(context, null);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        mOnImageItemClickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    public void setImagesData(List<T> lists) {
        // A null or empty list returns early and leaves the previously shown items in place.
        if (lists == null || lists.isEmpty()) {
            return;
        }
        mPreviewImageList.clear();
        mPreviewImageList.addAll(lists);
        setManager();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never steals gestures from its cells. The grid cannot scroll anyway, so touches reach
        // the item click handlers.
        return false;
    }

    private void setManager() {
        // Equal counts also show everything. With 6 items and a cap of 6, no "more" cell appears.
        if (mMaxImgCount >= mPreviewImageList.size()) {
            showAll = true;
        } else {
            showAll = false;
        }
        L.d("mMaxImgCount: " + mMaxImgCount);
        L.d("mPreviewImageList: " + mPreviewImageList.size());
        // A fresh pool drops view holders cached for the previous adapter before the new one is
        // installed.
        setRecycledViewPool(new RecycledViewPool());
        // Both scroll directions are disabled, so the grid itself never scrolls.
        setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        if (itemDecorationAlbumColumns == null) {
            itemDecorationAlbumColumns = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(getContext(), 4.0F), 3);
            addItemDecoration(itemDecorationAlbumColumns);
        }
        // A new adapter forces every cell to rebind against the current list, showAll and cap.
        mNineAdapter = new NineAdapter();
        setAdapter(mNineAdapter);
    }

    public void setSingleImgSize(int singleImgSize) {
        mSingleImgSize = singleImgSize;
    }

    public void setMaxImgCount(int maxImgCount) {
        mMaxImgCount = maxImgCount;
        // Rebuilds immediately. Called before any data is set, it installs an adapter over an
        // empty list with zero cells.
        setManager();
    }

    class NineAdapter extends RecyclerView.Adapter<NineGridLayout<T>.ViewHolder> {
        final int TYPE_IMAGE = 0;
        final int TYPE_VIDEO = 1;
        final int TYPE_MORE = 2;
        /**
         * Each type maps to a pair of flags in the ViewHolder: duration badge shown or hidden, and
         * "more" overlay shown or hidden.
         */
        final int TYPE__VIDEO_MORE = 3;

        @Override
        public NineGridLayout<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            L.d("viewType: " + viewType);
            NineGridLayout<T>.ViewHolder viewHolder = null;
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_nine_grid, parent, false);
            switch (viewType) {
                case TYPE_IMAGE:
                    viewHolder = new NineGridLayout.ViewHolder(layout, false, false);
                    break;

                case TYPE_VIDEO:
                    viewHolder = new NineGridLayout.ViewHolder(layout, true, false);
                    break;

                case TYPE_MORE:
                    viewHolder = new NineGridLayout.ViewHolder(layout, false, true);
                    break;
                case TYPE__VIDEO_MORE:
                    viewHolder = new NineGridLayout.ViewHolder(layout, true, true);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final NineGridLayout<T>.ViewHolder holder, final int position) {
            final T attachment = mPreviewImageList.get(position);
            // The type checks run in this order and the first match wins. Only the video branches
            // of the first three types fill the duration text.
            if (attachment instanceof PostAttachment) {
                PostAttachment postAttachment = (PostAttachment)attachment;
                if (FileUtil.isVideo(postAttachment.fileName)) {
                    ImageLoader.displayImageWithGlideResize(getContext(), postAttachment.thumbnailPic, R.drawable.ic_default, holder.image);
                    // The duration is multiplied by 1000 and truncated to int before formatting,
                    // so 2.5 becomes 2500.
                    holder.videoDuration.setText(DateUtil.durationToTime((int)(postAttachment.duration * 1000.0)));
                } else {
                    ImageLoader.displayImageWidthGlide(getContext(), QiNiuUtil.getMiddleUrl(((PostAttachment) attachment).getOriginUrl()), R.drawable.ic_default, holder.image);
                }
            } else if (attachment instanceof MessageTask.AttachmentEntity) {
                MessageTask.AttachmentEntity postAttachment = (MessageTask.AttachmentEntity)attachment;
                if (FileUtil.isVideo(postAttachment.original_file_name)) {
                    ImageLoader.displayImageWithGlide(getContext(), postAttachment.thumbnail_path, R.drawable.ic_default, holder.image);
                    holder.videoDuration.setText(DateUtil.durationToTime((int)(postAttachment.duration * 1000.0)));
                } else {
                    ImageLoader.displayImageWithGlide(getContext(), postAttachment.getOriginUrl(), R.drawable.ic_default, holder.image);
                }
            } else if (attachment instanceof MessageSchedule.AttachmentEntity) {
                MessageSchedule.AttachmentEntity postAttachment = (MessageSchedule.AttachmentEntity)attachment;
                if (FileUtil.isVideo(postAttachment.original_file_name)) {
                    ImageLoader.displayImageWithGlide(getContext(), postAttachment.thumbnail_path, R.drawable.ic_default, holder.image);
                    holder.videoDuration.setText(DateUtil.durationToTime((int)(postAttachment.duration * 1000.0)));
                } else {
                    ImageLoader.displayImageWithGlide(getContext(), postAttachment.getOriginUrl(), R.drawable.ic_default, holder.image);
                }
            } else if (attachment instanceof IPreviewModel) {
                IPreviewModel iPreviewModel = (IPreviewModel)attachment;
                ImageLoader.displayImageWithGlideResize(getContext(), iPreviewModel.getOriginUrl(), R.drawable.ic_default, holder.image);
            } else if (attachment instanceof File) {
                File file = (File)attachment;
                ImageLoader.displayImageWithGlideResize(getContext(), file.getAbsolutePath(), R.drawable.ic_default, holder.image);
            }
            // Set on every cell but visible only in "more" holders. With 8 items and a cap of 6 it
            // reads "+  2"; when all items fit, the value is zero or negative but hidden.
            holder.moreCount.setText("+  " + (mPreviewImageList.size() - mMaxImgCount));
            RxViewUtil.clicks(holder.itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnImageItemClickListener != null) {
                                // Sends the position captured at bind time and the whole list,
                                // including items beyond the cap.
                                mOnImageItemClickListener.onImageItemClick(position, mPreviewImageList);
                            }
                        }
                    });
        }

        @Override
        public int getItemCount() {
            // Truncated lists show exactly mMaxImgCount cells, the last of which becomes a "more"
            // cell.
            return showAll ? mPreviewImageList.size() : mMaxImgCount;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = TYPE_MORE;
            final T attachment = mPreviewImageList.get(position);
            // Only IPreviewModel items are checked for video by file name. Every other item type
            // is shown as a plain image.
            if (attachment instanceof IPreviewModel) {
                IPreviewModel iPreviewModel = (IPreviewModel)attachment;
                if (FileUtil.isVideo(iPreviewModel.getFileName())) {
                    viewType = TYPE_VIDEO;
                    // The last visible cell of a truncated list keeps its video badge and also
                    // gets the overlay.
                    if (position == getItemCount() - 1 && !showAll) {
                        viewType = TYPE__VIDEO_MORE;
                    }
                } else {
                    viewType = TYPE_IMAGE;
                    if (position == getItemCount() - 1 && !showAll) {
                        viewType = TYPE_MORE;
                    }
                }
            } else {
                viewType = TYPE_IMAGE;
                if (position == getItemCount() - 1 && !showAll) {
                    viewType = TYPE_MORE;
                }
            }
            return viewType;
        }
    }

    public interface OnImageItemClickListener<T> {
        void onImageItemClick(int position, ArrayList<T> array);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_duration)
        public DrawableBoundsTextView videoDuration;
        @BindView(R.id.tv_count)
        public TextView moreCount;

        /**
         * Overlay and badge visibility are fixed here, once per view type. Because RecyclerView
         * reuses holders only within one type, bind never needs to toggle them.
         */
        public ViewHolder(View itemView, boolean showVideo, boolean showMoreView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (showVideo) {
                videoDuration.setVisibility(View.VISIBLE);
            } else {
                videoDuration.setVisibility(View.GONE);
            }
            if (showMoreView) {
                moreCount.setVisibility(View.VISIBLE);
            } else {
                moreCount.setVisibility(View.GONE);
            }
        }
    }

    public void setAdapter(NineGridLayoutAdapter<T> adapter) {

    }

}
