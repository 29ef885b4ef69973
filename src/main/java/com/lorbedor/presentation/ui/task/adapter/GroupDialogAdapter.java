/*
 * A BaseAdapter over the group list it is given. getView reuses convertView and inflates a row
 * only when none is supplied, then sets the group name and shows the check mark according to
 * isSelected. checkIfNothingSelected scans the same list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import java.util.List;

/**
 * The joined groups in the visibility dialog, each with a check mark when selected.
 */
public class GroupDialogAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Group> mGroups;

    public GroupDialogAdapter(Context context, List<Group> groups) {
        mContext = context;
        mGroups = groups;
    }

    /**
     * This returns true for an empty list. It needs a non-null list, even though getCount also
     * accepts null.
     */
    public boolean checkIfNothingSelected() {
        for (Group group : mGroups) {
            if (group.isSelected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public Group getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_dialog, parent, false);
        }
        Group group = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.groupName);
        // INVISIBLE keeps the mark's space in the layout, so the row's layout stays the same when
        // selection changes.
        convertView.findViewById(R.id.iv_selected).setVisibility(group.isSelected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
