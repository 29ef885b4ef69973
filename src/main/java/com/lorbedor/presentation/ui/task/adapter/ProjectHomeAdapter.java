/*
 * Flattens the top projects and the company data into mRows, where each row is an Object[] of
 * {view type, item, company id}. View type, holder choice and binding all read from those rows.
 * buildRows runs at construction, in both data setters and on every getItemCount call, so a change
 * to a CompanyProjectData's isExpanded or isLoadedData appears after any notify. The folder and
 * project listeners are passed into holder constructors and must be set before holders are
 * created, while the company listener is applied on every bind and MoreViewHolder reads its
 * listener at click time.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * Top projects first, then one row per company; an expanded company shows its folders, its
 * projects and the row of extra entries.
 */
public class ProjectHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types stored in row[0]; a type not matched in onCreateViewHolder falls
     * through to a project holder.
     */
    private static final int TYPE_PROJECT = 1;
    private static final int TYPE_FOLDER = 2;
    private static final int TYPE_COMPANY = 3;
    private static final int TYPE_MORE = 4;

    private List<CompanyProjectData> mCompanyProjectData;
    private List<Project> mTopProjects;
    private final boolean isFromProjectDrive;
    /**
     * Each entry is {Integer type, the item, the company id String}. Top projects carry "" as
     * their company id.
     */
    private final List<Object[]> mRows = new ArrayList<>();
    private CompanyInProjectClickListener mCompanyInProjectListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mOnProjectFolderItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mOnProjectItemClickListener;
    private OnProjectMoreClickListener mOnProjectMoreClickListener;

    public ProjectHomeAdapter(List<CompanyProjectData> companyProjectData, List<Project> topProjects, boolean isFromProjectDrive) {
        mCompanyProjectData = companyProjectData;
        mTopProjects = topProjects;
        this.isFromProjectDrive = isFromProjectDrive;
        buildRows();
    }

    public void setCompanyInProjectListener(CompanyInProjectClickListener listener) {
        mCompanyInProjectListener = listener;
    }

    public void setOnProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener listener) {
        mOnProjectFolderItemClickListener = listener;
    }

    public void setOnProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener listener) {
        mOnProjectItemClickListener = listener;
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener listener) {
        mOnProjectMoreClickListener = listener;
    }

    /**
     * This rebuilds the rows but does not notify the RecyclerView, so redrawing needs a separate
     * notify call.
     */
    public void setCompanyProjectData(List<CompanyProjectData> companyProjectData) {
        mCompanyProjectData = companyProjectData;
        buildRows();
    }

    public void setTopProjectData(List<Project> topProjects) {
        mTopProjects = topProjects;
        buildRows();
    }

    /**
     * Replaces the company's entry by its company id and redraws the list.
     */
    public void updateCompanyData(CompanyProjectData companyProjectData) {
        // Every entry with a matching company id is replaced. If none matches, the list is
        // unchanged but is still redrawn. mCompanyProjectData must be non-null.
        for (int i = 0; i < mCompanyProjectData.size(); i++) {
            if (TextUtils.equals(mCompanyProjectData.get(i).getCompanyId(), companyProjectData.getCompanyId())) {
                mCompanyProjectData.set(i, companyProjectData);
            }
        }
        // The rows are not rebuilt here directly; the notify triggers getItemCount, which rebuilds
        // them.
        notifyDataSetChanged();
    }

    /**
     * For example, with 2 top projects, an expanded and loaded company A holding 1 folder and 2
     * projects, a collapsed company B, and not from project drive, the rows are P, P, A, F, P, P,
     * MORE(A), B, which is 8 rows.
     */
    private void buildRows() {
        mRows.clear();
        if (mTopProjects != null) {
            for (Project project : mTopProjects) {
                mRows.add(new Object[]{TYPE_PROJECT, project, ""});
            }
        }
        if (mCompanyProjectData != null) {
            for (CompanyProjectData data : mCompanyProjectData) {
                mRows.add(new Object[]{TYPE_COMPANY, data, data.getCompanyId()});
                // Both flags are needed; a company that is expanded but not yet loaded shows only
                // its own row. When both are true, mFolders and mProjects must be non-null.
                if (data.isExpanded && data.isLoadedData) {
                    for (ProjectFolder folder : data.mFolders) {
                        mRows.add(new Object[]{TYPE_FOLDER, folder, data.getCompanyId()});
                    }
                    for (Project project : data.mProjects) {
                        mRows.add(new Object[]{TYPE_PROJECT, project, data.getCompanyId()});
                    }
                    // From project drive, an expanded company ends after its projects with no
                    // extra-entries row.
                    if (!isFromProjectDrive) {
                        mRows.add(new Object[]{TYPE_MORE, data.mCompany, data.getCompanyId()});
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // row[0] was boxed as an Integer in buildRows and is unboxed here.
        return (Integer) mRows.get(position)[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOLDER:
                return new ProjectFolderViewHolder(parent, mOnProjectFolderItemClickListener);
            case TYPE_COMPANY:
                return new CompanyInProjectViewHolder(parent);
            case TYPE_MORE:
                return new MoreViewHolder(parent);
            // TYPE_PROJECT reaches this default branch.
            default:
                return new ProjectViewHolder(parent, mOnProjectItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] row = mRows.get(position);
        // The branch is chosen by holder class, and the casts of row[1] rely on buildRows pairing
        // each type with the matching item class.
        if (holder instanceof ProjectFolderViewHolder) {
            ((ProjectFolderViewHolder) holder).bind((ProjectFolder) row[1], (String) row[2]);
        } else if (holder instanceof CompanyInProjectViewHolder) {
            ((CompanyInProjectViewHolder) holder).setCompanyInProjectListener(mCompanyInProjectListener);
            ((CompanyInProjectViewHolder) holder).bind((CompanyProjectData) row[1]);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bind((Company) row[1]);
        } else {
            ((ProjectViewHolder) holder).bind((Project) row[1]);
        }
    }

    @Override
    public int getItemCount() {
        // The rows are rebuilt on every count query, so the count always matches the current
        // expand and load flags, at the cost of a full rebuild per call.
        buildRows();
        return mRows.size();
    }

    /**
     * As an inner class, this reads the adapter's mOnProjectMoreClickListener at click time, so
     * the listener can be set after the holder exists.
     */
    private class MoreViewHolder extends RecyclerView.ViewHolder {

        private Company mCompany;

        MoreViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_more, parent, false));
            itemView.findViewById(R.id.tv_hidden_project).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnProjectMoreClickListener != null) {
                        mOnProjectMoreClickListener.onHideProjectClick(mCompany);
                    }
                }
            });
            itemView.findViewById(R.id.tv_archive_project).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnProjectMoreClickListener != null) {
                        mOnProjectMoreClickListener.onArchiveProjectClick(mCompany);
                    }
                }
            });
            itemView.findViewById(R.id.tv_unlinked_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnProjectMoreClickListener != null) {
                        mOnProjectMoreClickListener.onUnAttachProjectClick(mCompany);
                    }
                }
            });
        }

        /**
         * The three buttons report whichever company was bound last, so a recycled holder sends
         * the company of its current row.
         */
        void bind(Company company) {
            mCompany = company;
        }
    }
}
