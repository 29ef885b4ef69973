/*
 * Runs a global search by passing every argument through to the search service from the API proxy,
 * with the current user's token from GlobalEntity added as the first argument.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.search.ISearchService;
import com.lorbedor.data.repository.search.ISearchRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Search on the server.
 */
public class SearchRepositoryImpl implements ISearchRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public SearchRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Gets the service from the proxy on every call instead of keeping it in a field.
     */
    private ISearchService getSearchService() {
        return mApiServiceProxy.getProxy(ISearchService.class);
    }

    @Override
    public Observable<GlobalSearch> smartSearch(String keywords, int type, int range, String companyId, int pageIndex, int pageSize) {
        // The token is read each time a search is made, not once at construction.
        return getSearchService().smartSearch(mGlobalEntity.getToken(), keywords, type, range, companyId, pageIndex, pageSize);
    }
}
