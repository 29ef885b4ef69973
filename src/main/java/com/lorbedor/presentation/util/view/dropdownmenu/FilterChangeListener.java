package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * Told when a filter tab gets a new choice.
 */
public interface FilterChangeListener {
    void onChanged(int tabIndex, int checkedPosition);
}
