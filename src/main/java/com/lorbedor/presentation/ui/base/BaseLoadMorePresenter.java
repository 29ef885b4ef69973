package com.lorbedor.presentation.ui.base;

import java.util.List;

import rx.Observable;

/**
 * Presenter of a paged list: fetches one page at a time through onFetchListData(), starting at
 * page 1, until a page comes back empty.
 */
public abstract class BaseLoadMorePresenter<V extends IBaseLoadMoreView, T> extends BasePresenter<V> {

    protected int page = 1;

    private boolean mHasMorePage = true;

    /**
     * Fetches the page numbered by {@link #page}.
     */
    public abstract Observable<List<T>> onFetchListData();

    public Observable<List<T>> loadNextPage() {
        return onFetchListData();
    }

    /**
     * Records a fetched page: an empty one ends paging, any other moves on to the next page.
     */
    public void executePage(List<T> list) {
        if (list == null || list.isEmpty()) {
            mHasMorePage = false;
        } else {
            page++;
        }
    }

    public int getPage() {
        return page;
    }

    public void initPage() {
        page = 1;
        mHasMorePage = true;
    }

    public boolean hasMorePage() {
        return mHasMorePage;
    }

    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }
}
