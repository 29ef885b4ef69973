/*
 * Binds one row per CheckItemList. mGroupPosition identifies which check list the row belongs to,
 * and holder.getAdapterPosition gives the item's place within that list; both are passed to every
 * CheckItemClickAction callback. When mCanEdit is false the checkbox is disabled, the name cannot
 * take focus, and the more button is hidden. A name edit is committed only through the keyboard's
 * Done action.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalteza.utils.StringUtil;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.type.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckItemList;

/**
 * Draws the items of one check list: a status box, an editable name and a more button.
 */
public class CheckListItemRvManager extends BaseViewHolderManager<CheckItemList> {

    /**
     * Actions on a single item, addressed by its check list and its place in that list.
     */
    public interface CheckItemClickAction {
        /**
         * isChecked is the checkbox state after the click has toggled it.
         */
        void onCheckBoxClick(int groupPos, int childPos, boolean isChecked);

        void onMoreAction(int groupPos, int childPos);

        void onModifyCheckName(int groupPosition, int childPosition, String newName);

        void showViewMsg(int msgId);

        void onSubItemLongClick(BaseViewHolder viewHolder);
    }

    private final int mGroupPosition;
    private final CheckItemClickAction mCheckItemClickAction;
    private final LinearLayout mRootLayout;
    private final boolean mCanEdit;

    public CheckListItemRvManager(int groupPosition, CheckItemClickAction checkItemClickAction, LinearLayout rootLayout, boolean canEdit) {
        mGroupPosition = groupPosition;
        mCheckItemClickAction = checkItemClickAction;
        mRootLayout = rootLayout;
        mCanEdit = canEdit;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_item;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final CheckItemList data) {
        final CheckBox cbStatus = (CheckBox) holder.itemView.findViewById(R.id.cb_check_item);
        final EditText etName = (EditText) holder.itemView.findViewById(R.id.et_check_item_name);
        View ivMore = holder.itemView.findViewById(R.id.iv_check_item_more);
        // The holder is reused, and its old listeners captured the previous row's data, so they
        // are removed before the new values are set.
        cbStatus.setOnClickListener(null);
        cbStatus.setChecked(data.status);
        cbStatus.setEnabled(mCanEdit);
        etName.setOnEditorActionListener(null);
        etName.setText(data.name);
        etName.setFocusable(mCanEdit);
        etName.setFocusableInTouchMode(mCanEdit);
        ivMore.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        // The listeners are rebuilt on every bind because they capture this row's data and etName,
        // and the item position is read at click time rather than at bind time.
        cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckItemClickAction != null) {
                    mCheckItemClickAction.onCheckBoxClick(mGroupPosition, holder.getAdapterPosition(), cbStatus.isChecked());
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckItemClickAction != null) {
                    mCheckItemClickAction.onMoreAction(mGroupPosition, holder.getAdapterPosition());
                }
            }
        });
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so that they keep their default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                String newName = etName.getText().toString();
                // A blank name produces a warning and the stored name is restored; no rename
                // callback is fired.
                if (StringUtil.isBlank(newName)) {
                    if (mCheckItemClickAction != null) {
                        mCheckItemClickAction.showViewMsg(R.string.add_check_item_warn);
                    }
                    etName.setText(data.name);
                } else if (!TextUtils.equals(newName, data.name) && mCheckItemClickAction != null) {
                    mCheckItemClickAction.onModifyCheckName(mGroupPosition, holder.getAdapterPosition(), newName);
                }
                // Moving focus to the root layout takes it away from the name field once the edit
                // is handled.
                if (mRootLayout != null) {
                    mRootLayout.requestFocus();
                }
                // Returning true consumes the Done action, including in the blank-name case.
                return true;
            }
        });
    }
}
