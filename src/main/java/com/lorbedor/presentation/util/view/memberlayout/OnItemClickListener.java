package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Told which slot of a member layout was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
