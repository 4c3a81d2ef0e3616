/*
 * Downloads a URL through FileDownloadUseCase under the constructor's transformer and hands the
 * response body or the error to the given view.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IDownloadFileView;
import com.telvavex.hbb.data.common.interactors.FileDownloadUseCase;

import okhttp3.ResponseBody;

import rx.Observable;

public class FilePresenter {
    private Observable.Transformer mTransformer;

    public FilePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }


    /**
     * iDownloadFileView is called without a null check, so callers pass a non-null view.
     */
    public void downloadFile(String url, final IDownloadFileView iDownloadFileView) {
        FileDownloadUseCase useCase = new FileDownloadUseCase(url);


        useCase.execute(new FeedSubscriber<ResponseBody>() {


            @Override
            public void onFailed(Throwable throwable) {
                iDownloadFileView.onFail(throwable);
            }

            // An empty result ends here, so the view gets neither onFail nor onSuccess.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseBody o) {
                iDownloadFileView.onSuccess(o);
            }
        }, mTransformer);
    }
}
