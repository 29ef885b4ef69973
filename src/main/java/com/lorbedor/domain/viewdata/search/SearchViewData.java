package com.lorbedor.domain.viewdata.search;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

/**
 * Global search over posts, tasks, groups and files.
 */
public class SearchViewData extends BaseViewData<GlobalSearch> {

    private final ISearchRepository mSearchRepository;

    public SearchViewData(ISearchRepository searchRepository) {
        mSearchRepository = searchRepository;
    }

    /**
     * type picks what is searched (0 everything), range the scope (all companies, friends only or
     * one company given by companyId); pageIndex counts from 1.
     */
    public Observable<GlobalSearch> smartSearch(String keywords, int type, int range, String companyId, int pageIndex, int pageSize) {
        return mSearchRepository.smartSearch(keywords, type, range, companyId, pageIndex, pageSize);
    }
}
