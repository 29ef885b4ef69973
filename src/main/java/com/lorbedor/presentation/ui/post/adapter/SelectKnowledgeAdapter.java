package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;

import java.util.List;

/**
 * Recent knowledge files in the attachment picker; the icon shows whether a file is chosen.
 */
public class SelectKnowledgeAdapter extends KCNodeAdapter {

    public SelectKnowledgeAdapter(Context context, List<Node> nodes) {
        super(context, nodes);
    }

    @Override
    protected void bindSelection(NodeViewHolder holder, Node node) {
        holder.mIvAction.setImageResource(node.isSelected ? R.drawable.ic_checked : R.drawable.ic_unchecked);
    }
}
