package com.lorbedor.domain.viewdata.base;

/**
 * A row of a list screen. The type picks the row layout: 0 for a data row, 1 for a section
 * header.
 */
public interface IListItem {

    int getType();
}
