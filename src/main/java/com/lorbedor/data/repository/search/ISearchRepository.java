/*
 * Declares one global search that takes keywords, a type, a range, a company and a page index and
 * size, and emits a GlobalSearch.
 */
package com.lorbedor.data.repository.search;

import com.lorbedor.data.model.net.search.GlobalSearch;

import rx.Observable;

/**
 * Search over every area.
 */
public interface ISearchRepository {

    Observable<GlobalSearch> smartSearch(String keywords, int type, int range, String companyId, int pageIndex, int pageSize);
}
