// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a dragged item is dropped. originalRecyclerPosition and originalItemPosition hold
 * where the drag started (the outer list's position of the inner list, and the index in it).
 */
public abstract class OnItemDragListener {
    public int originalRecyclerPosition = RecyclerView.NO_POSITION;
    public int originalItemPosition = RecyclerView.NO_POSITION;

    /**
     * The drop: the outer list, the outer position of the inner list the item is now in, and its
     * index there.
     */
    public void onDragFinish(RecyclerView recyclerView, int recyclerPosition, int itemPosition) {
    }
}
