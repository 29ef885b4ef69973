/*
 * Flattens a list of board stages into one RecyclerView list in which each stage's header row is
 * followed by one row per task. Each row is an Object array holding the view type, the stage or
 * task, and the stage's index in mStages, and getItemViewType and onBindViewHolder read those
 * slots. The rows are rebuilt from mStages whenever getItemCount runs, so setStages only has to
 * replace mStages and request a redraw. Long presses and add-button taps on headers, and taps and
 * long presses on tasks, go to the OnStageActionListener together with the stage they belong to.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import java.util.ArrayList;
import java.util.List;

/**
 * The stages of a project board, each a header row (name, add-task button) followed by its tasks.
 */
public class StageBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taps and long presses on stages and tasks.
     */
    public interface OnStageActionListener {
        void onStageLongClick(int stageIndex, PresentationProjectBoard stage);

        void onAddTaskClick(int stageIndex, PresentationProjectBoard stage);

        void onTaskClick(Task task);

        void onTaskLongClick(Task task, PresentationProjectBoard stage);
    }

    private static final int TYPE_STAGE = 1;
    private static final int TYPE_TASK = 2;

    /**
     * Holds a copy of the list passed to setStages. getStages returns this live list, so changes
     * made through it show once the adapter is redrawn.
     */
    private final List<PresentationProjectBoard> mStages = new ArrayList<>();
    /**
     * Example: stage A with tasks t1 and t2, followed by stage B with none, gives the rows
     * [STAGE,A,0], [TASK,t1,0], [TASK,t2,0], [STAGE,B,1].
     */
    private final List<Object[]> mRows = new ArrayList<>();
    private final OnStageActionListener mListener;

    public StageBoardAdapter(OnStageActionListener listener) {
        mListener = listener;
    }

    public void setStages(List<PresentationProjectBoard> stages) {
        mStages.clear();
        if (stages != null) {
            mStages.addAll(stages);
        }
        notifyDataSetChanged();
    }

    public List<PresentationProjectBoard> getStages() {
        return mStages;
    }

    private void buildRows() {
        mRows.clear();
        for (int i = 0; i < mStages.size(); i++) {
            PresentationProjectBoard stage = mStages.get(i);
            mRows.add(new Object[]{TYPE_STAGE, stage, i});
            // A stage whose task list is null yields only its header row.
            if (stage.tasks != null) {
                for (Task task : stage.tasks) {
                    mRows.add(new Object[]{TYPE_TASK, task, i});
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) mRows.get(position)[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_STAGE ? R.layout.item_stage_header : R.layout.item_stage_task;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] row = mRows.get(position);
        final int stageIndex = (Integer) row[2];
        // The stage is looked up by its index in mStages rather than taken from the row, so task
        // rows can also pass their stage to onTaskLongClick.
        final PresentationProjectBoard stage = mStages.get(stageIndex);
        if ((Integer) row[0] == TYPE_STAGE) {
            ((TextView) holder.itemView.findViewById(R.id.tv_stage_name)).setText(stage.stage_name);
            // Listeners are set again on every bind, replacing those left over from the row this
            // recycled view showed before.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mListener.onStageLongClick(stageIndex, stage);
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
            holder.itemView.findViewById(R.id.iv_add_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAddTaskClick(stageIndex, stage);
                }
            });
        } else {
            final Task task = (Task) row[1];
            ((TextView) holder.itemView.findViewById(R.id.tv_task_name)).setText(task.task_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onTaskClick(task);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mListener.onTaskLongClick(task, stage);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        buildRows();
        return mRows.size();
    }
}
