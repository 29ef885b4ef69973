// Stand-in for lighters ExpandDrag (not served here): an expandable RecyclerView adapter with load-more rows, only the members lorbedor calls.
package com.lighters.library.expanddrag.Model;

/**
 * The state of a group's load-more row: ready, loading, or nothing more to load (row hidden).
 */
public enum LoadMoreStatus {
    INIT, LOADING, FINISH
}
