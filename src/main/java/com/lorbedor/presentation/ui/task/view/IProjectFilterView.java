/*
 * Two callbacks a presenter uses to fill the first filter page: one takes the folder's option list
 * and one takes a TwoTypeTaskCount.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The first page of the project task filter.
 */
public interface IProjectFilterView extends IBaseView {

    void setAdapterData(List<TaskOptionsInFolder> taskOptionsInFolders);

    void setAdapterCount(TwoTypeTaskCount twoTypeTaskCount);
}
