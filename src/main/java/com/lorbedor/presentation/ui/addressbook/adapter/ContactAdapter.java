/*
 * Binds each Contact of the caller's list to a ContactViewHolder. When initials are on, it puts
 * the uppercase initial above the first contact of each run of equal initials. It also supplies
 * the fast scroller's bubble text, which is the initial of the contact at the scrolled position.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

/**
 * Contacts in the caller's list, with an initial-letter header on the first row of each letter
 * when isShowInitial is set.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    private final LayoutInflater mInflater;
    private final List<Contact> mContactList;
    private final boolean mIsShowInitial;
    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactAdapter(Context context, List<Contact> contactList, boolean isShowInitial) {
        mInflater = LayoutInflater.from(context);
        mContactList = contactList;
        mIsShowInitial = isShowInitial;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(mInflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = mContactList.get(position);
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        holder.bind(contact);
        // Compares only with the previous row, so the list must be sorted by initial to get one
        // header per letter. Initials A, A, B show headers at rows 0 and 2.
        boolean showInitial = mIsShowInitial && (position == 0
                || !contact.getInitialUpperCase().equals(mContactList.get(position - 1).getInitialUpperCase()));
        // Called on every bind, with false too, so a recycled holder drops a header it showed for
        // an earlier contact.
        holder.showTvInitial(showInitial);
        if (showInitial) {
            holder.setInitialChar(contact.getInitialUpperCase());
        }
    }

    @Override
    public int getItemCount() {
        return mContactList == null ? 0 : mContactList.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside 0 to getItemCount()-1 give an empty string instead of throwing.
        if (pos >= 0 && pos < getItemCount()) {
            return mContactList.get(pos).getInitialUpperCase();
        }
        return "";
    }
}
