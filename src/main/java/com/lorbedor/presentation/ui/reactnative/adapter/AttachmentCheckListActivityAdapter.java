/*
 * Shows attachment uploads as RecyclerView tiles, one per entry in mUploadInfos with no extra
 * rows. The caller supplies the list and an OnUploadAction. Each bind draws a picture thumbnail, a
 * video thumbnail with its duration, or a colored file-type block, then overlays the upload state
 * taken from info.status. Tile taps go to the callback that status selects, and previews receive
 * the picture and video subset built by getUploadImages. Changing the list or the delete flag
 * rebinds every row through notifyDataSetChanged.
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

public class AttachmentCheckListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so later edits by the caller appear only on the next count or
     * bind, for example after setUploadInfos notifies.
     */
    private List<AttachmentUploadInfo> mUploadInfos;
    /**
     * Read at each bind and captured by that row's click handlers, so rows bound before
     * setOnUploadAction keep a null action and ignore taps until they are bound again.
     */
    private OnUploadAction mAction;
    /**
     * Passed to every bind and set through setDeleteMode, which rebinds all rows.
     */
    private boolean isDeleteMode;

    public AttachmentCheckListActivityAdapter() {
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
        // Every row uses AttachmentViewHolder whatever viewType is, since this adapter declares no
        // other view types.
        return new AttachmentViewHolder(parent);
    }

    /**
     * Position maps one to one onto mUploadInfos because no header row is added here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AttachmentViewHolder) holder).bind(mUploadInfos.get(position), isDeleteMode, mAction);
    }

    @Override
    public int getItemCount() {
        // The count comes from CollectionUtil.getSize on the same list that onBindViewHolder
        // indexes, which keeps the two in step.
        return CollectionUtil.getSize(mUploadInfos);
    }

    /**
     * Returns the entries that are pictures or whose file name FileUtil.isVideo accepts. The
     * status-1 tap hands this subset to onPreview, so other documents are left out of the preview
     * list; for example a picture, a non-video document and a video yield a two-entry list.
     */
    public List<AttachmentUploadInfo> getUploadImages() {
        List<AttachmentUploadInfo> uploadInfos = RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                return attachmentUploadInfo.isPic || FileUtil.isVideo(attachmentUploadInfo.getFileName());
            }
        });
        return uploadInfos;
    }

    /**
     * Tile that inflates item_add_pic_file. Its action is captured when the holder is built, and a
     * click calls showWayDialog only when that action is non-null.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        SquareLayout mRoot;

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
         * Sets each view whose visibility depends on the entry kind or status. RecyclerView reuses
         * holders, so a tile last bound to another kind of entry would otherwise keep its old
         * views.
         */
        @SuppressLint("SetTextI18n")
        public void bind(final AttachmentUploadInfo info, boolean isDeleteMode, final OnUploadAction action) {
            if (info.isPic) {
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                mTvVideoDuration.setVisibility(View.GONE);
                // Without a local thumbnail path, the image is loaded from info.server
                // concatenated with info.key.
                if (TextUtils.isEmpty(info.thumbnailFullPath)) {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.server + info.key, mIvImage);
                } else {
                    ImageLoader.displayThumbnail(mIvImage.getContext(), info.thumbnailFullPath, mIvImage);
                }
            } else if (FileUtil.isVideo(info.getFileName())) {
                ImageLoader.displayImageWithGlide(mIvImage.getContext(), info.thumbnailPath, mIvImage);
                mTvVideoDuration.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.VISIBLE);
                mLlFileContainer.setVisibility(View.GONE);
                // info.duration is multiplied by 1000 and truncated to int before formatting; for
                // example 2.5 becomes 2500 and 0.0004 becomes 0.
                mTvVideoDuration.setText(DateUtil.durationToTime((int) (info.duration * 1000.0)));
            } else {
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                mTvVideoDuration.setVisibility(View.GONE);
                mIvImage.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.VISIBLE);
                // Document entries show no image, so ImageLoader.cancelRequest is called on the
                // reused image view while it is hidden.
                ImageLoader.cancelRequest(mIvImage.getContext(), mIvImage);
                mTvFileName.setText(FileUtil.getFileNameWithoutExtension(info.originalFileName));
                mTvFileExt.setText(info.ext);
                // The background color follows the extension through
                // FileUploadModule.getFileTypeColorRes and is resolved to a color value by
                // ResUtil.
                int colorRes = FileUploadModule.getFileTypeColorRes(info.ext);
                mLlFileContainer.setBackgroundColor(ResUtil.getColorRes(colorRes));
            }
            // Stays null for any status other than 1 and 3, so tiles that are still uploading
            // ignore taps.
            Action1<Void> onClick = null;
            //正常情况先根据进度,如果完成,在根据点击
            switch (info.status) {
                // Status 3 shows the reupload icon and a label at size 14, and a tap asks the
                // action to upload the entry again.
                case 3:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.VISIBLE);
                    mTvUploadingText.setText(R.string.file_reupload);
                    mTvUploadingText.setTextSize(14);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onReUpload(info);
                        }
                    };
                    break;
                // Status 1 hides the overlay entirely. A tap opens the preview with this entry and
                // the picture and video list from getUploadImages, built at tap time.
                case 1:
                    mLlUploadingContainer.setVisibility(View.GONE);
                    onClick = new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            action.onPreview(info, (ArrayList<AttachmentUploadInfo>) AttachmentCheckListActivityAdapter.this.getUploadImages());
                        }
                    };
                    break;
                // Any other status shows the progress text from getPercent at size 22 and hides
                // the reupload icon, so a tile reused from status 3 does not keep it.
                default:
                    mLlUploadingContainer.setVisibility(View.VISIBLE);
                    mIvReupload.setVisibility(View.GONE);
                    mTvUploadingText.setText(info.getPercent());
                    mTvUploadingText.setTextSize(22);
                    break;
            }
            final Action1<Void> finalOnClick = onClick;
            // The wrapper checks both the captured action and the chosen handler, so a null action
            // or a status without a handler turns the tap into a no-op.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != action && null != finalOnClick) {
                        finalOnClick.call(aVoid);
                    }
                }
            });
        }
    }

    /**
     * Callbacks supplied by the host. This adapter calls showWayDialog from the add tile, and
     * onReUpload and onPreview from item taps.
     */
    public interface OnUploadAction {
        void showWayDialog();

        void onReUpload(AttachmentUploadInfo info);

        void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> attachmentUploadInfos);

        void onDelete(AttachmentUploadInfo info);
    }
}
