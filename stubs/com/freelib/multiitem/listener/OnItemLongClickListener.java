// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.listener;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

/**
 * Told when a row of a BaseItemAdapter is long-pressed.
 */
public abstract class OnItemLongClickListener {

    protected abstract void onItemLongClick(BaseViewHolder viewHolder);

    public void onLongClick(BaseViewHolder viewHolder) {
        onItemLongClick(viewHolder);
    }
}
