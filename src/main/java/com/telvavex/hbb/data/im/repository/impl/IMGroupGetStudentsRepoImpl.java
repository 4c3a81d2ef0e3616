/*
 * Fetches a parent's family group students over HTTP and wraps the result in an RxJava observable.
 * The parameter object is flattened into a query map, sent through the group chat API, and the
 * reply's return code decides between an error and delivering the list. An empty list is reported
 * as an EmptyException rather than as an empty result. Exceptions from building or running the
 * request go to ErrorParse, which reports them to the same subscriber.
 */
package com.telvavex.hbb.data.im.repository.impl;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.im.net.IMApi;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;
import com.telvavex.hbb.data.im.responseentity.IMGroupDataEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class IMGroupGetStudentsRepoImpl implements IMGroupGetStudentsRepo {
    private IMApi mIMApi;

    public IMGroupGetStudentsRepoImpl() {
        // The API proxy is built once per repository instance and reused by every call.
        mIMApi = RestAdapterBuilder.restAdapter().create(IMApi.class);
    }

    @Override
    public Observable parentGetStudents(final IMStudengsInfoParam param) {
        // Observable.create runs this body separately for each subscription, so each subscriber
        // triggers its own blocking request on whatever thread it subscribes on.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassStudentsEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassStudentsEntity>> subscriber) {
                try {
                    Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                    IMGroupDataEntity response = OkHttpUtils.execute(mIMApi.parentGetParentsInfo(params));
                    // Any return code other than the string "0" counts as failure, and the
                    // server's error message becomes the exception text.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    } else {
                        // A successful reply with zero students goes to onError with
                        // EmptyException, so subscribers never receive an empty list through
                        // onNext.
                        if (response.getData().size() == 0) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // Subscribers get exactly one item followed by a completion signal.
                            subscriber.onNext(response.getData());
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passes the exception and the subscriber to ErrorParse, which sends it to
                    // that subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
