/*
 * Holds its own list of items and leaves holder creation and data binding to subclasses; a
 * subclass that overrides onBindViewHolder gets click wiring only by calling super. Binding links
 * each row's clicks and long clicks to the optional listener fields. The mutators edit the list
 * and then issue either a full notify or a targeted one.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> dataList = new ArrayList<>();
    public ItemClickListener mItemClickListener;
    public ItemLongClickListener mItemLongClickListener;

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public interface ItemLongClickListener {
        void onItenLongClick(RecyclerView.ViewHolder holder, int position);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {

        // A subscription is added on every bind. The position is read when the click happens, so
        // it reflects moves and removals since binding.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });

        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mItemLongClickListener) {
                    mItemLongClickListener.onItenLongClick(holder, holder.getAdapterPosition());
                }
            }
        });

    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    @Override
    public final int getItemCount() {
        // There is no footer here; the count is just the data size, and it is final so that
        // subclasses cannot add rows.
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies the items, so the caller's list stays separate from the adapter's.
     */
    public void setData(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 仅设置list，不notify
     */
    public void setDataWithoutNotify(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public void addData(T data) {
        dataList.add(data);
        notifyItemInserted(dataList.size() - 1);
    }

    public void addData(List<T> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, Comparator<T> comparable) {
        dataList.addAll(data);
        // Old and new items are sorted together, so existing rows may change place.
        Collections.sort(dataList, comparable);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, int index) {
        dataList.addAll(index, data);
        notifyDataSetChanged();
    }

    public void addData(T data, int index) {
        // Uses a full refresh rather than notifyItemInserted, so no insert animation runs.
        dataList.add(index, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceData(T data, int index) {
        // The size is unchanged, so only that row rebinds.
        dataList.remove(index);
        dataList.add(index, data);
        notifyItemChanged(index);
    }
    public List<T> getDataList() {
        // Live list, so changes made through it are not notified.
        return dataList;
    }
}
