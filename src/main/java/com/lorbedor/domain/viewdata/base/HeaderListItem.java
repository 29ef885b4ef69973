/*
 * Section header row that carries only a title; its type is 1, against 0 for data rows.
 */
package com.lorbedor.domain.viewdata.base;

public class HeaderListItem implements IListItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 1;
    }
}
