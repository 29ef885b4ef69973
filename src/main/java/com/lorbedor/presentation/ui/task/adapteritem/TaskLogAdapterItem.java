/*
 * Renders one task log row: getLayoutResId names the row layout, setViews finds its two text views
 * in the item's root view, and bind writes the creator, action text and time from the TaskLog held
 * by the row's TaskLogVM.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.model.TaskLogVM;
import java.util.List;

/**
 * A history entry: who did it, what was done and when.
 */
public class TaskLogAdapterItem extends BaseAdapterItem<TaskLogVM> {

    private TextView mTvContent;
    private TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_log;
    }

    @Override
    public void setViews() {
        // bind writes to these fields without checking them, so this lookup has to happen before
        // bind.
        mTvContent = (TextView) mView.findViewById(R.id.tv_content);
        mTvTime = (TextView) mView.findViewById(R.id.tv_time);
    }

    @Override
    public void bind(List<TaskLogVM> list, TaskLogVM item, int position) {
        TaskLog log = item.getData();
        // A null creator drops the prefix and a null content becomes empty; for example, creator
        // "admin" and content "edited the title" give "admin edited the title".
        String who = log.creator == null ? "" : log.creator + " ";
        mTvContent.setText(who + (log.content == null ? "" : log.content));
        mTvTime.setText(log.created_time);
    }
}
