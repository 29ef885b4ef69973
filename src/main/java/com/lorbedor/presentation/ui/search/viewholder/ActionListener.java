package com.lorbedor.presentation.ui.search.viewholder;

/**
 * Tap on a search result row, by adapter position.
 */
public interface ActionListener {
    void onItemClick(int position);
}
