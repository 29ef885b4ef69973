package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * Told which item of the drop-down list was tapped.
 */
public interface MenuItemClickListener {
    void onItemClick(int position);
}
