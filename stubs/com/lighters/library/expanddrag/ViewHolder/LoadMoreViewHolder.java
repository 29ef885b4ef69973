// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }
}
