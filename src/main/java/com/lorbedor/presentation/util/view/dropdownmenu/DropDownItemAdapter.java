/*
 * Gives a RecyclerView one radio-button row per string and checks only the row whose position
 * equals the stored checked position. Taps on a row are sent to the listener as that row's layout
 * position. Only setItems rebinds the rows, so the owner must set the checked position before
 * setting the items for the check to appear.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import java.util.ArrayList;
import java.util.List;

public class DropDownItemAdapter extends RecyclerView.Adapter<DropDownItemAdapter.DropDownItemViewHolder> {

    private Context mContext;
    private List<String> mItems = new ArrayList<>();
    private MenuItemClickListener mMenuItemClickListener;
    /**
     * The value -1 matches no adapter position, so no row is checked until a real position is set.
     */
    private int mCheckedPosition = -1;

    public DropDownItemAdapter(Context context) {
        mContext = context;
    }

    public void setItems(@NonNull List<String> items) {
        // The caller's list object itself is kept, not a copy, and notifyDataSetChanged then
        // rebinds every visible row.
        mItems = items;
        notifyDataSetChanged();
    }

    public void setCheckedPosition(int checkedPosition) {
        this.mCheckedPosition = checkedPosition;
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    @Override
    public DropDownItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropDownItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DropDownItemViewHolder holder, int position) {
        // The checked state is written on every bind, so a recycled row never keeps an earlier
        // row's check mark.
        holder.bind(mItems.get(position), position == mCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class DropDownItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drb_text)
        DrawableBoundsRadioButton mText;

        DropDownItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_drop_down_items, parent, false));
            ButterKnife.bind(this, itemView);
            // The position is read when the click happens, not when the holder is built, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(v -> {
                if (mMenuItemClickListener != null) {
                    mMenuItemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }

        void bind(String text, boolean isChecked) {
            mText.setText(text);
            mText.setChecked(isChecked);
        }
    }
}
