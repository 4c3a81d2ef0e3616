/*
 * Loads, binds, reports lost and unbinds timecards for the parent app by wrapping each request in
 * a data-layer use case that runs through the shared transformer and the one repository built in
 * the constructor. getDatasLN is the combined path: it reads with source 1, then always issues a
 * source-2 read through getDatasN, so the same callback can receive onSuccess twice. List reads go
 * through getDatas, which forwards all three outcomes (success, empty, failure). The bind,
 * report-loss and unbind calls forward only success and failure, and the response body is dropped.
 */
package com.cmcc.hbb.android.phone.parents.timecard.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.IBindTimecardCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardListCallback;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.ITimecardOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.interactors.BindTimecardUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardListUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardReportLossUseCase;
import com.telvavex.hbb.data.timecard.interactors.TimecardUnbindUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.repository.TimecardRepoImpl;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import java.util.List;

import rx.Observable;

public class TimecardPresenter {

    /**
     * Raw transformer handed to every use case's execute call; the caller decides what it applies
     * to each stream.
     */
    private Observable.Transformer mTransformer;

    /**
     * One repository instance per presenter, shared by all the use cases this presenter creates.
     */
    private TimecardRepo mRepo;

    public TimecardPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        this.mRepo = new TimecardRepoImpl();
    }

    public void getDatasLN(final ITimecardListCallback callback) {
        final TimecardListParam param = new TimecardListParam();
        // ParentConstant.currentActiveStudent must already be set, or this line throws before any
        // request is made.
        param.setUser_id(ParentConstant.currentActiveStudent.getUser_id());

        // Load local data first, then always refresh from the network
        getDatas(1, param, new ITimecardListCallback() {
            // Local rows are shown at once, and the network result then reaches the same callback
            // a second time.
            public void onSuccess(List<TimecardModel> datas) {
                callback.onSuccess(datas);
                getDatasN(param, callback);
            }

            // A local failure is not reported to the caller; the network read still runs and its
            // outcome is what the caller sees.
            public void onFailed(Throwable throwable) {
                getDatasN(param, callback);
            }

            // An empty local result is swallowed in the same way, and only the network read
            // reports back.
            public void onEmpty() {
                getDatasN(param, callback);
            }
        });
    }

    public void getDatasL(TimecardListParam param, ITimecardListCallback callback) {

        getDatas(1, param, callback);
    }

    public void getDatasN(TimecardListParam param, ITimecardListCallback callback) {
        getDatas(2, param, callback);
    }

    /**
     * dataFrom selects the source: getDatasL passes 1 and getDatasN passes 2.
     */
    public void getDatas(int dataFrom, TimecardListParam param, final ITimecardListCallback callback) {
        TimecardListUseCase userCase = new TimecardListUseCase(mRepo, dataFrom, param);
        userCase.execute(new FeedSubscriber<List<TimecardModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                // The FeedSubscriber base handler runs before the caller's callback in each of the
                // three overrides here.
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<TimecardModel> datas) {
                super.onSuccess(datas);
                callback.onSuccess(datas);
            }
        }, mTransformer);
    }

    public void bindTimecard(BindTimecardParam param, final IBindTimecardCallback callback) {
        BindTimecardUseCase useCase = new BindTimecardUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                // The CommonResponse body is ignored, and the callback gets only a no-argument
                // success.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    public void reportLoss(TimecardOptParam timecardOptParam, final ITimecardOptCallback callback) {
        TimecardReportLossUseCase useCase = new TimecardReportLossUseCase(mRepo, timecardOptParam);
        useCase.execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {

                // Unlike getDatas, no FeedSubscriber base handler is invoked; only the callback is
                // notified.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    public void unBind(TimecardOptParam timecardOptParam, final ITimecardOptCallback callback) {
        TimecardUnbindUseCase useCase = new TimecardUnbindUseCase(mRepo, timecardOptParam);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }
}
