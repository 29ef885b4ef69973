package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of the transfer centre lists. showType 0 is the plain list; any other value is a selection
 * mode that the host leaves through the fragment's reSet().
 */
public class TransferListAdapter extends ArrayAdapter<String> {
    public int showType;

    public TransferListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
    }
}
