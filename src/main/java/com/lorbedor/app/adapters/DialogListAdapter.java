/*
 * A BaseAdapter with a row count fixed at construction that builds plain TextView rows and leaves
 * each row's text to the subclass.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of a list dialog (MaterialDialog.Builder.adapter): a fixed number of text rows whose
 * texts the subclass sets.
 */
public abstract class DialogListAdapter extends BaseAdapter {
    private final Context mContext;
    private final int mCount;

    public DialogListAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    /**
     * Called from every getView, for new and recycled rows alike, so it must set the full text
     * each time; which is the row position.
     */
    public abstract void setText(int which, TextView textView);

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both the position, so a chosen row is identified by its index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is cast directly, which relies on every recycled row being a TextView this
        // adapter made.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 16dp in pixels, truncated, with 1.5 times that on the sides: density 2 gives 32px
            // top and bottom and 48px left and right.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding * 3 / 2, padding, padding * 3 / 2, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setText(position, textView);
        return textView;
    }
}
