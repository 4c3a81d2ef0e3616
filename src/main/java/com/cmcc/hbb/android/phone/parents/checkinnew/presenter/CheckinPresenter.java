/*
 * Fetches check-in records and passes the outcome to an IGetView callback. Each getCheckinRecord
 * call builds a new use case and hands it the transformer given at construction, so that same
 * transformer applies to every fetch.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface.IGetView;
import com.telvavex.hbb.data.checkin.interactors.GetCheckinRecordUseCase;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.List;

import rx.Observable;

/**
 * 获取接送信息
 */

public class CheckinPresenter {

    /**
     * Raw Observable.Transformer, passed unchanged to each use case execute call.
     */
    private Observable.Transformer mTransformer;

    public CheckinPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getCheckinRecord(IGetView view) {
        GetCheckinRecordUseCase useCase = new GetCheckinRecordUseCase();
        // The anonymous subscriber holds on to the view until the use case reports. The record
        // list goes straight to onSuccess, and any Throwable goes straight to onFailed.
        useCase.execute(new FeedSubscriber<List<CheckinRecordEntity>>() {
            @Override
            public void onSuccess(List<CheckinRecordEntity> data) {
                view.onSuccess(data);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onFailed(e);
            }
        }, mTransformer);
    }
}
