/*
 * Adapts a list of knowledge nodes to RecyclerView rows, each a FileViewHolder bound to one Node.
 * The list is held by reference, so the caller's changes show up once it notifies the adapter or
 * calls setData.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;

import java.util.List;

/**
 * Rows of knowledge nodes over a list that the caller keeps.
 */
public class CommonFileAdapter extends RecyclerView.Adapter<FileViewHolder> {
    private List<Node> mNodes;
    private final boolean mHideAction;
    private FileViewHolder.OnFileItemClickAction mOnFileItemClickAction;

    /**
     * The raw List is stored unchecked as List<Node>, and context is not kept; a null list is
     * allowed and shows no rows.
     */
    public CommonFileAdapter(Context context, List nodes, boolean hideAction) {
        mNodes = nodes;
        mHideAction = hideAction;
    }

    public void setData(List<Node> nodes) {
        mNodes = nodes;
        notifyDataSetChanged();
    }

    public void setOnFileItemClickAction(FileViewHolder.OnFileItemClickAction onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder takes the listener that is current when it is created, so
        // setOnFileItemClickAction should be called before rows are created.
        return new FileViewHolder(parent, mHideAction, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // position stays below getItemCount, so mNodes is non-null whenever a row is bound.
        holder.bind(mNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return mNodes == null ? 0 : mNodes.size();
    }
}
