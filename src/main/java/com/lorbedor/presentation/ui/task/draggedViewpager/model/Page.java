package com.lorbedor.presentation.ui.task.draggedViewpager.model;

import java.util.List;

/**
 * One page of a dragged view pager: a list of items that can be read and replaced.
 */
public interface Page<T> {

    List<T> getData();

    void setData(List<T> list);
}
