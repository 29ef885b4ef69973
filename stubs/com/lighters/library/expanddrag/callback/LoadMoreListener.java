// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.callback;

/**
 * Told when the load-more row of a group is tapped.
 */
public interface LoadMoreListener {
    void loadMore(int parentIndex);
}
