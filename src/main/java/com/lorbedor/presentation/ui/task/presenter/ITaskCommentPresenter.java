package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

/**
 * Contract for a task's comments. Deletion returns an Observable<Void>, the other actions return
 * nothing, and setTaskId selects the task.
 */
public interface ITaskCommentPresenter extends IPresenter {

	Observable<Void> deleteComment(final TaskComment comment);

	void getCommentCount();

	void setTaskId(String taskId);

	boolean canDeleteComment(TaskComment comment);

	void getUserRootExist(String accountId);
}
