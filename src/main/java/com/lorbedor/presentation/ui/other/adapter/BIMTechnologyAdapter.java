/*
 * Shows a list of BIMTechnology in a RecyclerView with a single row type, each row a
 * BIMTechnologyViewHolder bound to the item at its position.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.BIMTechnology;
import com.lorbedor.presentation.ui.other.viewholder.BIMTechnologyViewHolder;

import java.util.ArrayList;

public class BIMTechnologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<BIMTechnology> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Stores the caller's list itself, not a copy, and redraws every row; passing null makes
     * getItemCount fail.
     */
    public void setDatalist(ArrayList<BIMTechnology> bimTechnologies) {
        mDataList = bimTechnologies;
        notifyDataSetChanged();
    }

    /**
     * The listener is passed into each holder when the holder is created, so it must be set before
     * rows are first created.
     */
    public void setOnRecyclerItemClicklistener(OnRecyclerItemClickListener onRecyclerItemClicklistener) {
        mOnRecyclerItemClickListener = onRecyclerItemClicklistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BIMTechnologyViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BIMTechnologyViewHolder) {
            BIMTechnology data = mDataList.get(position);
            ((BIMTechnologyViewHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
