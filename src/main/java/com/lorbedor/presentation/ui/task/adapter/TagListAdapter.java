/*
 * Shows a check box for each tag and keeps mSelected in step with the boxes: checking adds the tag
 * once, unchecking removes it, and each change is reported to the optional listener. Selection is
 * tested with contains, so it depends on how TaskTagVM defines equals. setTags and setSelected
 * each copy the given list and redraw, and getSelected returns the live selection list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import java.util.ArrayList;
import java.util.List;

/**
 * Task tags with a check box each; a tag counts as selected when an equal tag is in the selected
 * list.
 */
public class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told when a tag is checked or unchecked.
     */
    public interface OnTagCheckedListener {
        void onTagChecked(TaskTagVM tag, boolean checked);
    }

    private final List<TaskTagVM> mTags = new ArrayList<>();
    /**
     * Kept separate from mTags, so selected tags need not be among the tags shown.
     */
    private final List<TaskTagVM> mSelected = new ArrayList<>();
    private final OnTagCheckedListener mListener;

    public TagListAdapter(OnTagCheckedListener listener) {
        mListener = listener;
    }

    public void setTags(List<TaskTagVM> tags) {
        mTags.clear();
        if (tags != null) {
            mTags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    public void setSelected(List<TaskTagVM> selected) {
        mSelected.clear();
        if (selected != null) {
            mSelected.addAll(selected);
        }
        notifyDataSetChanged();
    }

    public List<TaskTagVM> getSelected() {
        return mSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TaskTagVM tag = mTags.get(position);
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_tag_name);
        View vColor = holder.itemView.findViewById(R.id.v_tag_color);
        final CheckBox cbSelected = (CheckBox) holder.itemView.findViewById(R.id.cb_selected);
        tvName.setText(tag.getTagName());
        // The color swatch shows only for color tags, and its background is set only in that case
        // because a hidden swatch needs none.
        vColor.setVisibility(tag.isColorTag() ? View.VISIBLE : View.GONE);
        if (tag.isColorTag()) {
            vColor.setBackgroundColor(tag.getTagColor());
        }
        // Removes the listener left on this recycled box first, so that setChecked below does not
        // fire it and change the selection of the tag the view showed before.
        cbSelected.setOnCheckedChangeListener(null);
        cbSelected.setChecked(mSelected.contains(tag));
        cbSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Prevents the same tag from being added twice when its box is checked again.
                    if (!mSelected.contains(tag)) {
                        mSelected.add(tag);
                    }
                } else {
                    // List.remove drops the first equal tag and does nothing when none is present.
                    mSelected.remove(tag);
                }
                if (mListener != null) {
                    mListener.onTagChecked(tag, isChecked);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row flips the box, which runs the checked listener set
                // above.
                cbSelected.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }
}
