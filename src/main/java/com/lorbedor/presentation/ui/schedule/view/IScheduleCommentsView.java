/*
 * View contract for the schedule comments screen: hooks to load and refresh data, a user-root
 * check result with its node, and a comment-removal result.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IScheduleCommentsView extends IBaseView {
    void loadData();

    void refreshData();

    void getUserRootExist(Boolean aBoolean, Node node);

    void renderRemoveComment(Boolean success);
}
