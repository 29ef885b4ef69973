package com.lorbedor.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The rows of a list dialog: a fixed number of text rows whose texts the subclass sets.
 */
public abstract class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    private final Context mContext;
    private final int mCount;

    public DialogListAdapter(Context context, int count) {
        mContext = context;
        mCount = count;
    }

    public abstract void setText(int which, TextView textView);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 3 / 2, padding, padding * 3 / 2, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setText(position, (TextView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
