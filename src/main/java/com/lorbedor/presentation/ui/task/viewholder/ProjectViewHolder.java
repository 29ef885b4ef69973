/*
 * Shows a project's folder_name and, on a row tap, passes the row position and the project from
 * the last bind to the listener.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.Project;

public class ProjectViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told which project row was tapped.
     */
    public interface OnProjectItemClickListener {
        void onProjectItemClick(int position, Project project);
    }

    private final TextView mTvName;
    private Project mProject;

    public ProjectViewHolder(ViewGroup parent, final OnProjectItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false));
        mTvName = (TextView) itemView.findViewById(R.id.tv_project_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first bind find mProject null and are dropped. The position is
                // read with getLayoutPosition at tap time.
                if (listener != null && mProject != null) {
                    listener.onProjectItemClick(getLayoutPosition(), mProject);
                }
            }
        });
    }

    public void bind(Project project) {
        mProject = project;
        mTvName.setText(project.folder_name);
    }
}
