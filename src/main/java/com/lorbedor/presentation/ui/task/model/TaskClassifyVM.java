/*
 * Adapts a TaskClassify to the expand-drag library's ParentListItem, exposing its tasks list
 * directly as the children and tracking the load-more status in a mutable field.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.TaskClassify;
import java.util.List;

/**
 * A classify group of the task list with its tasks as children and the state of its load-more row.
 */
public class TaskClassifyVM implements ParentListItem {

    public final TaskClassify mTaskClassify;
    /**
     * Starts at INIT; within this class only setLoadMoreStatus changes it.
     */
    private LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.INIT;

    public TaskClassifyVM(TaskClassify taskClassify) {
        mTaskClassify = taskClassify;
    }

    public TaskClassify getData() {
        return mTaskClassify;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the tasks field itself rather than a copy, so later edits to that list change
        // the children.
        return mTaskClassify.tasks;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts expanded.
        return true;
    }
}
