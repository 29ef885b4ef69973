/*
 * Shows one contact row in an expandable address-book list, filling an avatar, name, company,
 * profession or role label and a selection tick from either a Contact or a TaskWorkingMember. The
 * constructor binds the views with ButterKnife. Either bind overload then writes the data and
 * subscribes item clicks that forward the row position and item to the listener set through
 * setOnContactItemClickListener. That listener is read when a click happens, so it may be set
 * before or after bind. The initial-letter header is driven separately through showTvInitial and
 * setInitialChar.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class ContactViewHolder extends ChildViewHolder {

    /**
     * These fields are filled by ButterKnife.bind in the constructor and must not be private,
     * because the binder in this package assigns them directly.
     */
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.iv_select_tick)
    ImageView mIvSelectTick;

    private OnContactItemClickListener mOnContactItemClickListener;
    private Context mContext;

    public void showTvInitial(boolean isShow) {
        if (isShow) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initial) {
        mTvInitial.setText(initial);
    }

    public ContactViewHolder(final View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        ButterKnife.bind(this, itemView);
    }

    public void bind(final Contact contact) {

        // Every bind makes a new click subscription that captures the contact passed to this call.
        // getLayoutPosition is read at click time, so it reflects the row's current position.
        // Shielded contacts never reach the listener.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null && !contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });

        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        } else {
            // Built-in entries without an avatar are recognised by their fixed ids
            switch (contact.contactId) {
                case "2":
                    mIvAvatar.setImageResource(R.drawable.ic_contact_invite_superior);
                    break;
                case "4":
                    mIvAvatar.setImageResource(R.drawable.ic_contact_invite_last_superior);
                    break;
                case "5":
                    mIvAvatar.setImageResource(R.drawable.ic_apply_create_user);
                    break;
                case "":
                    mIvAvatar.setImageResource(R.drawable.default_avatar);
                    break;
                // Any other id leaves the avatar's current image untouched, and the switch needs
                // contactId to be non-null.
                default:
                    break;
            }
        }
        mTvName.setText(contact.fullName);

        // A contact whose id equals the user_undefined_id string gets blank company and
        // profession. Other contacts fall back from the project value to the general value to a
        // placeholder. For example, an empty projectCompanyName with companyName "X" shows "X",
        // and both empty shows lorbedor_friends.
        if (mContext.getResources().getString(R.string.user_undefined_id).equals(contact.contactId)) {
            mTvCompany.setText("");
            mTvProfession.setText("");
        } else {
            if (!TextUtils.isEmpty(contact.projectCompanyName)) {
                mTvCompany.setText(contact.projectCompanyName);
            } else if (!TextUtils.isEmpty(contact.companyName)) {
                mTvCompany.setText(contact.companyName);
            } else {
                mTvCompany.setText(R.string.lorbedor_friends);
            }

            if (!TextUtils.isEmpty(contact.projectProfession)) {
                mTvProfession.setText(contact.projectProfession);
            } else if (!TextUtils.isEmpty(contact.profession)) {
                mTvProfession.setText(contact.profession);
            } else {
                mTvProfession.setText(R.string.not_filled);
            }
        }

        mTvCompany.requestLayout();

        // isSelected wins over isShield: a selected shielded contact shows the normal tick and an
        // unselected shielded one shows the gray tick. A contact that is neither hides the tick.
        if (contact.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg);
        } else if (contact.isShield) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg_gray);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }

        // A non-empty roleId makes this a role row, where the role name replaces company and
        // profession. Their texts were still set above and reappear once a later bind has no
        // roleId.
        if (!TextUtils.isEmpty(contact.roleId)) {
            mTvRoleName.setText(contact.roleName);
            mTvRoleName.setVisibility(View.VISIBLE);
            mTvProfession.setVisibility(View.GONE);
            mTvCompany.setVisibility(View.GONE);
        } else {
            mTvRoleName.setVisibility(View.GONE);
            mTvProfession.setVisibility(View.VISIBLE);
            mTvCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Task member rows set their texts with no fallbacks and always load the avatar through
     * ImageLoader with ic_default as placeholder. The tick, role label and initial visibility stay
     * as earlier binds or the layout left them.
     */
    public void bind(final TaskWorkingMember contact) {

        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null && !contact.isShield) {
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
                }
            }
        });

        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);

        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvProfession.setText(contact.profession);

        mTvCompany.requestLayout();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
