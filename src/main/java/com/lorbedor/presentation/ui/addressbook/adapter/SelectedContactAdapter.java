/*
 * Shows each picked Contact as a single avatar, choosing one of two holders per row. Rows whose
 * contact has a role id but no avatar get a RoleOnlyAvatarViewHolder, and all others get a
 * ContactOnlyAvatarViewHolder; both inflate the same layout. Taps from either kind reach one
 * OnContactOnlyAvatarClickListener, so the caller handles contacts and roles in one place.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactOnlyAvatarViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleOnlyAvatarViewHolder;

import java.util.List;

/**
 * Avatars of the contacts (and roles) picked so far; a tap on one removes it.
 */
public class SelectedContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_ROLE = 1;

    private final LayoutInflater mInflater;
    private final List<Contact> mSelectedContactList;
    private OnContactOnlyAvatarClickListener mContactOnlyAvatarClickListener;

    public SelectedContactAdapter(Context context, List<Contact> selectedContactList) {
        mInflater = LayoutInflater.from(context);
        mSelectedContactList = selectedContactList;
    }

    public void setContactOnlyAvatarClickListener(OnContactOnlyAvatarClickListener contactOnlyAvatarClickListener) {
        mContactOnlyAvatarClickListener = contactOnlyAvatarClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Contact contact = mSelectedContactList.get(position);
        // A row is a role only when roleId is non-empty and avatar is null or empty. roleId "r1"
        // with no avatar is a role; the same roleId with an avatar, or an empty roleId, is a
        // contact.
        return !TextUtils.isEmpty(contact.roleId) && TextUtils.isEmpty(contact.avatar) ? TYPE_ROLE : TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ROLE) {
            return new RoleOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
        }
        return new ContactOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contact contact = mSelectedContactList.get(position);
        if (holder instanceof RoleOnlyAvatarViewHolder) {
            RoleOnlyAvatarViewHolder roleHolder = (RoleOnlyAvatarViewHolder) holder;
            // The role callback is adapted onto the contact listener, and the field is read at tap
            // time, so a listener set later is used and a missing one is skipped.
            roleHolder.setClickListener(new OnRoleOnlyAvatarClickListener() {
                @Override
                public void onRoleClick(Contact role, int position) {
                    if (mContactOnlyAvatarClickListener != null) {
                        mContactOnlyAvatarClickListener.onContactClick(role, position);
                    }
                }
            });
            roleHolder.bind(contact);
        } else {
            ContactOnlyAvatarViewHolder contactHolder = (ContactOnlyAvatarViewHolder) holder;
            // The listener is handed over directly, so a null field reaches the holder as null;
            // what happens then is up to the holder.
            contactHolder.setClickListener(mContactOnlyAvatarClickListener);
            contactHolder.bind(contact);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mSelectedContactList == null ? 0 : mSelectedContactList.size();
    }
}
