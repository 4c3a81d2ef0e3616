/*
 * Starts saving an image from a URL with SaveImageUsecase under the constructor's transformer, and
 * gives the caller no result.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.classmoment.interactors.SaveImageUsecase;

import rx.Observable;

public class SaveImagePresenter {
    private Observable.Transformer mTransformer;

    public SaveImagePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void saveImage(String imageUrl) {
        SaveImageUsecase usecase = new SaveImageUsecase(imageUrl);
        // All three callbacks are empty, so success, empty and failure look the same to the
        // caller, and errors end here.
        usecase.execute(new FeedSubscriber() {

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Object o) {

            }
        }, mTransformer);
    }
}
