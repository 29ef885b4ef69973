/*
 * Declares the footer row holder that a load-more list adapter drives: each subclass supplies the
 * footer layout and switches it between a progress state, a tappable text and a plain message.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The footer row of a BaseLoadMoreRecyclerViewAdapter: a progress bar and a text.
 */
public abstract class BaseLoadMoreFootViewHolder extends RecyclerView.ViewHolder {

    public BaseLoadMoreFootViewHolder(View itemView) {
        super(itemView);
    }

    public abstract ViewGroup getFootViewLayout();

    public abstract void setClickable(boolean clickable);

    public abstract void setLoadText(String text);

    public abstract void showProgress();

    public abstract void showClickText();

    public abstract void showText(String text);
}
