package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

/**
 * Told when the filter icon of the drop-down menu is tapped.
 */
public interface FilterIconClickListener {
    void onFilterIconClick(View view);
}
