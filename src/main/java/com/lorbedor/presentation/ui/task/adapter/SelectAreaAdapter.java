/*
 * Lists ProvinceCity entries by name, using plain holders over item_select_area, and reports taps
 * as a view plus a position through an OnRecyclerItemClickListener. setData replaces the list and
 * redraws it.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import java.util.List;

/**
 * A list of provinces, cities or counties.
 */
public class SelectAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProvinceCity> mData;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setData(List<ProvinceCity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it may be set or changed after
                // holders exist; taps made while none is set are ignored.
                if (mOnRecyclerItemClickListener != null) {
                    // getLayoutPosition gives the row's current position as laid out, not the
                    // position it had when the holder was created.
                    mOnRecyclerItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_area_name)).setText(mData.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
