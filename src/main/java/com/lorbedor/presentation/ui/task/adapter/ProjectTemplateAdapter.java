/*
 * Feeds a RecyclerView with project templates. setDataList swaps in the list and redraws, and each
 * row gets a ProjectTemplateViewHolder that receives the click listener when it is created. Set
 * the listener before rows are created, because holders that already exist keep the listener they
 * were given.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;
import java.util.List;

/**
 * A grid of project templates.
 */
public class ProjectTemplateAdapter extends RecyclerView.Adapter<ProjectTemplateViewHolder> {

    /**
     * Stored as given and null until setDataList runs; getItemCount treats null as zero rows.
     */
    private List<ProjectTemplate> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
