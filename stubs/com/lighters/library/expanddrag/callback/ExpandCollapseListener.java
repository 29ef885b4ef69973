// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.callback;

/**
 * Told when a group is opened or closed by a tap on its row.
 */
public interface ExpandCollapseListener {
    void onListItemExpanded(int parentIndex);

    void onListItemCollapsed(int parentIndex);
}
