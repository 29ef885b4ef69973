/*
 * Backs a RecyclerView list of search results of one kind, fixed at construction by an int type
 * code from 1 to 5. The code picks both the view holder class in onCreateViewHolder and the cast
 * applied to each item in onBindViewHolder. Items are held untyped in one list, which setData
 * replaces and addData extends, each followed by a full notifyDataSetChanged. For type 1 only, an
 * extra row after the last data item shows a sync tip when showSyncAddressBook is true.
 * getItemCount, getItemViewType and both holder methods must agree on that trailing position.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchSingleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType: TYPE_DATA for rows backed by mData,
     * TYPE_SYNC_ADDRESSBOOK for the trailing tip row of type 1.
     */
    private static final int TYPE_DATA = 0;
    public static final int TYPE_SYNC_ADDRESSBOOK = 1;
    // data type
    private final int mType;

    private ActionListener mActionListener;

    /**
     * Raw list whose element class depends on mType and must match the casts in onBindViewHolder,
     * for example Contact when mType is 1.
     */
    private final List mData = new ArrayList();

    /**
     * Read only by getItemCount; changing it, through the setter or directly, calls no notify
     * method, so the list shows the change only on its next refresh.
     */
    public boolean showSyncAddressBook = true;

    public SearchSingleTypeAdapter(int type) {
        this.mType = type;
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public void setShowSyncAddressBook(boolean showSyncAddressBook) {
        this.showSyncAddressBook = showSyncAddressBook;
    }

    /**
     * Copies the given elements into mData, so later changes to the caller's list do not reach the
     * adapter; a null list makes addAll throw NullPointerException after mData is already cleared.
     */
    public void setData(List data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so for type 1 the sync tip row moves down to stay last.
     */
    public void addData(List data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (mType) {
            case 1:
                // Within type 1 the view type decides between the tip holder and the contact
                // holder; the other types use one holder for every row.
                holder = viewType == TYPE_SYNC_ADDRESSBOOK
                        ? new SyncTipViewHolder(parent, mActionListener)
                        : new SearchAddressBookViewHolder(parent, mActionListener);
                break;
            case 2:
                holder = new SearchGroupViewHolder(parent, mActionListener);
                break;
            case 3:
                holder = new SearchPostViewHolder(parent, mActionListener);
                break;
            case 4:
                holder = new SearchTaskViewHolder(parent, mActionListener);
                break;
            case 5:
                holder = new SearchKCViewHolder(parent, mActionListener);
                break;
        }
        return holder;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mType) {
            case 1:
                // The tip row sits at position mData.size(), so getItem there would be out of
                // range; this check skips binding it.
                if (getItemViewType(position) == TYPE_DATA)
                    ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position));
                break;
            case 2:
                ((SearchGroupViewHolder) holder).bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position));
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position));
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position));

                break;
            case 5:
                ((SearchKCViewHolder) holder).bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: type 1 with 3 contacts and the flag true gives 4 rows, positions 0 to 2 for
        // contacts and 3 for the tip.
        return mType == 1 && showSyncAddressBook ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the flag is false the count equals mData.size(), so no position ever reaches it and
        // every row is TYPE_DATA.
        return mType == 1 && position == mData.size()
                ? TYPE_SYNC_ADDRESSBOOK : TYPE_DATA;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) mData.get(position);
    }
}
