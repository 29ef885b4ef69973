/*
 * Shows five lists of APIEntity as one RecyclerView list in a fixed order: API, API socket, host,
 * HR API, check API, with a header row before each section. Positions are computed from the
 * current list sizes: getItemCount adds one row per header, getItemViewType finds the section a
 * position falls in, and getItem maps it back to an index in that section's list. Header rows get
 * an ApiHeaderViewHolder with the add listener and the section's view type, and item rows get an
 * ApiViewHolder bound to their entity.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types 0–4 and item types 5–9 follow the section order; onCreateViewHolder relies on
     * this grouping to pick the holder class.
     */
    public static final int TYPE_API_HEADER = 0;
    public static final int TYPE_API_SOCKET_HEADER = 1;
    public static final int TYPE_HOST_HEADER = 2;
    public static final int TYPE_HR_API_HEADER = 3;
    public static final int TYPE_CHECK_API_HEADER = 4;
    public static final int TYPE_API = 5;
    public static final int TYPE_API_SOCKET = 6;
    public static final int TYPE_HOST = 7;
    public static final int TYPE_HR_API = 8;
    public static final int TYPE_CHECK_API = 9;

    /**
     * The lists start empty so counting works before setData, and every header shows even when its
     * section has no items.
     */
    private List<APIEntity> mApiList = new ArrayList<>();
    private List<APIEntity> mApiSocketList = new ArrayList<>();
    private List<APIEntity> mHostList = new ArrayList<>();
    private List<APIEntity> mHrApiList = new ArrayList<>();
    private List<APIEntity> mCheckApiList = new ArrayList<>();
    private ApiViewHolder.ActionListener mActionListener;
    private ApiHeaderViewHolder.ActionListener mAddClickListener;

    /**
     * Listeners are handed to holders when the holders are created, so set them before the list is
     * first laid out; a later change does not reach existing holders.
     */
    public void setActionListener(ApiViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setAddClickListener(ApiHeaderViewHolder.ActionListener listener) {
        mAddClickListener = listener;
    }

    /**
     * Keeps the given lists rather than copying them. None may be null, since getItemCount reads
     * every size.
     */
    public void setData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList) {
        mApiList = apiList;
        mApiSocketList = apiSocketList;
        mHostList = hostList;
        mHrApiList = hrApiList;
        mCheckApiList = checkApiList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_API_HEADER:
            case TYPE_API_SOCKET_HEADER:
            case TYPE_HOST_HEADER:
            case TYPE_HR_API_HEADER:
            case TYPE_CHECK_API_HEADER:
                holder = new ApiHeaderViewHolder(parent, viewType, mAddClickListener);
                break;
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
                holder = new ApiViewHolder(parent, mActionListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have nothing to bind; only item rows take an entity.
        switch (getItemViewType(position)) {
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
                if (holder instanceof ApiViewHolder) {
                    ((ApiViewHolder) holder).bind(getItem(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // All five headers are counted, so an adapter with every list empty still has five rows.
        return 5 + mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + mCheckApiList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each header sits just after the items of all earlier sections plus one row per earlier
        // header. With sizes 2, 1, 0, 1, 1 the rows are: position 0 API header, 1–2 API, 3 socket
        // header, 4 socket, 5 host header (empty section), 6 HR header, 7 HR item, 8 check header,
        // 9 check item, giving 10 rows in total.
        return position == 0 ? TYPE_API_HEADER :
                position < mApiList.size() + 1 ? TYPE_API :
                        position == mApiList.size() + 1 ? TYPE_API_SOCKET_HEADER :
                                position < mApiList.size() + mApiSocketList.size() + 2 ? TYPE_API_SOCKET :
                                        position == mApiList.size() + mApiSocketList.size() + 2 ? TYPE_HOST_HEADER :
                                                position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3 ? TYPE_HOST :
                                                        position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3 ? TYPE_HR_API_HEADER :
                                                                position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + 4 ? TYPE_HR_API :
                                                                        position == mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + 4 ? TYPE_CHECK_API_HEADER :
                                                                                TYPE_CHECK_API;
    }

    /**
     * Uses the same boundaries as getItemViewType and subtracts the number of earlier rows from
     * the position; header positions give null. With sizes 2, 1, 0, 1, 1, position 7 gives HR
     * index 7 − 2 − 1 − 0 − 4 = 0.
     */
    public APIEntity getItem(int position) {
        APIEntity entity = null;
        if (position == 0) {
            entity = null;
        } else if (position < mApiList.size() + 1) {
            entity = mApiList.get(position - 1);
        } else if (position == mApiList.size() + 1) {
            entity =  null;
        } else if (position < mApiList.size() + mApiSocketList.size() + 2) {
            entity = mApiSocketList.get(position - mApiList.size() - 2);
        } else if (position == mApiList.size() + mApiSocketList.size() + 2) {
            entity =  null;
        } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
            entity = mHostList.get(position - mApiList.size() - mApiSocketList.size() - 3);
        } else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3) {
            entity =  null;
        } else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + 4) {
            entity = mHrApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - 4);
        } else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + mCheckApiList.size() + 5) {
            entity =  null;
        } else {
            // Check items are offset by all four earlier lists plus five headers: position 9 in
            // that example gives index 9 − 4 − 5 = 0.
            entity = mCheckApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - mHrApiList.size() - 5);
        }
        return entity;
    }
}
