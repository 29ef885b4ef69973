package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * Told when a RecyclerView item is long-pressed; returns true when it handled the press.
 */
public interface OnRecyclerItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
