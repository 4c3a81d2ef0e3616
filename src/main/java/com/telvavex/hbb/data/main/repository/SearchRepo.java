package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.SearchParam;

import rx.Observable;

/**
 * The moment search: one page of results (a SearchResultResponse) for a keyword or label type.
 */
public interface SearchRepo {

    Observable getSearchResults(SearchParam param);
}
