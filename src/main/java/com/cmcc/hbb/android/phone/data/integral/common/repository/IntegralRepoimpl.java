/*
 * Serves the integral feature's data as RxJava Observables, each wrapping one blocking call that
 * runs only when a subscriber subscribes and runs again for every new subscriber. Network methods
 * run their request through OkHttpUtils.execute and treat a return_code of "0" as success; any
 * other code goes to onError. On success they check the payload, then emit it once followed by
 * onCompleted. Missing or empty payloads become an EmptyException, and any thrown exception is
 * passed to ErrorParse.parse. Task lists are the only cached data: getIntegralTasksN saves a
 * successful fetch through IntegralDBHelper, and getIntegralTasksL reads that saved copy back
 * without a network call.
 */
package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBHelper;
import com.cmcc.hbb.android.phone.data.integral.common.net.IntegralApi;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.ClassTeacherListResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskResponse;
import com.cmcc.hbb.android.phone.data.integral.common.util.TeacherHelper;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class IntegralRepoimpl implements IntegralRepo{
    /**
     * Default API instance built from the shared rest adapter, used by every network method except
     * getClassTeachers.
     */
    private IntegralApi mApi = RestAdapterBuilder.restAdapter().create(IntegralApi.class);

    /**
     * Second API instance, built from an adapter for API_ENDPOINT with its own flag settings; only
     * getClassTeachers sends requests through it.
     */
    private IntegralApi mEncryptApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, false, true).create(IntegralApi.class);

    /**
     * Reads the task list that the last successful getIntegralTasksN saved to the local database.
     * A missing record, or a record whose items are null, gives EmptyException; an empty items
     * list is not null, so it is still emitted as data.
     */
    @Override
    public Observable getIntegralTasksL() {
        Observable<IntegralTaskDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>(){
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {
                try {
                    IntegralTaskDataEntity dataEntity = IntegralDBHelper.getIntegralTasks();
                    if (dataEntity != null && dataEntity.getItems() != null) {
                        subscriber.onNext(dataEntity);
                        subscriber.onCompleted();
                    } else{
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    // Exceptions are passed to ErrorParse together with the subscriber rather than
                    // thrown out of call, so the failure reaches this subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Fetches the task list from the server. When return_code is "0" and items is non-null, the
     * data is saved to the database before it is emitted, so a later getIntegralTasksL sees this
     * copy; if saving throws, the subscriber gets that error through ErrorParse and never receives
     * the data.
     */
    @Override
    public Observable getIntegralTasksN() {
        Observable<IntegralTaskDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralTaskDataEntity>(){
            @Override
            public void call(Subscriber<? super IntegralTaskDataEntity> subscriber) {
                try {
                    IntegralTaskResponse response = OkHttpUtils.execute(mApi.getIntegralTasks());
                    // Putting the literal first means a null return_code counts as a failure and
                    // does not throw.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else{
                        final IntegralTaskDataEntity dataEntity = response.getData();
                        if (dataEntity != null && dataEntity.getItems() != null) {
                            IntegralDBHelper.saveIntegralTasks(dataEntity);
                            subscriber.onNext(dataEntity);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Fetches integral history entries, passing the caller's params to the request as given.
     * Unlike the task methods, an empty items list is an error here too: null data, null items or
     * zero items all end in EmptyException, so onNext only ever carries at least one entry.
     * Nothing is written to the database.
     */
    @Override
    public Observable getIntegralDetailsN(final Map<String, String> params) {
        Observable<IntegralDetailDataEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralDetailDataEntity>(){
            @Override
            public void call(Subscriber<? super IntegralDetailDataEntity> subscriber) {
                try {
                    IntegralDetailResponse response = OkHttpUtils.execute(mApi.getIntegralDetails(params));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else{
                        IntegralDetailDataEntity dataEntity = response.getData();
                        if (dataEntity == null || dataEntity.getItems() == null) {
                            subscriber.onError(new EmptyException());
                        }else {
                            List<IntegralDetailEntity> items = dataEntity.getItems();
                            if (items == null || items.size() <= 0) {
                                subscriber.onError(new EmptyException());
                            }else {
                                subscriber.onNext(dataEntity);
                                subscriber.onCompleted();
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Loads the teacher ranking. A failed return_code becomes a TipException carrying the server's
     * numeric error_code and message; a missing or empty list becomes EmptyException.
     */
    @Override
    public Observable getIntegralTeacherTop() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {
                try {
                    IntegralRankResponse response = OkHttpUtils.execute(mApi.getIntegralTeacherTop());
                    if (!"0".equals(response.getReturn_code())) {
                        // error_code arrives as text; if it is not a valid integer, parseInt
                        // throws NumberFormatException, and the catch below hands that to
                        // ErrorParse in place of a TipException.
                        int code = Integer.parseInt(response.getError_code());
                        subscriber.onError(new TipException(code, response.getError_msg()));
                    } else {
                        final List<IntegralRankEntity> dataEntity = response.getData();
                        if (dataEntity != null && dataEntity.size() > 0) {
                            subscriber.onNext(dataEntity);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Same flow as getIntegralTeacherTop, but for the parent ranking request.
     */
    @Override
    public Observable getIntegralParentTop() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<IntegralRankEntity>>() {
            @Override
            public void call(Subscriber<? super List<IntegralRankEntity>> subscriber) {
                try {
                    IntegralRankResponse response = OkHttpUtils.execute(mApi.getIntegralParentTop());
                    if (!"0".equals(response.getReturn_code())) {
                        int code = Integer.parseInt(response.getError_code());
                        subscriber.onError(new TipException(code, response.getError_msg()));
                    } else {
                        final List<IntegralRankEntity> dataEntity = response.getData();
                        if(dataEntity != null && dataEntity.size() > 0){
                            subscriber.onNext(dataEntity);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Loads the teacher list through mEncryptApi and emits it ordered by
     * TeacherHelper.getSortedTeachers, which also fills each teacher's namePinYin. A non-"0"
     * return_code gives a plain Exception with the server message, not a TipException.
     */
    @Override
    public Observable getClassTeachers() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    ClassTeacherListResponse response = OkHttpUtils.execute(mEncryptApi.getClassTeachers());
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        final List<TeacherEntity> dataEntity = response.getData();
                        if (dataEntity != null && dataEntity.size() > 0) {
                            subscriber.onNext(TeacherHelper.getSortedTeachers(dataEntity));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Sends the reward request. On return_code "0" it emits the whole BaseResponse without
     * checking any payload; any other code becomes an Exception carrying error_msg.
     */
    @Override
    public Observable rewardsTeacher(final RewardsTeacherParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse res = OkHttpUtils.execute(mApi.rewardsTeacher(param));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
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
}
