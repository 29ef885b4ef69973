/*
 * Adapter over attached pictures and videos, plus one trailing "add" cell at index
 * mPictures.size(). Media cells show the image, or the video thumbnail when one exists, together
 * with a delete mark and a progress label that is hidden once the upload is DONE. Taps go to
 * OnPictureItemClickListener. The add cell calls onAddPictureClick, a media cell calls
 * onPictureItemClick with its entry, and a delete mark calls onDelClick.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.model.UploadStatus;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Pictures and videos attached to a post being written, with their upload progress, followed by
 * an "add" cell.
 */
public class SendPostPictureAdapter extends RecyclerView.Adapter<SendPostPictureAdapter.PictureViewHolder> {
    private final Context mContext;
    private final List<PostUploadPicInfo> mPictures;
    private OnPictureItemClickListener mListener;

    public SendPostPictureAdapter(Context context, List<PostUploadPicInfo> pictures) {
        mContext = context;
        mPictures = pictures;
    }

    public void setPictureItemClickListener(OnPictureItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_send_post_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, int position) {
        // Example: with two pictures, position 2 is the add cell.
        if (position == mPictures.size()) {
            holder.mIvPicture.setImageResource(R.drawable.ic_add_picture);
            holder.mIvDelete.setVisibility(View.GONE);
            holder.mTvProgress.setVisibility(View.VISIBLE);
            // The progress label doubles as the add cell's caption.
            holder.mTvProgress.setText(R.string.add_photo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddPictureClick();
                    }
                }
            });
            // Returns early so that the media binding below never indexes past the end of the
            // list.
            return;
        }
        final PostUploadPicInfo info = mPictures.get(position);
        // A video without a thumbnail falls back to its file path.
        ImageLoader.displayImage(mContext, info.isVideo && info.videoThumb != null ? info.videoThumb : info.filePath, holder.mIvPicture);
        // Set visible again, because this holder may last have been the add cell.
        holder.mIvDelete.setVisibility(View.VISIBLE);
        holder.mTvProgress.setVisibility(info.status == UploadStatus.DONE ? View.GONE : View.VISIBLE);
        // Example: percent 0.5 shows "50%", while FAILED shows the failure text instead.
        holder.mTvProgress.setText(info.status == UploadStatus.FAILED ? mContext.getString(R.string.upload_failed)
                : (int) (info.percent * 100) + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the entry captured at bind time together with the position read at
                    // tap time.
                    mListener.onPictureItemClick(holder.getAdapterPosition(), info);
                }
            }
        });
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list, for the add cell, so an empty list still shows it.
        return mPictures.size() + 1;
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvPicture;
        final ImageView mIvDelete;
        final TextView mTvProgress;

        PictureViewHolder(View itemView) {
            super(itemView);
            mIvPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            mTvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Taps on a picture, on its delete mark, and on the add cell.
     */
    public interface OnPictureItemClickListener {
        void onPictureItemClick(int position, PostUploadPicInfo postUploadPicInfo);

        void onDelClick(int position);

        void onAddPictureClick();
    }
}
