/*
 * Computes every position from counts, with no row list: the shown folders, an optional "more"
 * row, the projects, and always one footer. While folded, at most FOLDERS_FOLDED folders are
 * shown, and the "more" row appears only when there are more than that. getItemViewType,
 * projectIndex and getItemCount must use the same arithmetic. A single mFooterItemClickListener
 * serves the "more" row and all three footer entries, and it and the holder listeners are fixed
 * when each holder is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import java.util.List;

/**
 * A company's folders (the first few until "more" is tapped), its projects, then a footer with the
 * hidden, archived and unlinked entries.
 */
public class ProjectOfCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the number of folders shown while folded; it is also the threshold for showing the
     * "more" row.
     */
    private static final int FOLDERS_FOLDED = 3;
    private static final int TYPE_FOLDER = 1;
    private static final int TYPE_PROJECT = 2;
    private static final int TYPE_MORE = 3;
    private static final int TYPE_FOOTER = 4;

    private final Context mContext;
    private final String mCompanyId;
    private List<ProjectFolder> mFolders;
    private List<Project> mProjects;
    private boolean mMoreExpanded;
    private View.OnClickListener mFooterItemClickListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mProjectFolderItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;

    public ProjectOfCompanyAdapter(Context context, String companyId, List<ProjectFolder> folders, List<Project> projects) {
        mContext = context;
        mCompanyId = companyId;
        mFolders = folders;
        mProjects = projects;
    }

    public void setFooterItemClickListener(View.OnClickListener listener) {
        mFooterItemClickListener = listener;
    }

    public void setProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener listener) {
        mProjectFolderItemClickListener = listener;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener listener) {
        mProjectItemClickListener = listener;
    }

    public void setData(List<Project> projects, List<ProjectFolder> folders) {
        mProjects = projects;
        mFolders = folders;
        notifyDataSetChanged();
    }

    /**
     * Both setMoreExpanded and setData redraw the whole list, because every position after the
     * folders shifts.
     */
    public void setMoreExpanded(boolean moreExpanded) {
        mMoreExpanded = moreExpanded;
        notifyDataSetChanged();
    }

    public void notifyDataSet() {
        notifyDataSetChanged();
    }

    /**
     * For example, 5 folders give 3 while folded and 5 when expanded; 2 folders give 2 either way.
     */
    private int shownFolderCount() {
        int size = mFolders == null ? 0 : mFolders.size();
        return mMoreExpanded ? size : Math.min(size, FOLDERS_FOLDED);
    }

    /**
     * The "more" row shows only while folded and with more than 3 folders; expanding removes it.
     */
    private boolean hasMoreRow() {
        return !mMoreExpanded && mFolders != null && mFolders.size() > FOLDERS_FOLDED;
    }

    /**
     * For example, with 5 folders, folded, and 2 projects: positions 0 to 2 are folders, 3 is
     * "more", 4 and 5 are projects, and 6 is the footer. Expanded, positions 0 to 4 are folders, 5
     * and 6 are projects, and 7 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int folders = shownFolderCount();
        if (position < folders) {
            return TYPE_FOLDER;
        }
        position -= folders;
        if (hasMoreRow()) {
            if (position == 0) {
                return TYPE_MORE;
            }
            position--;
        }
        // Any position past the projects is the footer.
        return position < (mProjects == null ? 0 : mProjects.size()) ? TYPE_PROJECT : TYPE_FOOTER;
    }

    private int projectIndex(int position) {
        // For example, with 5 folders folded, position 4 maps to 4 - 3 - 1 = 0, the first project.
        return position - shownFolderCount() - (hasMoreRow() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOLDER:
                return new ProjectFolderViewHolder(parent, mProjectFolderItemClickListener);
            case TYPE_PROJECT:
                return new ProjectViewHolder(parent, mProjectItemClickListener);
            case TYPE_MORE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_view_more, parent, false);
                // The listener is read when the row is created, so setting it later does not reach
                // existing rows.
                view.findViewById(R.id.view_more).setOnClickListener(mFooterItemClickListener);
                return new RecyclerView.ViewHolder(view) {
                };
            }
            default: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_of_company_footer, parent, false);
                // All three entries share one listener, which can tell them apart by the clicked
                // view's id.
                view.findViewById(R.id.rl_frag_task_hidden).setOnClickListener(mFooterItemClickListener);
                view.findViewById(R.id.rl_frag_task_filed).setOnClickListener(mFooterItemClickListener);
                view.findViewById(R.id.rl_frag_task_unlinked).setOnClickListener(mFooterItemClickListener);
                return new RecyclerView.ViewHolder(view) {
                };
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectFolderViewHolder) {
            ((ProjectFolderViewHolder) holder).bind(mFolders.get(position), mCompanyId);
        } else if (holder instanceof ProjectViewHolder) {
            ((ProjectViewHolder) holder).bind(mProjects.get(projectIndex(position)));
        }
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the footer, so an empty company still has one row.
        return shownFolderCount() + (hasMoreRow() ? 1 : 0) + (mProjects == null ? 0 : mProjects.size()) + 1;
    }
}
