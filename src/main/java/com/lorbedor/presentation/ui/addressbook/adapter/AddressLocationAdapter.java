/*
 * Shows each Location of the caller's list as a row with its title and position text, and ticks
 * the rows whose Location is also in the selected list. The adapter reads both lists at bind time
 * and keeps no copies, so changes appear only after the caller notifies it. Taps are forwarded to
 * an OnAddressItemClickListener with the row position and its Location.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

/**
 * Places near the map centre (or found by search); the ones in the selected list are ticked.
 */
public class AddressLocationAdapter extends RecyclerView.Adapter<AddressLocationAdapter.LocationViewHolder> {
    private final List<Location> mLocations;
    private final List<Location> mSelectedLocations;
    private final LayoutInflater mInflater;
    private OnAddressItemClickListener mOnAddressItemClickListener;

    public AddressLocationAdapter(List<Location> locations, List<Location> selectedLocations, Context context) {
        mLocations = locations;
        mSelectedLocations = selectedLocations;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        mOnAddressItemClickListener = onAddressItemClickListener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(mInflater.inflate(R.layout.item_address_location, parent, false));
    }

    @Override
    public void onBindViewHolder(final LocationViewHolder holder, int position) {
        final Location location = mLocations.get(position);
        holder.mTvTitle.setText(location.getTitle());
        holder.mTvPosition.setText(location.getPosition());
        // List.contains compares with Location.equals, so the tick follows equality, not identity.
        // INVISIBLE rather than GONE keeps the tick's space in the layout whether or not the row
        // is ticked.
        holder.mIvSelected.setVisibility(mSelectedLocations.contains(location) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so one set after binding still
                // receives it; with none set, the tap is ignored.
                if (mOnAddressItemClickListener != null) {
                    mOnAddressItemClickListener.onAddressItemClick(holder.getLayoutPosition(), location);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return mLocations == null ? 0 : mLocations.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvPosition;
        final ImageView mIvSelected;

        LocationViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_location_title);
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_location_position);
            mIvSelected = (ImageView) itemView.findViewById(R.id.iv_location_selected);
        }
    }
}
