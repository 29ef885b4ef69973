/*
 * Holds a list of message items for a RecyclerView and binds each one to a typed view holder.
 * Storage, counting and binding are fixed by the final methods here, and subclasses must still
 * supply holder creation.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBaseAdapter<F extends MessageBase, T extends MessageBaseViewHolder<F>>
    extends RecyclerView.Adapter<T> {

  private final List<F> mData = new ArrayList<>();

  /**
   * Clears the list before copying, so an empty list leaves the adapter with no rows. Both setters
   * refresh the whole list rather than only the changed range.
   */
  public final void setData(List<F> data) {
    mData.clear();
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public final void addData(List<F> data) {
    mData.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public final void onBindViewHolder(T holder, int position) {
    holder.bind(getItem(position));
  }

  public final F getItem(int position) {
    return mData.get(position);
  }

  @Override
  public final int getItemCount() {
    return mData.size();
  }
}
