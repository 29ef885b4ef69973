// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.adapter.type;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

/**
 * Makes and fills the rows of one item type.
 */
public abstract class BaseViewHolderManager<T> {

    protected abstract int getItemLayoutId();

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }
}
