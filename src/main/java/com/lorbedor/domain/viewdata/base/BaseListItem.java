package com.lorbedor.domain.viewdata.base;

/**
 * A data row wrapping one model object, with a selection flag for pick lists.
 */
public class BaseListItem<T> implements IListItem {

    protected T data;
    protected boolean selected;

    public BaseListItem() {
    }

    public BaseListItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getType() {
        return 0;
    }
}
