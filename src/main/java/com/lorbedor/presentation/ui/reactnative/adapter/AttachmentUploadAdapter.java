/*
 * Renders attachment uploads as RecyclerView tiles, adding an add tile at position 0 when built
 * with canEdit and not in delete mode. getItemViewType, getItemCount and onBindViewHolder all
 * apply that same rule and each shifts by one in that case, so changing one needs the same change
 * in the others. Each item tile draws a picture, a video thumbnail with its duration, or a colored
 * file-type block, then overlays the upload state from info.status, a delete icon for status 3 and
 * a selection mark. Taps go to OnUploadAction, whose onPreview also receives the tile's layout
 * position and the picture-only list from getUploadImages.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SquareLayout;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class AttachmentUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the add tile, returned only for position 0 while editing outside delete mode.
     */
    private static final int TYPE_ADD_WAY = 0x001;
    /**
     * View type of every attachment tile.
     */
    private static final int TYPE_ITEM = 0x002;
    private List<AttachmentUploadInfo> mUploadInfos;
    /**
     * Captured by each AddViewHolder when it is created and passed to each bind. Holders already
     * built keep the earlier value, so setOnUploadAction should run before the list is shown.
     */
    private OnUploadAction mAction;
    /**
     * Hides the add tile while true. It is toggled through setDeleteMode, which rebinds every row
     * because the count and positions shift.
     */
    private boolean isDeleteMode;
    /**
     * Fixed at construction. When false, the add tile never appears and delete mode does not
     * change the row count or the position mapping.
     */
    private final boolean mCanEdit;

    public AttachmentUploadAdapter(final boolean canEdit) {
        this.mCanEdit = canEdit;
    }

    public void setOnUploadAction(OnUploadAction action) {
        mAction = action;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setUploadInfos(List<AttachmentUploadInfo> uploadInfos) {
        mUploadInfos = uploadInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so rows created by this adapter never
        // reach the trailing null.
        if (viewType == TYPE_ADD_WAY) {
            return new AddViewHolder(parent, mAction);
        } else if (viewType == TYPE_ITEM) {
            return new AttachmentViewHolder(parent);
        }
        return null;
    }

    /**
     * Example with three entries, canEdit true and delete mode off: positions 1 to 3 bind entries
     * 0 to 2 through the minus one below. In delete mode or without canEdit, positions 0 to 2 bind
     * entries 0 to 2 directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            // the add button needs no binding
        } else if (holder instanceof AttachmentViewHolder) {
            if (mCanEdit) {
                if (isDeleteMode) {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
                } else {
                    ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position - 1), isDeleteMode, mAction);
                }
            } else {
                ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile in exactly the case where getItemViewType returns
        // TYPE_ADD_WAY at position 0. Three entries therefore give four rows while editing and
        // three in delete mode.
        if (mCanEdit) {
            if (isDeleteMode) {
                return CollectionUtil.getSize(mUploadInfos);
            } else {
                return CollectionUtil.getSize(mUploadInfos) + 1;
            }
        } else {
            return CollectionUtil.getSize(mUploadInfos);
        }
    }

    /**
     * Keeps only entries flagged isPic, so videos and documents are left out of the list that the
     * status-1 tap passes to onPreview.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        List<AttachmentUploadInfo> uploadInfos = RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic;
            }
        });
        return uploadInfos;
    }

    /**
     * The add tile takes position 0 only when editing is allowed and delete mode is off; every
     * other position, and every position in the other cases, is an attachment.
     */
    @Override
    public int getItemViewType(int position) {
        return mCanEdit && !isDeleteMode && position == 0 ? TYPE_ADD_WAY : TYPE_ITEM;
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        SquareLayout mRoot;

        /**
         * The action is captured once here, and a click calls showWayDialog only if it was
         * non-null when the holder was created.
         */
        public AddViewHolder(ViewGroup parent, final OnUploadAction action) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_file, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.showWayDialog();
                    }
                }
            });
        }
    }


    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvVideoDuration;
        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.tv_file_ext)
        TextView mTvFileExt;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(R.id.tv_uploading_text)
        TextView mTvUploadingText;
        @BindView(R.id.iv_reupload)
        ImageView mIvReupload;
        @BindView(R.id.ll_uploading_container)
        LinearLayout mLlUploadingContainer;
        @BindView(R.id.iv_selected)
        ImageView mIvSelected;
        @BindView(R.id.ll_selected)
        LinearLayout mLlSelected;
        @BindView(R.id.iv_del)
        ImageView mIvDel;

        public AttachmentViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_upload, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets each view that varies between entry kinds and statuses. RecyclerView reuses
         * holders, so a tile last bound to another kind or status would otherwise keep its old
         * views.
         */
        @SuppressLint("SetTextI18n")
        public void bind(final AttachmentUploadInfo info, boolean isDeleteMode, final OnUploadAction action) {
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // The picture source falls back in order: thumbnailFullPath, then
                // originalFileFullPath, then info.server concatenated with info.key.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    if (TextUtils.isEmpty(info.originalFileFullPath)) {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                    } else {
                        ImageLoader.displayThumbnail(mIvImage.getContext(), info.originalFileFullPath, mIvImage);

                    }
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                }
            } else if (FileUtil.isVideo(info.getFileName())) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // A duration above 1000 is used as is and anything else is multiplied by 1000,
                // then truncated to int; for example 2.5 gives 2500, 4000.0 stays 4000, and
                // exactly 1000.0 becomes 1000000.
                mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration > 1000.0 ? info.duration : info.duration * 1000.0)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Document tiles show no image, so ImageLoader.cancelRequest is called on the
                // reused image view while it is hidden.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mTvFileExt.setText(info.ext);
                int colorRes = FileUploadModule.getFileTypeColorRes(info.ext);
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(colorRes));
            }
            // Stays null unless status is 1 or 3, so tiles in any other status ignore taps.
            Action1<Void> onClick = null;
            //正常情况先根据进度,如果完成,在根据点击
            switch (info.status) {
                // Status 3 shows the reupload icon, a label at size 14 and the delete icon, and a
                // tap asks for the upload again.
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mIvDel.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                // Status 1 hides the overlay and the delete icon, and a tap opens the preview.
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    mIvDel.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // getLayoutPosition is read at tap time and counts the add tile when
                            // it is shown, as well as non-picture rows. It is therefore an adapter
                            // position, not an index into the picture-only list passed alongside
                            // it.
                            int index = getLayoutPosition();
                            action.onPreview(index, info, (ArrayList<AttachmentUploadInfo>) AttachmentUploadAdapter.this.getUploadImages());
                        }
                    };
                    break;
                // Any other status shows progress from getPercent at size 22 and hides the
                // reupload and delete icons, clearing what a status-3 bind may have left on a
                // reused tile.
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    mIvDel.setVisibility(View.GONE);
                    break;
            }
            final Action1<Void> finalOnClick = onClick;
            // A tap runs the handler chosen above only when both that handler and the captured
            // action are non-null.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != action && null != finalOnClick) {
                        finalOnClick.call(aVoid);
                    }
                }
            });

            // The selection mark follows info.isSelected on each bind.
            mLlSelected.setVisibility(info.isSelected ? View.VISIBLE : View.GONE);
            // The delete icon forwards to onDelete when an action is set; the switch above makes
            // the icon visible only for status 3.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (action != null) {
                        action.onDelete(info);
                    }
                }
            });
        }
    }

    /**
     * Host callbacks. onPreview receives the tapped tile's layout position before the entry and
     * the picture-only list.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onReUpload(AttachmentUploadInfo info);

        void onPreview(int index, AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> attachmentUploadInfos);

        void onDelete(AttachmentUploadInfo info);
    }
}
