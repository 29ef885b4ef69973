/*
 * Row with the search-loading layout; it binds no data and handles no clicks.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;

/**
 * Row shown while the server search is running.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_loading, parent, false));
    }
}
