/*
 * Shows a paged list in a RecyclerView, fetching pages through a BaseLoadMorePresenter and
 * appending them to mList, which the adapter shares. Loads start from initData when lazy loading
 * is off, from the first time the fragment becomes visible when it is on, from scrolling to the
 * end while more pages exist, and from swipe-to-refresh. The flags mIsLoading, mIsRefreshing and
 * mIsDateLoaded coordinate these triggers. Refresh cancels any pending load, resets paging and
 * makes the next result replace the list instead of extending it.
 */
package com.lorbedor.presentation.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * 含分页的Fragment基类
 */
public abstract class BaseLoadMoreFragment<T extends IListItem> extends BaseFragmentV2 implements IBaseLoadMoreView {

    @BindView(R.id.rfl_common_layout)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_common_recycler)
    protected RecyclerView mRecyclerView;

    /**
     * Used by the scroll listener to find the first visible position.
     */
    protected LinearLayoutManager mLinearLayoutManager;

    protected BaseLoadMoreAdapter<T> mAdapter;

    /**
     * Optional in the layout, so it may stay null.
     */
    @Nullable
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;

    private BaseLoadMorePresenter mLoadMorePresenter;

    /**
     * Shared with the adapter by reference; every change must be followed by a matching notify
     * call.
     */
    protected List<T> mList = new ArrayList<>();

    /**
     * Blocks scroll-triggered loads while a page request is in flight.
     */
    private boolean mIsLoading;

    /**
     * Set after the first result or error, so lazy loading on visibility happens at most once.
     */
    private boolean mIsDateLoaded;

    /**
     * Set by refresh; the next successful page replaces the list, and an error clears it.
     */
    private boolean mIsRefreshing;

    /**
     * Kept so refresh can cancel an in-flight request before starting over.
     */
    private Subscription mLoadSubscription;

    /**
     * Zero means the next page is requested only once the last item is visible.
     */
    private final int visibleThreshold = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter delegates item creation back to this fragment's createItem.
        mAdapter = new BaseLoadMoreAdapter<T>(getActivity(), mList) {
            @Override
            public BaseAdapterItem onCreateItem(int viewType) {
                return BaseLoadMoreFragment.this.createItem(viewType);
            }
        };
        mAdapter.setEmptyOption(getEmptyOption());
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected final IPresenter bindPresenter() {
        IPresenter presenter = bindLoadMorePresenter();
        if (!(presenter instanceof BaseLoadMorePresenter)) {
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        mLoadMorePresenter = (BaseLoadMorePresenter) presenter;
        return mLoadMorePresenter;
    }

    @Override
    protected void initData() {
        // With lazy loading on, the first load waits for setUserVisibleHint instead.
        if (!isLazyLoad()) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    protected abstract IPresenter bindLoadMorePresenter();

    public abstract BaseAdapterItem createItem(int viewType);

    protected abstract void onBeforeLoadData();

    protected boolean isDataDistinct() {
        return false;
    }

    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return null;
    }

    private void loadMoreData() {
        // Does nothing until a presenter is bound. The spinner is shown only for an empty list, so
        // appending pages does not trigger the pull-to-refresh indicator.
        if (mLoadMorePresenter != null) {
            if (mList.size() == 0) {
                showRefreshing(true);
            }
            mIsLoading = true;
            mLoadSubscription = mLoadMorePresenter
                    .loadNextPage()
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {

                                   @Override
                                   public void onCompleted() {
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // Marking data as loaded even on error stops the visibility
                                       // hook from retrying automatically.
                                       mIsDateLoaded = true;
                                       mIsLoading = false;
                                       if (mIsRefreshing) {
                                           mList.clear();
                                           mAdapter.notifyDataSetChanged();
                                           mIsRefreshing = false;
                                       }
                                       if (mList.size() == 0) {
                                           showRefreshing(false);
                                       }
                                       showError(e);
                                       if (mPresenter instanceof ISchedlueCommentFilePresenter) {
                                           mNoPermission.setVisibility(View.VISIBLE);
                                       }
                                       onLoadFinish();
                                   }

                                   @Override
                                   public void onNext(List<T> ts) {
                                       mIsLoading = false;
                                       mIsDateLoaded = true;
                                       // A first-page result always starts from an empty list,
                                       // whether it came from refresh or the initial load.
                                       if (mLoadMorePresenter.getPage() == 1) {
                                           mList.clear();
                                       }
                                       mLoadMorePresenter.executePage(ts);
                                       if (mList.size() == 0) {
                                           showRefreshing(false);
                                       }
                                       // An empty or null page skips all list changes and leaves
                                       // hasMorePage to the presenter.
                                       if (ts != null && ts.size() > 0) {
                                           int count = 0;
                                           if (mIsRefreshing) {
                                               mList.clear();
                                               mIsRefreshing = false;
                                               mList.addAll(ts);
                                               count = ts.size();
                                               mAdapter.notifyDataSetChanged();
                                               showRefreshing(false);
                                           } else {
                                               if (mList.size() == 0) {
                                                   showRefreshing(false);
                                               }
                                               // Example without distinct: 20 items plus a page of
                                               // 10 gives beforeSize 20, count 10 and
                                               // notifyItemRangeInserted(20, 10).
                                               int beforeSize = mList.size();
                                               // Uses equals through contains; with [a, b] held and
                                               // [b, c] received, only c is added, count is 1 and
                                               // the insert is at position 2.
                                               if (isDataDistinct()) {
                                                   for (T t : ts) {
                                                       if (!mList.contains(t)) {
                                                           count++;
                                                           mList.add(t);
                                                       }
                                                   }
                                               } else {
                                                   count = ts.size();
                                                   mList.addAll(ts);
                                               }
                                               if (count > 0)
                                                   mAdapter.notifyItemRangeInserted(beforeSize, count);
                                           }
                                           // A page that added nothing, such as one made only of
                                           // duplicates, ends paging so scrolling stops requesting
                                           // more.
                                           if (count == 0)
                                               mLoadMorePresenter.setHasMorePage(false);
                                       }

                                       // Chooses the footer: loading indicator while pages remain,
                                       // finished marker otherwise.
                                       if (mLoadMorePresenter.hasMorePage()) {
                                           mAdapter.showLoadMore();
                                       } else {
                                           mAdapter.showLoadMoreFinished();
                                       }
                                       // Shows the adapter's empty view when nothing was loaded.
                                       if (mList != null && mList.size() != 0) {
                                           mAdapter.hideEmpty();
                                       } else {
                                           mAdapter.showEmpty();
                                       }
                                       onLoadFinish();
                                   }
                               }
                    );
        }
    }

    public void onLoadFinish() {
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        if (mLoadMorePresenter != null) {
            // Cancelling prevents a result from the previous request from being appended after
            // paging is reset.
            if (mLoadSubscription != null) {
                mLoadSubscription.unsubscribe();
            }
            mLoadMorePresenter.initPage();
            // The footer is hidden until the refreshed first page decides it again.
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            loadMoreData();
        }
    }

    private void showRefreshing(final boolean isRefreshing) {
        // Posting defers the change to the view's message queue; the inner check covers the view
        // being unbound before the runnable runs.
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(isRefreshing);
                    }
                }
            });
        }
    }

    /**
     * 是否懒加载
     * true  第一次滑动到页面后才调用加载数据
     * false 跟随页面创建调用加载数据
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on the first visible call while nothing has loaded yet.
        if (isLazyLoad() && isVisibleToUser && !mIsDateLoaded) {
            onBeforeLoadData();
            loadMoreData();
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this class's fields to the root view; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which is why showRefreshing rechecks mRefreshLayout.
        unbinder.unbind();
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Nothing to page through until the first page has arrived.
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // Example: 20 items, 5 visible, first visible 15 gives 20 - 5 = 15 <= 15 and
                // loads; with first visible 14 the check fails.
                if (!mIsLoading && mLoadMorePresenter.hasMorePage() && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                    loadMoreData();
                }
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The swipe gesture already shows the spinner, so it only has to start the reload.
            refresh();

        }
    };


}
