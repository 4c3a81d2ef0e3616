/*
 * Fetches temperature data from the server through a TemperatureApi built by RestAdapterBuilder,
 * wrapping each blocking OkHttpUtils.execute call in an Observable. Both methods check responses
 * the same way. A null response or empty data becomes an EmptyException, a return_code other than
 * "0" becomes an Exception carrying error_msg, and only a good response emits one item followed by
 * completion. Thrown exceptions are printed and handed to ErrorParse.parse together with the
 * subscriber.
 */
package com.telvavex.hbb.data.temperature.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.temperature.net.TemperatureApi;
import com.telvavex.hbb.data.temperature.repository.TemperatureRepository;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureEntity;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureListResponse;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class TemperatureRepositoryImpl implements TemperatureRepository{
    private TemperatureApi api;

    public TemperatureRepositoryImpl(){
        // The API proxy is created per repository instance, and the use cases make a new instance
        // on every build.
        api = RestAdapterBuilder.restAdapter().create(TemperatureApi.class);
    }

    @Override
    public Observable getTemperatureToday() {
        // Nothing is sent until subscription: the request runs inside call, on the subscribing
        // thread, and runs again for each new subscriber.
        Observable<List<TemperatureEntity>> observable = Observable.create(new Observable.OnSubscribe<List<TemperatureEntity>>() {
            @Override
            public void call(Subscriber<? super List<TemperatureEntity>> subscriber) {
                try {
                    TemperatureResponse response = OkHttpUtils.execute(api.getTemperatureToday());

                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else {
                        // Comparing from the "0" literal means a null return_code counts as a
                        // failure rather than throwing. For example, return_code "1" with
                        // error_msg "x" ends in onError with an Exception whose message is "x".
                        if(!"0".equals(response.getReturn_code())){
                            subscriber.onError(new Exception(response.getError_msg()));
                        } else {
                            List<TemperatureEntity> entities = response.getData();
                            // An empty list is reported as EmptyException rather than emitted, so
                            // subscribers never receive an empty list.
                            if (entities == null || entities.size() == 0) {
                                subscriber.onError(new EmptyException());
                            }else {
                                subscriber.onNext(entities);
                                subscriber.onCompleted();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
                }

            }
        });
        return observable;
    }

    @Override
    public Observable getTemperatureStatistics(final Map<String, String> params) {
        Observable<TemperatureDataEntity> observable = Observable.create(new Observable.OnSubscribe<TemperatureDataEntity>() {
            @Override
            public void call(Subscriber<? super TemperatureDataEntity> subscriber) {
                try {
                    TemperatureListResponse response = OkHttpUtils.execute(api.getTemperatureStatistics(params));
                    if(response==null){
                        subscriber.onError(new EmptyException());
                    }else if(!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                    }else {
                        TemperatureDataEntity entity = response.getData();
                        // Unlike the today call, only a null data object counts as empty here; any
                        // non-null entity is emitted as is.
                        if(entity==null){
                            subscriber.onError(new EmptyException());
                        }else {
                            subscriber.onNext(entity);
                            subscriber.onCompleted();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }
}
