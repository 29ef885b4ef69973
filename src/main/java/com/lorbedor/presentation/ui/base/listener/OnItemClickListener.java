package com.lorbedor.presentation.ui.base.listener;

/**
 * Told when a list row is tapped, with its item and adapter position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
