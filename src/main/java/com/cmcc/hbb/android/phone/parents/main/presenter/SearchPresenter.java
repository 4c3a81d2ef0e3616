/*
 * Runs a paged search. The two entry methods build a SearchParam from the keyword, label type and
 * page number and hand it to getDatas. getDatas executes a SearchUseCase against one repository
 * and forwards success, failure or empty to the caller's ISearchResultCallback. Refresh and
 * load-more build identical parameters, so they differ only in the page number the caller passes.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ISearchResultCallback;
import com.telvavex.hbb.data.main.interactors.SearchUseCase;
import com.telvavex.hbb.data.main.repository.SearchRepo;
import com.telvavex.hbb.data.main.repository.SearchRepoImpl;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import rx.Observable;

public class SearchPresenter {

    /**
     * Applied to each search execution and set only in the constructor.
     */
    protected Observable.Transformer mTransformer;
    private SearchRepo mRepo;

    public SearchPresenter(Observable.Transformer transformer){
        this.mTransformer = transformer;
        this.mRepo = new SearchRepoImpl();
    }

    public void getRefreshDatas(String search_keyword,
                              String label_type,
                              int current_page,
                              final ISearchResultCallback callback
    ){
        SearchParam param = new SearchParam();
        param.setSearch_keyword(search_keyword);
        param.setLabel_type(label_type);
        // The page is sent as a string: concatenating with an empty string turns 3 into "3".
        param.setCurrent_page(""+current_page);
        getDatas(param,callback);
    }

    public void getMoreDatas(String search_keyword,
                            String label_type,
                            int current_page,
                                final ISearchResultCallback callback
    ){
        SearchParam param = new SearchParam();
        param.setSearch_keyword(search_keyword);
        param.setLabel_type(label_type);
        param.setCurrent_page(""+current_page);
        getDatas(param,callback);
    }

    /**
     * Callers may also build the SearchParam themselves and call this directly, skipping the two
     * wrappers.
     */
    public void getDatas(SearchParam param,final ISearchResultCallback callback){
        SearchUseCase useCase = new SearchUseCase(mRepo,param);
        // callback must not be null. These overrides do not call super, so only the view callback
        // runs on each outcome.
        useCase.execute(new FeedSubscriber<SearchResultResponse>(){
            @Override
            public void onSuccess(SearchResultResponse datas) {
                callback.onSuccess(datas);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, mTransformer);
    }

}
