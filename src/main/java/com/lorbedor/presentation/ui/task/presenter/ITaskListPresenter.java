package com.lorbedor.presentation.ui.task.presenter;

import android.util.SparseBooleanArray;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

import java.util.List;

import rx.Observable;

/**
 * Contract for a task list grouped by classify type. It supports paging per classify or overall,
 * per-classify has-more flags in a SparseBooleanArray keyed by int, filtering, status toggling
 * with an Observable-based undo, moving a task to another classify, unread counts and keyword
 * search.
 */
public interface ITaskListPresenter extends IPresenter {

	void refreshData();

	void getMoreDataByClassify(int classifyType);

	void getMoreData();

	boolean hasMoreData();

	List<TaskClassifyVM> getDefaultTaskClassifyVMList();

	boolean isEmpty(List<TaskClassify> classifies);

	SparseBooleanArray getClassifyHasMoreDataArray();

	TaskFilter getTaskFilter();

	void setTaskFilter(TaskFilter taskFilter);

	void toggleTaskStatus(Task task);

	Observable<Void> cancelToggleTaskStatus(Task task);

	void updateTaskClassify(Task task, int newClassifyType);

	void updateUnreadCount();

	void search(String keywords);
}
