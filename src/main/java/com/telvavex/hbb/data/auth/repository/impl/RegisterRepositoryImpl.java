/*
 * Exposes three registration-side calls (SMS request, registration and password setting) as RxJava
 * Observables that run their request on subscription. getSms and register go through mApi, whose
 * execute result is already a typed entity. setPwd goes through the shared registerApiClient
 * instead. In every call, a null response becomes EmptyException and a return_code other than "0"
 * becomes an Exception carrying error_msg. Thrown exceptions are printed and handed to ErrorParse
 * with the subscriber.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.RegisterApi;
import com.telvavex.hbb.data.auth.net.RegisterApiClient;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Description :注册相关Repository的实现类
 */
public class RegisterRepositoryImpl implements RegisterRepository {

    /**
     * Built once in the constructor from restAdapter() rather than restJsonAdapter(). No
     * constructor accepts a replacement.
     */
    private RegisterApi mApi;


    /**
     * Created along with the repository and reused by every setPwd subscription.
     */
    private RegisterApiClient registerApiClient = new RegisterApiClient();


    public RegisterRepositoryImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(RegisterApi.class);
    }


    @Override
    public Observable getSms(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // execute returns the entity typed by the call rather than a raw String, so
                    // there is no JsonParser step here as there is in FindPwdImpl.
                    BaseResponse entity = OkHttpUtils.execute(mApi.getSms(params));
                    if (entity == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                    } else {
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable register(final RegisterParam param) {
        return Observable.create(new Observable.OnSubscribe<RegisterResponse>() {
            @Override
            public void call(Subscriber<? super RegisterResponse> subscriber) {
                try {
                    // Same flow as getSms. A RegisterResponse whose return_code is null or
                    // anything other than "0" ends in onError with its error_msg.
                    RegisterResponse entity = OkHttpUtils.execute(mApi.register(param));
                    if (entity == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                    } else {
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable setPwd(final RegisterPwdParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {

                    // The client returns the parsed entity directly. Any exception it throws takes
                    // the catch path below.
                    BaseResponse entity = registerApiClient.setPwd(param);
                    if (entity == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                    } else {
                        subscriber.onNext(entity);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
