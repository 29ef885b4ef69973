package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the things (tasks, schedules, projects...) a custom field may link to, searchable.
 */
public interface IAssociatedControlsPresenter extends IPresenter {

    void setSource(int type, int sourceType, String sourceId);

    void search(String keywords);
}
