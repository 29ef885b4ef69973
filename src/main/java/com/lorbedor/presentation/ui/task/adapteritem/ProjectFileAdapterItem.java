/*
 * Fills an item_project_file row from a ProjectFileVM. getLayoutResId names the layout, setViews
 * looks up the three text views in mView, and bind fills them with the file name, creator and task
 * name. Taps on the creator and task texts go to the optional ActionListener. setViews must run
 * before bind, because bind writes to the views it finds.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import java.util.List;

/**
 * A file of a project: its name, who uploaded it and the task it belongs to.
 */
public class ProjectFileAdapterItem extends BaseAdapterItem<ProjectFileVM> {

    /**
     * Taps on the uploader and on the task of a file row.
     */
    public interface ActionListener {
        void onCreatorClick(String accountId);

        void onTaskClick(String taskId);
    }

    private final ActionListener mActionListener;
    private TextView mTvFileName;
    private TextView mTvCreator;
    private TextView mTvTask;

    public ProjectFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_file;
    }

    @Override
    public void setViews() {
        mTvFileName = (TextView) mView.findViewById(R.id.tv_file_name);
        mTvCreator = (TextView) mView.findViewById(R.id.tv_creator);
        mTvTask = (TextView) mView.findViewById(R.id.tv_task);
    }

    @Override
    public void bind(List<ProjectFileVM> list, ProjectFileVM item, int position) {
        final ProjectFile file = item.getData();
        mTvFileName.setText(file.getFileName());
        mTvCreator.setText(file.creator);
        mTvTask.setText(file.task_name);
        // Click listeners are replaced on every bind, and each one uses the file from that bind.
        mTvCreator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creator text itself is passed as the account id, and a tap on an empty
                // creator is ignored.
                if (mActionListener != null && !TextUtils.isEmpty(file.creator)) {
                    mActionListener.onCreatorClick(file.creator);
                }
            }
        });
        mTvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    // Unlike the creator tap, task_id is passed on even when it is empty or null.
                    mActionListener.onTaskClick(file.task_id);
                }
            }
        });
    }
}
