/*
 * Exposes timecard lookups and card operations as lazy RxJava 1 Observables that run only when
 * subscribed and repeat their work for each subscriber. Reading the list has two sources.
 * getTimecardDataL reads through TimecardDBHelper. getTimecardDataN calls the remote API and
 * stores the returned rows with the greenDAO timecard DAO before emitting them. Binding and
 * unbinding also update the local store, but only after the server reports return code "0".
 * Reporting a loss only contacts the server. All methods share one API proxy built in the
 * constructor and send every thrown exception to ErrorParse.parse along with the subscriber.
 */
package com.telvavex.hbb.data.timecard.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.db.TimecardDBHelper;
import com.telvavex.hbb.data.timecard.net.TimecardApi;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.telvavex.hbb.data.timecard.responseentity.TimecardListResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class TimecardRepoImpl implements TimecardRepo {

    /**
     * Created once per repository instance and reused by every request below.
     */
    private TimecardApi mApi;

    public TimecardRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(TimecardApi.class);
    }

    @Override
    public Observable getTimecardDataL(final TimecardListParam param) {
        // The lambda body runs on subscribe, so calling this method alone does no database work.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<TimecardModel>>() {
            @Override
            public void call(Subscriber<? super List<TimecardModel>> subscriber) {
                try {
                    List<TimecardModel> datas = TimecardDBHelper.getTimecardDatas(param);
                    // A null or empty result becomes EmptyException rather than an empty list, so
                    // subscribers must read that error as "no cards".
                    if (datas == null || datas.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(datas);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Exceptions from the database read go here instead of escaping call, so the
                    // subscriber still gets a terminal event.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getTimecardDataN(final TimecardListParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<TimecardModel>>() {
            @Override
            public void call(Subscriber<? super List<TimecardModel>> subscriber) {
                try {
                    // The request object is flattened into a string map to serve as query
                    // parameters.
                    Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                    TimecardListResponse response = OkHttpUtils.execute(mApi.getTimecarDatas(params));
                    // Only the exact string "0" counts as success, and a null return code also
                    // takes the error path. The server's error message becomes the exception text.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<TimecardModel> datas = response.getData();
                        if (datas == null || datas.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // The rows are written in one transaction before onNext, so the local
                            // table already holds them when subscribers react. insertOrReplace
                            // overwrites rows with the same key. If the write throws, control
                            // jumps to the catch and nothing is emitted.
                            DataDbInit.getInstance().getTimecardModelDao().insertOrReplaceInTx(datas);
                            subscriber.onNext(datas);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable bindTimecard(final BindTimecardParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonResponse>() {
            @Override
            public void call(Subscriber<? super CommonResponse> subscriber) {
                try {
                    // The request object is passed to the API as is, not converted to a map as in
                    // the list and loss calls.
                    CommonResponse res = OkHttpUtils.execute(mApi.bindTimecard(param));
                    if (!"0".equals(res.getReturn_code())) {
                        // The error code is compared as text. This one code yields TipException so
                        // callers can tell it apart, and every other failure yields a plain
                        // Exception.
                        if (String.valueOf(10200003).equals(res.getError_code())) {
                            subscriber.onError(new TipException(res.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        // The local record is added only after the server succeeds. If this insert
                        // throws, the subscriber gets an error even though the server side already
                        // bound the card.
                        TimecardDBHelper.addNewTimecard(param);
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable reportLoss(final TimecardOptParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                    // Nothing local changes on success, and the whole response is emitted.
                    BaseResponse response = OkHttpUtils.execute(mApi.reportLoss(params));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable unBind(final TimecardOptParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.unBind(param));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        // The local row is deleted by card number only after the server confirms,
                        // so a failed unbind leaves local data as it was.
                        TimecardDBHelper.deleteTimecardById(param.getCard_no());
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
