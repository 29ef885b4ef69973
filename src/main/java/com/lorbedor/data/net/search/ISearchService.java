/*
 * Declares the Retrofit binding for the search endpoint as an RxJava 1 Observable decoded into
 * GlobalSearch.
 */
package com.lorbedor.data.net.search;

import com.lorbedor.data.model.net.search.GlobalSearch;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface ISearchService {

    /**
     * type, range, page_index and page_size are ints and always sent. keywords and company_id are
     * dropped from the URL when null.
     */
    @GET("v1/search/smart_search")
    Observable<GlobalSearch> smartSearch(@Query("access_token") String accessToken
            , @Query("keywords") String keywords
            , @Query("type") int type
            , @Query("range") int range
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);
}
