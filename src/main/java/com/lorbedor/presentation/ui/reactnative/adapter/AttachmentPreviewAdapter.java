/*
 * Shows a list of attachment previews in a RecyclerView. setPreviewInfos replaces the adapter's
 * own list and redraws every row. onBindViewHolder decides for each row, from the file name alone,
 * whether it is a picture, and that decision sets both what the row shows and which
 * OnPreviewAction callback a tap reaches. The listener is read when the tap happens, so it can be
 * set or replaced after rows are bound.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists attachments for preview: pictures show their thumbnail, other files their name; a tap
 * opens the picture viewer or the file preview.
 */
public class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentPreviewAdapter.PreviewViewHolder> {

    /**
     * Told which attachment was tapped.
     */
    public interface OnPreviewAction {
        void onImagePreview(AttachmentPreviewInfo info);

        void onFilePreview(AttachmentPreviewInfo info);
    }

    /**
     * Belongs to the adapter: setPreviewInfos copies the caller's elements into it, so later
     * changes to the caller's list reach the rows only when setPreviewInfos is called again.
     */
    private final List<AttachmentPreviewInfo> mPreviewInfos = new ArrayList<>();
    private OnPreviewAction mOnPreviewAction;

    public void setOnPreviewAction(OnPreviewAction action) {
        mOnPreviewAction = action;
    }

    public void setPreviewInfos(List<AttachmentPreviewInfo> previewInfos) {
        // A null argument leaves the list empty instead of failing, and the full
        // notifyDataSetChanged runs in either case.
        mPreviewInfos.clear();
        if (previewInfos != null) {
            mPreviewInfos.addAll(previewInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        final AttachmentPreviewInfo info = mPreviewInfos.get(position);
        // Computed once per bind and captured by the click listener below, so a row's thumbnail
        // and its tap action always agree.
        final boolean isPicture = FileUtil.isPicture(info.getFileName());
        holder.mTvFileName.setText(info.getFileName());
        if (isPicture) {
            holder.mIvImage.setVisibility(View.VISIBLE);
            // Uses the original URL when no thumbnail is set; getOriginUrl turns a null into an
            // empty string, so the loader never gets null.
            ImageLoader.displayImage(holder.itemView.getContext(), info.thumbnailUrl != null ? info.thumbnailUrl : info.getOriginUrl(), holder.mIvImage);
        } else {
            holder.mIvImage.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mOnPreviewAction == null) {
                    return;
                }
                if (isPicture) {
                    mOnPreviewAction.onImagePreview(info);
                } else {
                    mOnPreviewAction.onFilePreview(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPreviewInfos.size();
    }

    static class PreviewViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImage;
        final TextView mTvFileName;

        PreviewViewHolder(View itemView) {
            super(itemView);
            mIvImage = (ImageView) itemView.findViewById(R.id.iv_image);
            mTvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }
}
