package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * Told when a RecyclerView item is tapped.
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
