/*
 * Shows a flat list of date headers and schedules in a single item_schedule_date_list layout, with
 * an optional trailing load-more row. The position equal to mItems.size() is the load-more row,
 * which exists only while its text is set. Every other position is typed by whether its item is a
 * ScheduleDetailVM. onBindViewHolder fills the title and subtitle for each type and sets or clears
 * the row's click listener.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules grouped under date headers; a tap on a schedule is reported. A load-more row, when
 * set, ends the list.
 */
public class ScheduleDateListAdapter extends RecyclerView.Adapter<ScheduleDateListAdapter.ItemViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SCHEDULE = 1;
    private static final int TYPE_LOAD_MORE = 2;

    /**
     * Returned live by getItems(); callers change it directly and must notify the adapter
     * themselves.
     */
    private final List<IScheduleListItem> mItems = new ArrayList<>();
    private final OnScheduleClickListener mListener;
    private CharSequence mLoadMore;
    private View.OnClickListener mOnLoadMore;

    public ScheduleDateListAdapter(OnScheduleClickListener listener) {
        mListener = listener;
    }

    public List<IScheduleListItem> getItems() {
        return mItems;
    }

    /**
     * The row after the last item: its text, and what its tap does.
     */
    public void setLoadMore(CharSequence text, View.OnClickListener onLoadMore) {
        mLoadMore = text;
        mOnLoadMore = onLoadMore;
        // A full refresh is needed, since the extra row may appear, vanish or change its text.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The load-more row sits one past the last item: with 3 items it is at position 3.
        if (position == mItems.size()) {
            return TYPE_LOAD_MORE;
        }
        // Anything that is not a ScheduleDetailVM is typed as a header.
        return mItems.get(position) instanceof ScheduleDetailVM ? TYPE_SCHEDULE : TYPE_HEADER;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three types share one layout; the separate types still keep their recycled holders
        // apart.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_date_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position == mItems.size()) {
            holder.mTvTitle.setText(mLoadMore);
            // The subtitle is hidden or shown on every bind, because a reused holder keeps its
            // last visibility.
            holder.mTvSubtitle.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(mOnLoadMore);
            return;
        }
        IScheduleListItem item = mItems.get(position);
        if (item instanceof ScheduleDetailVM) {
            final ScheduleDetailVM vm = (ScheduleDetailVM) item;
            ScheduleDetail detail = vm.getData();
            holder.mTvTitle.setText(detail.name);
            holder.mTvSubtitle.setVisibility(View.VISIBLE);
            // The subtitle shows the begin and end dates, each formatted by DateUtil with
            // yyyy-MM-dd HH:mm and joined by " - ".
            holder.mTvSubtitle.setText(DateUtil.getDateStrFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm") + " - " + DateUtil.getDateStrFromAPI(detail.endDate, "yyyy-MM-dd HH:mm"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, since the constructor may have been given a null
                    // listener.
                    if (mListener != null) {
                        mListener.onScheduleClick(vm);
                    }
                }
            });
        } else if (item instanceof ScheduleListHeaderVM) {
            ScheduleListHeaderVM header = (ScheduleListHeaderVM) item;
            holder.mTvTitle.setText(header.getDate());
            // A null label hides the subtitle, and setText(null) then shows nothing.
            holder.mTvSubtitle.setVisibility(header.getLabel() == null ? View.GONE : View.VISIBLE);
            holder.mTvSubtitle.setText(header.getLabel());
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Adds 1 for the load-more row only while its text is set: 3 items with text give 4, and 3
        // items with null text give 3.
        return mItems.size() + (mLoadMore == null ? 0 : 1);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvSubtitle;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvSubtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
        }
    }

    /**
     * A tap on a schedule row.
     */
    public interface OnScheduleClickListener {
        void onScheduleClick(ScheduleDetailVM scheduleDetailVM);
    }
}
