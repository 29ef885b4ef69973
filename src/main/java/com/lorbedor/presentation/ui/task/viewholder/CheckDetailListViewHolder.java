/*
 * Shows one checklist as a list row: an editable title, a checked count with a percentage bar, a
 * nested list of its items, and an input for adding a new item. bind copies the CheckDetailList
 * state into the views and builds a new nested adapter each time. It also wires listeners that
 * report user actions through ClickAction, using the row's layout position at the moment of the
 * event. Focus drives much of the behaviour: focusing the title swaps the expand arrow for the
 * more button, and losing focus submits a changed name. Clicks and long clicks on single items go
 * to the separate CheckItemClickAction.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class CheckDetailListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.et_check_list_name)
    EditText mEtCheckListName;
    @BindView(R.id.tab_shadow)
    View mTabShadow;

    /**
     * Taken from the parent, so it is the context the nested LinearLayoutManager is built with on
     * every bind.
     */
    private final Context mContext;
    @BindView(R.id.rl_expend)
    RelativeLayout mRlExpend;
    @BindView(R.id.pb_check_list)
    ProgressBar mPbCheckList;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_new_check_item)
    EditText mEtNewCheckItem;
    @BindView(R.id.ll_new_check_item)
    LinearLayout mLlNewCheckItem;
    /**
     * Receives every row-level event and is called without a null check, so the constructor must
     * be given a non-null instance.
     */
    private final ClickAction mClickAction;
    @BindView(R.id.ll_right_action)
    LinearLayout mLlRightAction;
    @BindView(R.id.tv_check_list_item_num)
    TextView mTvCheckListItemNum;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.ll_check_detail_root)
    LinearLayout mLlCheckDetailRoot;

    /**
     * May be null; the long-click handler checks for that before forwarding.
     */
    private final CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Fixed for the holder's lifetime, and read on every bind to decide title focusability and
     * whether the new-item row appears.
     */
    private final boolean mCanEdit;

    public CheckDetailListViewHolder(ViewGroup viewGroup, ClickAction clickAction, CheckListItemRvManager.CheckItemClickAction checkItemClickAction, boolean canEdit) {
        // attachToRoot is false because the RecyclerView attaches row views itself; the parent is
        // passed only so the layout params resolve.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_check_detail_list, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        mClickAction = clickAction;
        mCheckItemClickAction = checkItemClickAction;
        mCanEdit = canEdit;
    }

    public void bind(final CheckDetailList checkDetailList) {
        mEtCheckListName.setText(checkDetailList.name);
        String checkedNum = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(checkedNum);
        // The same progress value feeds the label and the bar, e.g. 40 gives "40%" and a bar at
        // 40.
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());
        // Items are capped at 100 here, but the later check that also reads mCanEdit sets the
        // final visibility of this row.
        if (checkDetailList.items.size() >= 100) {
            mLlNewCheckItem.setVisibility(View.GONE);
        } else {
            mLlNewCheckItem.setVisibility(View.VISIBLE);
        }

        // A just-created checklist and a just-added item both move focus into the new-item field,
        // so the user can keep typing entries. Otherwise the root layout takes focus, so neither
        // EditText keeps focus from an earlier bind.
        if (checkDetailList.isNewCheckDetail) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else if (checkDetailList.isAddItemSuccess) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else {
            mLlCheckDetailRoot.requestFocus();
        }

        // When isExpend is true the content is hidden and the new-item field loses focus, so no
        // focus stays inside the hidden section; drop_down2 marks this state.
        if (checkDetailList.isExpend) {
            mLlContent.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
            mEtNewCheckItem.clearFocus();
        } else {
            mLlContent.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        }

        // The new-item row shows only if the holder is editable and the list has under 100 items,
        // e.g. 99 items gives VISIBLE and 100 gives GONE.
        mLlNewCheckItem.setVisibility(mCanEdit && checkDetailList.items.size() < 100 ? View.VISIBLE : View.GONE);
        // When not editable the title can never take focus, so its focus listener never submits a
        // rename.
        mEtCheckListName.setFocusable(mCanEdit);
        mEtCheckListName.setFocusableInTouchMode(mCanEdit);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every bind, so a recycled holder never shows an earlier
        // checklist's items. The row position passed to CheckListItemRvManager is captured at bind
        // time.
        final BaseItemAdapter mAdapter = new BaseItemAdapter();
        mAdapter.register(CheckItemList.class, new CheckListItemRvManager(getLayoutPosition(), mCheckItemClickAction, mLlCheckDetailRoot, mCanEdit));
        mAdapter.setDataItems(checkDetailList.items);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener(){
            @Override
            protected void onItemLongClick(BaseViewHolder viewHolder) {
                if(mCheckItemClickAction != null)
                    mCheckItemClickAction.onSubItemLongClick(viewHolder);
            }
        });

        // Tapping the new-item row shows the keyboard at once, unlike the delayed showKeyBoard
        // used during bind.
        RxViewUtil.clicks(mLlNewCheckItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtNewCheckItem.requestFocus();
                KeyBoardUtils.showKeyboard(mEtNewCheckItem);
            }
        });
        // The holder does not flip isExpend itself; it only reports the position, and the new
        // state appears when the row is bound again.
        RxViewUtil.clicks(mIvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mClickAction.onExpendClick(getLayoutPosition());
            }
        });
        mEtNewCheckItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter both count as submit. If StringUtil.isBlank reports the text
                // blank, the keyboard is hidden and a warning is shown; otherwise the text is
                // passed on, e.g. "Buy milk" gives onAddCheckItemClick(position, "Buy milk"). In
                // both cases the field is cleared and unfocused, and returning true consumes the
                // key.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if (StringUtil.isBlank(mEtNewCheckItem.getText().toString())) {
                        KeyBoardUtils.hideKeyboard(mEtNewCheckItem);
                        mClickAction.showViewMsg(R.string.add_check_item_warn);
                    } else if (!TextUtils.isEmpty(mEtNewCheckItem.getText().toString())) {
                        mClickAction.onAddCheckItemClick(getLayoutPosition(), mEtNewCheckItem.getText().toString());
                    }
                    mEtNewCheckItem.setText("");
                    mEtNewCheckItem.clearFocus();
                    return true;
                }

                return false;
            }
        });

        mEtNewCheckItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Clearing the flag on focus loss stops later binds from refocusing the field
                    // and reopening the keyboard for a checklist that is no longer new.
                    checkDetailList.isNewCheckDetail = false;
                }
            }
        });
        mEtCheckListName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the title is being edited the more button replaces the expand arrow.
                mIvExpend.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                mIvMore.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    // On losing focus, a title that trims to length 0 is reset to the stored name
                    // with a warning. A non-empty title is submitted only if it differs from
                    // checkDetailList.name, so unchanged titles cause no update call.
                    if (0 == mEtCheckListName.getText().toString().trim().length()) {
                        mEtCheckListName.setText(checkDetailList.name);
                        mClickAction.showViewMsg(R.string.add_check_detail_warn);
                    } else if (!TextUtils.isEmpty(mEtCheckListName.getText().toString())) {
                        // 名称有变化时才提交修改
                        if(!mEtCheckListName.getText().toString().equals(checkDetailList.name))
                            mClickAction.updateCheckName(mEtCheckListName.getText().toString(), getLayoutPosition());
                    } else {
                        mEtCheckListName.setText(checkDetailList.name);
                    }
                }
            }
        });

        //checklist输入完目录后点击enter收起键盘，根布局获得焦点
        mEtCheckListName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter hides the keyboard and moves focus to the root layout. That focus
                // change runs the title's focus-loss check above, which validates and submits the
                // name.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    //收起软键盘
                    InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtCheckListName.getWindowToken(), 0);
                    mLlCheckDetailRoot.requestFocus();
                    return true;
                }
                return false;
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The more button is only visible while the title has focus, so this fires only
                // during title editing.
                mClickAction.onCheckDetailMoreClick(getLayoutPosition());
            }
        });
    }

    private void showKeyBoard(final EditText etNewCheckItem) {
        // The keyboard request is posted 200 ms later instead of running inside bind.
        etNewCheckItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(etNewCheckItem);
            }
        }, 200);
    }

    /**
     * Every position argument is the holder's layout position read when the event fires.
     */
    public interface ClickAction {

        void updateCheckName(String newName, int position);

        void onAddCheckItemClick(int position, String newItem);

        void onExpendClick(int position);

        void onCheckDetailMoreClick(int position);

        void showViewMsg(int resource);
    }
}
