/*
 * Shows a project folder's name. On a row tap it reports the row position together with the folder
 * and company id stored by the last bind. The click listener reads those fields at tap time, so a
 * recycled holder reports whatever was bound most recently.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectFolder;

public class ProjectFolderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told which folder row was tapped, with the company the folder belongs to.
     */
    public interface OnProjectFolderItemClickListener {
        void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String companyId);
    }

    private final TextView mTvName;
    private ProjectFolder mFolder;
    private String mCompanyId;

    public ProjectFolderViewHolder(ViewGroup parent, final OnProjectFolderItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_folder, parent, false));
        mTvName = (TextView) itemView.findViewById(R.id.tv_folder_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first bind mFolder is null and taps are ignored; mCompanyId may be
                // null and is passed on as is.
                if (listener != null && mFolder != null) {
                    listener.onProjectFolderItemClick(getLayoutPosition(), mFolder, mCompanyId);
                }
            }
        });
    }

    public void bind(ProjectFolder folder, String companyId) {
        mFolder = folder;
        mCompanyId = companyId;
        mTvName.setText(folder.file_name);
    }
}
