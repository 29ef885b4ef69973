package com.lorbedor.presentation.ui.base.adapteritem;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Renders one row type of a BaseAdapter: its layout, its views and how an item fills them.
 */
public abstract class BaseAdapterItem<T> {

    protected View mView;

    @LayoutRes
    public abstract int getLayoutResId();

    public void bindViews(View view) {
        mView = view;
        ButterKnife.bind(this, view);
    }

    public abstract void setViews();

    public abstract void bind(List<T> list, T item, int position);
}
