/*
 * Backs a RecyclerView list whose last row can be a footer that loads the next page. The items are
 * kept in this adapter. When showLoadMore is on, getItemCount adds one row and getItemViewType
 * maps that final position to TYPE_FOOT_VIEW, so subclasses only build and bind data rows through
 * createHolder, bindView and getViewType. Attaching to a RecyclerView installs a
 * LoadMoreOnScrollListener that forwards to the click listener's loadMore, plus a data observer
 * that clears the loading flag on each full refresh; detaching removes both. Caller methods switch
 * the footer between progress, retry text and an all-loaded message.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder compares against this value, so a subclass getViewType returning 100
     * would have its rows built as footers.
     */
    public final int TYPE_FOOT_VIEW = 100;
    public Context mContext;
    public LayoutInflater layoutInflater;
    public LoadMoreAdapterItemClickListener itemClickListener;
    protected abstract VH createHolder(ViewGroup parent, int viewType);
    protected abstract void bindView(VH holder, int position);
    private ArrayList<T> dataList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LoadMoreOnScrollListener onScrollListener;
    /**
     * When true, one extra footer row is counted after the data; set through setLoadMoreEnable.
     */
    private boolean showLoadMore = true;
    private NotifyObserver mNotifyObserver;
    /**
     * Null until the footer row is first created, which is why the footer-state methods check it
     * before use.
     */
    public BaseLoadMoreFootViewHolder mFootViewHolder;

    public BaseLoadMoreRecyclerViewAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The scroll callback only forwards to the click listener; the page number is not used
        // here.
        onScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onLoadMore(int currentPage) {
                if (itemClickListener != null) {
                    itemClickListener.loadMore();
                }
            }
        };
        mRecyclerView.addOnScrollListener(onScrollListener);
        onScrollListener.setLoading(false);
        mNotifyObserver = new NotifyObserver();
        // onChanged fires only for notifyDataSetChanged, so setData and the bulk addData calls end
        // a pending load, while notifyItemInserted, notifyItemRemoved and notifyItemChanged do
        // not.
        registerAdapterDataObserver(mNotifyObserver);

        // 数据大于3条允许加载更多
        if (null != dataList) {
            // This must run after the scroll listener exists, since setLoadMoreEnable passes the
            // state on to it. For example, three items set before attach give no footer, while
            // four give one.
            if (dataList.size() <= 3) {
                setLoadMoreEnable(false);//不允许加载更多
            } else {
                setLoadMoreEnable(true);//允许加载更多
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // This removes only this adapter's scroll listener from the RecyclerView.
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
        if (mNotifyObserver != null) {
            unregisterAdapterDataObserver(mNotifyObserver);
        }
        // After a reattach, footer clicks and scroll callbacks stay silent until
        // setOnItemClickListener is called again.
        itemClickListener = null;
        onScrollListener = null;
        mNotifyObserver = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the newest footer holder is kept, and the footer-state methods below act on it.
        if (viewType == TYPE_FOOT_VIEW) {
            mFootViewHolder = getFootViewHolder(parent);
            return mFootViewHolder;
        } else {
            return createHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOT_VIEW) {
            //底部加载更多的view
            mFootViewHolder.getFootViewLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener != null) {
                        mFootViewHolder.showProgress();
                        itemClickListener.footViewClick();
                    }
                }
            });
        } else {
            // A new click and long-click subscription is made on each bind. The position is read
            // at click time, so it reflects moves made since binding.
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(holder, holder.getAdapterPosition());
                    }
                }
            });
            RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemLongClickListener(holder, holder.getAdapterPosition());
                    }
                }
            });
            // This is an unchecked cast, so createHolder must return VH for every non-footer view
            // type.
            bindView((VH) holder, position);
        }
    }


    public void loadMore() {
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list are not
     * seen.
     */
    public void setData(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        dataList.add(data);
        // Notifies only the new last data row; a shown footer sits after it and shifts down by
        // one.
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * 仅设置list，不notify
     */
    public void setDataWithoutNotify(List<T> dataList) {
        // getCount changes at once, so the caller must notify before the next layout.
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    public void addData(List<T> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, Comparator<T> comparable) {
        dataList.addAll(data);
        // Re-sorts the whole list, old items included; a null comparator falls back to natural
        // ordering.
        Collections.sort(dataList, comparable);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, int index) {
        dataList.addAll(index, data);
        notifyDataSetChanged();
    }

    public void addData(T data, int index) {
        dataList.add(index, data);
        notifyDataSetChanged();
    }

    /**
     * Same insertion as addData(T, int), but the targeted notify animates just the new row and
     * skips NotifyObserver.onChanged.
     */
    public void insertData(T data, int index) {
        dataList.add(index,data);
        notifyItemInserted(index);
    }


    public void replaceData(T data, int index) {
        // The size stays the same, so only that row rebinds.
        dataList.remove(index);
        dataList.add(index, data);
        notifyItemChanged(index);
    }

    /**
     * 移动item 顺序
     *
     * @param fromPosition
     * @param toPosition
     */
    public void moveData(int fromPosition, int toPosition) {
        // toPosition indexes the list after removal. For example, moving 0 to 2 in [a,b,c] gives
        // [b,c] and then [b,c,a].
        T data = dataList.remove(fromPosition);
        dataList.add(toPosition, data);

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LoadMoreAdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        // For example, 5 items with the footer on give 6 rows, and position 5 is the footer.
        return showLoadMore ? getCount() + 1 : getCount();
    }

    public int getCount() {
        return dataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (showLoadMore) {
            // Only the final row is the footer, so getViewType is never asked about that position.
            return position == getItemCount() - 1 ? TYPE_FOOT_VIEW : getViewType(position);
        } else {
            return getViewType(position);
        }
    }

    public abstract int getViewType(int position);

    public void destroy() {
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    /**
     * Returns the live list, so edits made through it skip notifications.
     */
    public ArrayList<T> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<T> dataList) {
        // Replaces the list reference without notifying, and later adapter changes write into the
        // caller's list.
        this.dataList = dataList;
    }

    public void delete(T t) {
        // The index is taken before removal so that the removed row can be notified. Matching uses
        // equals, and the first equal item goes.
        int i = dataList.indexOf(t);
        dataList.remove(t);
        notifyItemRemoved(i);
    }

    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new FootViewHolder(layoutInflater.inflate(R.layout.item_footview, parent, false));
    }

    public void setIsLoading(boolean isLoading) {
        // Needs onAttachedToRecyclerView to have run, since the listener field is null before
        // attach and after detach.
        onScrollListener.setLoading(isLoading);
    }

    public void footShowClickText() {
        if (mFootViewHolder != null) {
            mFootViewHolder.showClickText();
        }
    }

    public void showNoData() {
        if (mFootViewHolder != null) {
            // Turns off the footer's taps and shows the all-loaded message in place of the
            // spinner.
            mFootViewHolder.setClickable(false);
            mFootViewHolder.showText("已加载全部数据");
        }
    }

    public T getLastData() {
        return dataList.get(dataList.size() - 1);
    }

    public void showLoading() {
        try {
            if (mFootViewHolder != null) {
                mFootViewHolder.setClickable(true);
                mFootViewHolder.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(boolean hasMore) {
        showLoading();
        // Shows the spinner, then passes hasMore to the scroll listener.
        setCanLoading(hasMore);
    }

    public void setCanLoading(boolean loading) {
        if (onScrollListener != null) {
            // The loading flag is set opposite to the allowed flag: true gives canLoading true and
            // loading false.
            onScrollListener.setCanLoading(loading);
            onScrollListener.setLoading(!loading);
        }
    }

    public void setLoadMoreEnable(boolean isCanLoadMore) {
        // Changes the row count by one without notifying, so the caller must refresh for the
        // footer to appear or vanish.
        this.showLoadMore = isCanLoadMore;
        setCanLoading(showLoadMore);
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public void footShowProgress() {
        if (mFootViewHolder != null) {
            mFootViewHolder.showProgress();
        }
    }

    public void setFootClickable(boolean clickable) {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(clickable);
        }
    }

    class NotifyObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            if (onScrollListener != null) {
                onScrollListener.setLoading(false);
            }
        }
    }

    /**
     * Default footer inflated from item_footview, which must contain ll_foot, progressBar and
     * tvLoad.
     */
    class FootViewHolder extends BaseLoadMoreFootViewHolder {
        private ProgressBar progressBar;
        private TextView tvLoad;
        private LinearLayout ll_foot;

        public FootViewHolder(View itemView) {
            super(itemView);
            ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
        }

        public void setClickable(boolean clickable) {
            ll_foot.setClickable(clickable);
        }

        @Override
        public ViewGroup getFootViewLayout() {
            return ll_foot;
        }

        @Override
        public void setLoadText(String text) {
            tvLoad.setText(text);
        }

        @Override
        public void showProgress() {
            progressBar.setVisibility(View.VISIBLE);
            tvLoad.setText(mContext.getString(R.string.loading));

        }

        @Override
        public void showClickText() {
            progressBar.setVisibility(View.GONE);
            tvLoad.setText(mContext.getString(R.string.reload));
        }

        @Override
        public void showText(String text) {
            // Hides the spinner so that only the given message shows.
            progressBar.setVisibility(View.GONE);
            setLoadText(text);
        }
    }

}
