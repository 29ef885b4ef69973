/*
 * Supplies the cells of an emoji grid. Each cell is an ImageView showing one emoji's drawable, and
 * a cell the list recycles is reused instead of being built again.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The cells of one page of the emoji picker.
 */
public class FaceAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ChatEmoji> mData;

    /**
     * The type names the picker the page belongs to; every page here draws the same cells.
     */
    public FaceAdapter(Context context, List<ChatEmoji> data, int type) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Recycled cells are reused as they are; only new ones get their size and padding set.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // Cells are 40 dp tall and as wide as their column. A padding of a fifth of that (8
            // dp) on every side leaves 24 dp of height for the image.
            int size = (int) (mContext.getResources().getDisplayMetrics().density * 40);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = size / 5;
            imageView.setPadding(padding, padding, padding, padding);
        }
        ChatEmoji emoji = mData.get(position);
        // An id of 0 means there is no picture. The cell is then cleared so a recycled view does
        // not keep the previous emoji.
        if (emoji.getId() != 0) {
            imageView.setImageResource(emoji.getId());
        } else {
            imageView.setImageDrawable(null);
        }
        // The emoji's text also serves as the accessibility description.
        imageView.setContentDescription(emoji.getCharacter());
        return imageView;
    }
}
