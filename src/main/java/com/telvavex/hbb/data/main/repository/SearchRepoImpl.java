/*
 * Turns a SearchParam into query parameters, runs the SearchApi call inside an Rx Observable, and
 * ends each subscription in exactly one way. It emits one onNext followed by onCompleted, or an
 * onError with the server message, or an EmptyException, or whatever ErrorParse sends for a thrown
 * exception.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.main.net.SearchApi;
import com.telvavex.hbb.data.main.requestentity.SearchParam;
import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Searches the school's moments on the moment search service. Like the other repositories, the
 * request runs on each subscription; a failed reply is an error with the server's message, and a
 * page with no results is an EmptyException.
 */
public class SearchRepoImpl implements SearchRepo {

    private SearchApi mApi;

    public SearchRepoImpl() {
        // The Retrofit service is built once per repository against the search endpoint, and that
        // one SearchApi serves every request this instance makes.
        mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT, true).create(SearchApi.class);
    }

    @Override
    public Observable getSearchResults(final SearchParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<SearchResultResponse>() {
            @Override
            public void call(Subscriber<? super SearchResultResponse> subscriber) {
                try {
                    // param is read when someone subscribes, not when getSearchResults is called,
                    // so a later setCurrent_page changes what a new subscription asks for.
                    Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                    // A new Call is made on every subscription, which is needed because a Retrofit
                    // Call can be executed only once.
                    SearchResultResponse response = OkHttpUtils.execute(mApi.search(params));
                    // Only a return_code of "0" counts as success; because the constant is
                    // compared first, a null code is treated as a failure instead of throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else if (response.getData() == null || response.getData().isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Any thrown exception, including the one from a null response, goes to
                    // ErrorParse, which decides what the subscriber receives.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
