/*
 * Holds the sub task input row. The typed title is sent to the listener either by the add button
 * or by the keyboard's done action, and gaining focus is reported separately. The title is passed
 * as typed, so empty or blank text reaches the listener too.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.lorbedor.R;

public class SubTaskAddViewHolder extends RecyclerView.ViewHolder {

    /**
     * The add row of the sub task list: a title was entered, or the input got focus.
     */
    public interface OnAddTaskItemClickListener {
        void onAddTaskItemClick(String title);

        void onInputFocused();
    }

    private final EditText mEtTitle;

    public SubTaskAddViewHolder(ViewGroup parent, final OnAddTaskItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_add, parent, false));
        mEtTitle = (EditText) itemView.findViewById(R.id.et_sub_task_title);
        itemView.findViewById(R.id.tv_add_sub_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddTaskItemClick(mEtTitle.getText().toString());
                }
            }
        });
        mEtTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is handled and consumed by returning true; other actions
                // return false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                    listener.onAddTaskItemClick(mEtTitle.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported; losing focus does nothing.
                if (hasFocus && listener != null) {
                    listener.onInputFocused();
                }
            }
        });
    }

    /**
     * After a successful add the input is emptied and keeps the focus for the next title.
     */
    public void bind(boolean addSuccess) {
        // With false nothing changes, so the typed title stays in the field.
        if (addSuccess) {
            mEtTitle.setText("");
            mEtTitle.requestFocus();
        }
    }
}
