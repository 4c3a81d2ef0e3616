/*
 * Loads and deletes the current parent's collection items through use cases that share one
 * CollectionRepoImpl, applying the transformer given at construction to every execution.
 * getCollectionList runs a CollectionUseCase for GlobalConstants.parentId, a paging position and a
 * data-source code, then forwards success, failure or empty to the caller's callback.
 * getCollectionListLN chains two of these loads, source 1 then source 2, so one request can reach
 * the caller's callback twice. deleteCollection runs a delete use case and reports only success or
 * failure.
 */
package com.cmcc.hbb.android.phone.parents.collection.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.collection.ICollectionCallback;
import com.cmcc.hbb.android.phone.parents.collection.IOptCallback;
import com.telvavex.hbb.data.mine.interactors.CollectionDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.CollectionUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;

import java.util.List;

import rx.Observable;

public class MyCollectionPresenter {
    private Observable.Transformer mTransformer;
    private CollectionRepo mRepo;

    public MyCollectionPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        mRepo = new CollectionRepoImpl();
    }

    public void getCollectionListLN(final String min_position, final ICollectionCallback callback) {
        // Source 1 is queried first, and whatever its outcome, source 2 is then queried with the
        // same position. Failures and empties from source 1 never reach the caller; only source
        // 2's outcome is always passed on.
        getCollectionList(1, min_position, new ICollectionCallback() {
            @Override
            public void onSuccess(List<CollectionEntity> datas) {
                // A non-empty source-1 result is delivered at once, so with data from both sources
                // callback.onSuccess fires twice, once per source.
                if (datas.size() > 0) {
                    callback.onSuccess(datas);
                }
                getCollectionListN(min_position, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getCollectionListN(min_position, callback);
            }

            @Override
            public void onEmpty() {
                getCollectionListN(min_position, callback);
            }
        });
    }

    public void getCollectionListN(final String min_position, final ICollectionCallback callback) {
        getCollectionList(2, min_position, callback);
    }

    public void getCollectionList(int dataFrom, final String min_position, final ICollectionCallback callback) {
        // A fresh use case is built on every call, while the repository object is reused across
        // calls.
        CollectionUseCase collectionUseCase = new CollectionUseCase(mRepo, GlobalConstants.parentId, min_position, dataFrom);
        collectionUseCase.execute(new FeedSubscriber<List<CollectionEntity>>() {
            @Override
            public void onSuccess(List<CollectionEntity> datas) {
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

    public void deleteCollection(String item_id, final IOptCallback callback) {
        CollectionDeleteUseCase collectionDeleteUseCase = new CollectionDeleteUseCase(mRepo, item_id);
        collectionDeleteUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse respEn) {
                // The response body is ignored; IOptCallback receives no data on success.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }
}
