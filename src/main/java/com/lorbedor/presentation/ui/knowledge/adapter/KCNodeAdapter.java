/*
 * Shows knowledge nodes as rows with an icon, a name and an action icon, over a list the caller
 * owns. The icon is a folder image for type 1, a loaded thumbnail for picture names, or a
 * file-type image chosen by name. bindSelection draws the action icon and is the hook that
 * subclasses override. A bind with a non-empty payload redraws only that part, so a selection
 * change does not reload the icons.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Knowledge nodes over the caller's list; taps on a row and on its action icon are reported.
 */
public class KCNodeAdapter extends RecyclerView.Adapter<KCNodeAdapter.NodeViewHolder> {
    protected final Context mContext;
    /**
     * Held by reference; the caller changes it and then has to notify the adapter.
     */
    protected final List<Node> mNodes;
    private OnNodeClickListener mClickListener;

    public KCNodeAdapter(Context context, List<Node> nodes) {
        mContext = context;
        mNodes = nodes;
    }

    public void setClickListener(OnNodeClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_kc_node, parent, false));
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        final Node node = mNodes.get(position);
        holder.mTvName.setText(node.node_name);
        // type 1 is shown as a folder whatever its name, and other types pick their icon from
        // node_name.
        if (node.type == 1) {
            holder.mIvIcon.setImageResource(R.drawable.folder);
        } else if (FileUtil.isPicture(node.node_name)) {
            ImageLoader.displayImage(mContext, node.thumbnail, holder.mIvIcon);
        } else {
            holder.mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
        }
        bindSelection(holder, node);
        // Listeners capture this row's node and are set again on each bind, so recycled holders
        // report the node they now show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(node);
                }
            }
        });
        holder.mIvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onAction(node);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, while any payload, whatever its content,
        // redraws only the selection part, e.g. after notifyItemChanged(position, payload).
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindSelection(holder, mNodes.get(position));
        }
    }

    /**
     * Shows the action icon; subclasses show the selection state instead.
     */
    protected void bindSelection(NodeViewHolder holder, Node node) {
        holder.mIvAction.setImageResource(R.drawable.ic_more);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mNodes == null ? 0 : mNodes.size();
    }

    public static class NodeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mIvIcon;
        public final TextView mTvName;
        public final ImageView mIvAction;

        NodeViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvAction = (ImageView) itemView.findViewById(R.id.iv_action);
        }
    }

    /**
     * Taps on a node row (click) and on its action icon (action).
     */
    public interface OnNodeClickListener {
        void onAction(Node node);

        void onClick(Node node);
    }
}
