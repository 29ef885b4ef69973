// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.type.BaseViewHolderManager;
import com.freelib.multiitem.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for a list of items of registered classes, each class drawn by its manager.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<BaseViewHolderManager<?>> mManagers = new ArrayList<>();
    private List<Object> mDataItems = new ArrayList<>();
    private OnItemLongClickListener mOnItemLongClickListener;

    public <T> void register(Class<T> cls, BaseViewHolderManager<T> manager) {
        mClasses.add(cls);
        mManagers.add(manager);
    }

    /**
     * The adapter works on the given list itself, so moves made by dragging show in it.
     */
    @SuppressWarnings("unchecked")
    public void setDataItems(List<?> dataItems) {
        mDataItems = dataItems == null ? new ArrayList<Object>() : (List<Object>) dataItems;
        notifyDataSetChanged();
    }

    public List<Object> getDataList() {
        return mDataItems;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDataItems.get(position);
        for (int i = 0; i < mClasses.size(); i++) {
            if (mClasses.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No manager registered for " + item.getClass());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = mManagers.get(viewType).onCreateViewHolder(parent);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener == null) {
                    return false;
                }
                mOnItemLongClickListener.onLongClick(holder);
                return true;
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((BaseViewHolderManager<Object>) mManagers.get(getItemViewType(position))).onBindViewHolder(holder, mDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }
}
