/*
 * Shows at most MAX_TILES attachment tiles from the list given to setData: pictures with a
 * thumbnail, other files by name. When there are more attachments than tiles, the last tile shows
 * a "+N" count instead of its name. Taps report the tile's position through the listener, and
 * getItem and getUploadImages give callers access to the full list behind the tiles.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The first attachments of a task as tiles; the last tile shows how many more there are.
 */
public class TaskAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The number of tiles shown; the tile that carries the count sits at this value minus one.
     */
    private static final int MAX_TILES = 4;

    private final List<AttachmentUploadInfo> mData = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setData(List<AttachmentUploadInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public AttachmentUploadInfo getItem(int position) {
        return mData.get(position);
    }

    /**
     * The pictures and videos among the attachments, in order.
     */
    public ArrayList<AttachmentUploadInfo> getUploadImages() {
        ArrayList<AttachmentUploadInfo> images = new ArrayList<>();
        for (AttachmentUploadInfo info : mData) {
            // An item counts as media when it is marked as a picture or when FileUtil.isVideo
            // accepts its file name.
            if (info.isPic || FileUtil.isVideo(info.getFileName())) {
                images.add(info);
            }
        }
        return images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_attachment, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentUploadInfo info = mData.get(position);
        ImageView ivThumb = (ImageView) holder.itemView.findViewById(R.id.iv_thumb);
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_name);
        TextView tvMore = (TextView) holder.itemView.findViewById(R.id.tv_more);
        if (info.isPic) {
            ImageLoader.displayImage(holder.itemView.getContext(), info.getOriginUrl(), ivThumb);
            // The name is cleared for pictures and the thumbnail for other files, so a recycled
            // tile keeps nothing from its previous item.
            tvName.setText("");
        } else {
            ivThumb.setImageDrawable(null);
            tvName.setText(info.getFileName());
        }
        // Example: with 6 attachments, the tile at position 3 shows "+3", counting the two
        // attachments not shown plus the one it covers.
        if (position == MAX_TILES - 1 && mData.size() > MAX_TILES) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("+" + (mData.size() - MAX_TILES + 1));
            tvName.setText("");
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count, so the positions passed to onBindViewHolder stay within the first
        // MAX_TILES items.
        return Math.min(mData.size(), MAX_TILES);
    }
}
