/*
 * Parent row of an expandable task list that shows a classification's label and its task count.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

public class TaskClassifyViewHolder extends ParentViewHolder {

    private final Context mContext;
    private final TextView mTvClassify;
    private final TextView mTvCount;

    public TaskClassifyViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify, parent, false));
        mContext = context;
        mTvClassify = (TextView) itemView.findViewById(R.id.tv_classify);
        mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
    }

    public void bind(TaskClassifyVM taskClassifyVM) {
        mTvClassify.setText(TaskBiz.getClassifyTextRes(taskClassifyVM.getData().classify));
        // String.valueOf is needed because setText with a bare int would be taken as a resource
        // id.
        mTvCount.setText(String.valueOf(taskClassifyVM.getData().taskCount));
    }
}
