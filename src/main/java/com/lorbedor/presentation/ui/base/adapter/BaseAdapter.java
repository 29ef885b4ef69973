/*
 * RecyclerView adapter in which a subclass supplies a BaseAdapterItem per view type, and each list
 * element's getType() picks that type. Every holder inflates its item's layout and lets the item
 * bind and set up its views once. Each bind then hands the item the whole list, the row's element
 * and the position. Row clicks report the list element, shifted by a header count that subclasses
 * raise and lower as they add or remove headers.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseAdapter<T extends IListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //header占position为0的位置
    private int mHeaderViewSize;
    /**
     * Kept in step by subclasses; only the header count affects click lookup here.
     */
    private int mFooterViewSize;
    private OnItemClickListener<T> mItemClickListener;

    /**
     * Held by reference, not copied. getItemCount tolerates null, but getItemViewType and binding
     * need a list.
     */
    public List<T> mList = null;
    public Context mContext;

    public BaseAdapter(Context context, List<T> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new BaseAdapterItem per holder, so each item can keep its own view references.
        BaseAdapterViewHolder viewHolder = new BaseAdapterViewHolder(parent.getContext(), parent, onCreateItem(viewType));
        RxViewUtil.clicks(viewHolder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is read at click time, so one set after holders exist still
                // receives clicks.
                if (mItemClickListener != null) {
                    // The layout position includes headers. For example, with one header, a click
                    // at layout position 3 reports mList.get(2) together with position 3.
                    int position = viewHolder.getLayoutPosition();
                    mItemClickListener.onItemClick(mList.get(position - mHeaderViewSize), position);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseAdapterViewHolder) {
            BaseAdapterViewHolder itemHolder = (BaseAdapterViewHolder) holder;
            // Tags the view with the position argument; subclasses pass an already shifted list
            // index.
            itemHolder.itemView.setTag(position);
            itemHolder.mItem.bind(mList, mList.get(position), position);
        }
    }

    public void removeHeaderViewSize() {
        // Never drops below zero, so extra removes are ignored.
        if (mHeaderViewSize > 0) {
            --mHeaderViewSize;
        }
    }

    public void addHeaderViewSize() {
        ++mHeaderViewSize;
    }

    public void removeFooterViewSize() {
        if (mFooterViewSize > 0) {
            --mFooterViewSize;
        }
    }

    public void addFooterViewSize() {
        ++mFooterViewSize;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public abstract BaseAdapterItem onCreateItem(int viewType);

    public static class BaseAdapterViewHolder extends RecyclerView.ViewHolder {

        public BaseAdapterItem mItem;

        public BaseAdapterViewHolder(Context context, ViewGroup parent, BaseAdapterItem item) {
            // Inflates against parent for layout params but with attachToRoot false, since
            // RecyclerView attaches item views itself. bindViews and setViews then run once per
            // holder, not on each bind.
            super(LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
            this.mItem = item;
            mItem.bindViews(itemView);
            mItem.setViews();
        }
    }
}
