/*
 * Header row for the address book list, showing up to four entry rows and a red dot for new
 * contacts. The constructor picks which rows are visible from selectMode and selectType. It then
 * wires clicks on each row to an OnHeaderClickListener that is set later. bind only toggles the
 * red dot.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddressBookHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_new_contact)
    LinearLayout mLlNewContact;
    @BindView(R.id.ll_my_contact)
    LinearLayout mLlMyContact;
    @BindView(R.id.ll_my_group)
    LinearLayout mLlMyGroup;
    @BindView(R.id.ll_app)
    LinearLayout mLlApp;
    @BindView(R.id.iv_new_contact_red_point)
    ImageView mIvNewContactRedPoint;
    @BindView(R.id.tv_my_contact)
    TextView mTvMyContact;

    /**
     * Used only to read string resources for the contact row label.
     */
    private Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;

    public AddressBookHeaderViewHolder(View itemView, int selectMode, int selectType) {
        super(itemView);
        // Fields must be bound here, before any visibility or text is set below.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        // Select modes 1 and 2 show only friends, 3 only groups
        if (selectMode == 1
                || selectMode == 2) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.GONE);
            mLlApp.setVisibility(View.GONE);
            mTvMyContact.setText(mContext.getString(R.string.lorbedor_friends));
        } else if (selectMode == 3) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.GONE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.GONE);
        } else {
            // Any other mode shows all four rows and labels the contact row with the contact
            // string.
            mLlNewContact.setVisibility(View.VISIBLE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.VISIBLE);
            mTvMyContact.setText(mContext.getString(R.string.contact));
        }

        // Checked after the mode branch so it overrides it. For example, selectMode 1 with
        // selectType 4 leaves all four rows hidden.
        if (selectType == 4) {
            mLlMyContact.setVisibility(View.GONE);
        }

        // The listener is read at click time, so setOnHeaderClickListener may be called after
        // construction. Until then, clicks do nothing.
        RxViewUtil.clicks(mLlNewContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onNewContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyGroupClick();
                }
            }
        });
        RxViewUtil.clicks(mLlApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onAppClick();
                }
            }
        });
    }

    /**
     * True shows the red dot beside the new contact row, and false removes it from the layout.
     */
    public void bind(boolean isShow) {
        mIvNewContactRedPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }
}
