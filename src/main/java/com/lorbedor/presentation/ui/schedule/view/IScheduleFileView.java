package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Pages of files attached to a schedule's comments.
 */
public interface IScheduleFileView extends IBaseLoadMoreView {

    /**
     * Answer to ISchedlueCommentFilePresenter.getUserRootExist for node.
     */
    void getUserRootExist(boolean isExist, Node node);
}
