// Stand-in for freelib MultiItem (not served here): a RecyclerView adapter for several item types and dragging items between nested lists, only the members lorbedor calls.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
