/*
 * Reports one of three outcomes of a search page request: the results, the error, or an empty
 * page.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

/**
 * One page of search results.
 */
public interface ISearchResultCallback {
    void onSuccess(SearchResultResponse datas);
    void onFailed(Throwable throwable);
    void onEmpty();
}
