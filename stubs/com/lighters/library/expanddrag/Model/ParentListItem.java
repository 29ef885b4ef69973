// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.Model;

import java.util.List;

/**
 * A group of an expandable list: its children, whether it starts open, and its load-more state.
 */
public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();

    LoadMoreStatus getLoadMoreStatus();
}
