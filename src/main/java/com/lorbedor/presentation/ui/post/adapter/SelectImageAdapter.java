/*
 * Picker strip with four cell types that share one layout. getLeadingCount gives the number of
 * fixed cells (camera, then video) ahead of the files, and getItemViewType, getItemCount and both
 * binders offset by it. Without storage permission the files are replaced by a single permission
 * cell, and setHasPermission switches between the two and redraws. Taps are routed by cell type to
 * SelectImageClickListener. A bind that carries a payload only refreshes an image's check box.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Row of recent device images and videos, led by a camera cell (when images are shown) and a
 * video cell (when videos are shown); without storage permission a single cell asks for it.
 */
public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ImageViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_PERMISSION = 2;
    private static final int TYPE_IMAGE = 3;

    private final Context mContext;
    /**
     * Not final, unlike the show flags, because permission can be granted while the screen is
     * open.
     */
    private boolean mHasPermission;
    private final boolean mShowImage;
    private final boolean mShowVideo;
    private final List<ImageFile> mImageFiles;
    private SelectImageClickListener mClickListener;

    public SelectImageAdapter(Context context, boolean hasPermission, boolean showImage, boolean showVideo, List<ImageFile> imageFiles) {
        mContext = context;
        mHasPermission = hasPermission;
        mShowImage = showImage;
        mShowVideo = showVideo;
        mImageFiles = imageFiles;
    }

    public void setClickListener(SelectImageClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setHasPermission(boolean hasPermission) {
        mHasPermission = hasPermission;
        notifyDataSetChanged();
    }

    private int getLeadingCount() {
        return (mShowImage ? 1 : 0) + (mShowVideo ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mShowImage && position == 0) {
            return TYPE_CAMERA;
        }
        // Video is the last leading cell: position 1 when the camera is shown, position 0 when it
        // is not.
        if (mShowVideo && position == getLeadingCount() - 1) {
            return TYPE_VIDEO;
        }
        // Past the leading cells, every position is an image, or the single permission cell when
        // permission is missing.
        return mHasPermission ? TYPE_IMAGE : TYPE_PERMISSION;
    }

    @Override
    public int getItemCount() {
        // Example: camera and video shown, permission held and five files give seven cells.
        // Without permission the same setup gives three cells, the last being the permission cell.
        return getLeadingCount() + (mHasPermission ? mImageFiles.size() : 1);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        final int type = getItemViewType(position);
        // Both views are set on every bind, because holders are recycled across cell types.
        holder.mTvLabel.setVisibility(type == TYPE_IMAGE ? View.GONE : View.VISIBLE);
        holder.mCbSelect.setVisibility(type == TYPE_IMAGE ? View.VISIBLE : View.GONE);
        switch (type) {
            case TYPE_CAMERA:
                holder.mIvImage.setImageResource(R.drawable.ic_camera);
                holder.mTvLabel.setText(R.string.take_photo);
                break;
            case TYPE_VIDEO:
                holder.mIvImage.setImageResource(R.drawable.ic_video);
                holder.mTvLabel.setText(R.string.record_video);
                break;
            case TYPE_PERMISSION:
                // Cleared so that a recycled image doesn't stay behind the prompt.
                holder.mIvImage.setImageDrawable(null);
                holder.mTvLabel.setText(R.string.please_grant_permission);
                break;
            default:
                // Example: with both leading cells shown, position 2 is file 0.
                ImageFile imageFile = mImageFiles.get(position - getLeadingCount());
                ImageLoader.displayImage(mContext, imageFile.path, holder.mIvImage);
                // The check box reflects the file's click flag.
                holder.mCbSelect.setChecked(imageFile.click);
                break;
        }
        // type is captured at bind time, and each bind replaces the previous listener with a new
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener == null) {
                    return;
                }
                switch (type) {
                    case TYPE_CAMERA:
                        mClickListener.cameraClick();
                        break;
                    case TYPE_VIDEO:
                        mClickListener.videoClick();
                        break;
                    case TYPE_PERMISSION:
                        mClickListener.requestPermissionClick();
                        break;
                    default:
                        // Passes the adapter position, not the file index, so the listener must
                        // subtract the leading cells. It can be NO_POSITION if the row is being
                        // removed.
                        mClickListener.imageClick(v, holder.getAdapterPosition());
                        break;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload on an image cell updates only the check box and leaves the loaded
        // image as it is. Every other case gets a full bind.
        if (!payloads.isEmpty() && getItemViewType(position) == TYPE_IMAGE) {
            holder.mCbSelect.setChecked(mImageFiles.get(position - getLeadingCount()).click);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImage;
        final TextView mTvLabel;
        final CheckBox mCbSelect;

        ImageViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once here and reused on every bind.
            mIvImage = (ImageView) itemView.findViewById(R.id.iv_image);
            mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            mCbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }

    /**
     * Taps on the camera, video and permission cells and on an image (by adapter position).
     */
    public interface SelectImageClickListener {
        void cameraClick();

        void videoClick();

        void requestPermissionClick();

        void imageClick(View view, int position);
    }
}
