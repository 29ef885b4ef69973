/*
 * Lays out one RecyclerView as a flat sequence: a single header row at position 0, then one row
 * per company, per group and per contact, in that order. getItemViewType and onBindViewHolder both
 * turn an adapter position into a list index by subtracting the header and the lengths of the
 * earlier lists, so the two must stay in step. Click listeners live on the adapter and are pushed
 * into holders at creation and again at each bind, so a listener set after a holder exists still
 * reaches it on its next bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.List;

/**
 * Address book home list: the header entries, then companies, groups and common contacts. The
 * lists are the caller's own instances; the caller notifies after changing them.
 */
public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; onCreateViewHolder maps them to holders, while onBindViewHolder recognises a
     * holder by its class rather than by these ids.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMPANY = 1;
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_CONTACT = 3;

    private final LayoutInflater mInflater;
    private final List<Company> mCompanyList;
    private final List<Contact> mContactList;
    private final List<Group> mGroupList;
    /**
     * Passed on to the header holder; in group rows, a value above 0 allows the selection tick to
     * show.
     */
    private final int mSelectMode;
    private final int mSelectType;
    private boolean mHasNewFriend;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private OnContactItemClickListener mOnContactItemClickListener;

    public AddressBookAdapter(Context context, List<Company> companyList, List<Contact> contactList,
                              List<Group> groupList, int selectMode, int selectType) {
        mInflater = LayoutInflater.from(context);
        mCompanyList = companyList;
        mContactList = contactList;
        mGroupList = groupList;
        mSelectMode = selectMode;
        mSelectType = selectType;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    public void setHasNewFriend(boolean hasNewFriend) {
        mHasNewFriend = hasNewFriend;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case with 2 companies, 3 groups and 4 contacts: position 0 is the header, 1-2 are
        // companies, 3-5 groups and 6-9 contacts. Position 4 becomes 3 after the header, is not
        // below 2, becomes 1 after the companies and is below 3, so it is a group.
        if (position == 0) {
            return TYPE_HEADER;
        }
        position--;
        if (position < mCompanyList.size()) {
            return TYPE_COMPANY;
        }
        position -= mCompanyList.size();
        if (position < mGroupList.size()) {
            return TYPE_GROUP;
        }
        return TYPE_CONTACT;
    }

    @Override
    public int getItemCount() {
        // The 1 is the header, which is always present, so an empty address book still has one
        // row. All three lists must be non-null because size() is called on each.
        return 1 + mCompanyList.size() + mGroupList.size() + mContactList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                AddressBookHeaderViewHolder header = new AddressBookHeaderViewHolder(
                        mInflater.inflate(R.layout.item_address_book_header, parent, false), mSelectMode, mSelectType);
                // Set here and again in onBindViewHolder, because the listener field may change
                // after this holder was created.
                header.setOnHeaderClickListener(mOnHeaderClickListener);
                return header;
            case TYPE_COMPANY:
                CompanyViewHolder company = new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), false);
                company.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
                return company;
            case TYPE_GROUP:
                return new GroupViewHolder(mInflater.inflate(R.layout.item_address_book_group, parent, false));
            default:
                ContactViewHolder contact = new ContactViewHolder(mInflater.inflate(R.layout.item_contact, parent, false));
                contact.setOnContactItemClickListener(mOnContactItemClickListener);
                return contact;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressBookHeaderViewHolder) {
            AddressBookHeaderViewHolder header = (AddressBookHeaderViewHolder) holder;
            header.setOnHeaderClickListener(mOnHeaderClickListener);
            header.bind(mHasNewFriend);
            return;
        }
        // Same arithmetic as getItemViewType: with 2 companies and 3 groups, position 7 gives
        // index 6, then 4 after the companies, then 1 after the groups, so contact 1 is bound.
        int index = position - 1;
        if (holder instanceof CompanyViewHolder) {
            CompanyViewHolder company = (CompanyViewHolder) holder;
            company.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
            company.bind(mCompanyList.get(index));
            // Hides the divider on the last company row only: with 2 companies, index 0 shows it
            // and index 1 does not.
            company.showDivider(index < mCompanyList.size() - 1);
            return;
        }
        index -= mCompanyList.size();
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind(mGroupList.get(index));
            return;
        }
        index -= mGroupList.size();
        // Any holder that is not a header, company or group is cast as a contact, matching the
        // default branch of onCreateViewHolder.
        ContactViewHolder contact = (ContactViewHolder) holder;
        contact.setOnContactItemClickListener(mOnContactItemClickListener);
        contact.bind(mContactList.get(index));
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvGroupName;
        private final ImageView mIvSelectTick;

        GroupViewHolder(View itemView) {
            super(itemView);
            mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            mIvSelectTick = (ImageView) itemView.findViewById(R.id.iv_group_select_tick);
        }

        void bind(final Group group) {
            mTvGroupName.setText(group.groupName);
            // The tick needs both a positive select mode and a selected group; otherwise it is
            // GONE, so a recycled row never keeps an old tick.
            mIvSelectTick.setVisibility(mSelectMode > 0 && group.isSelected ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGroupItemClickListener != null) {
                        // getLayoutPosition is the adapter-wide position, counting the header and
                        // companies, not the index in mGroupList. The group passed is the one
                        // captured at bind time.
                        mOnGroupItemClickListener.onGroupItemClick(getLayoutPosition(), group);
                    }
                }
            });
        }
    }
}
