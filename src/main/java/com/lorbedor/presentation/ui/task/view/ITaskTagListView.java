package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * A list of task tags to choose from.
 */
public interface ITaskTagListView extends IBaseView {

    void renderTags(List<TaskTagVM> tags);

    void saveTaskTagsSuccess();
}
