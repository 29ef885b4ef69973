/*
 * Base for the renderer of one row type: getLayoutResId names the row layout, bindViews keeps the
 * row view and binds the subclass's ButterKnife-annotated fields to it, and bind fills those views
 * from one item, with the whole list and position also at hand.
 */
package com.lorbedor.presentation.ui.base.adapteritem;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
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

    /**
     * Reads the context from mView, so bindViews must have run first; before that mView is null,
     * and the same holds for getColor.
     */
    protected String getString(@StringRes int resId) {
        return mView.getContext().getString(resId);
    }

    @ColorInt
    protected int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(mView.getContext(), resId);
    }
}
