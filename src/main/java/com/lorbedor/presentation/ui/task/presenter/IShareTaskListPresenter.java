package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the user's tasks for picking one, and appends a post to the picked task.
 */
public interface IShareTaskListPresenter extends IPresenter {

    void search(String keywords);

    void appendPostToTask(String postId, String taskId);
}
