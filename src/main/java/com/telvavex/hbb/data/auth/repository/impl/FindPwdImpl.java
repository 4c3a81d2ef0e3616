/*
 * Wraps five server calls (picture check, SMS request, SMS check, password change and phone check)
 * as RxJava Observables that do nothing until subscribed. On subscription each call runs its
 * request synchronously, parses the reply, and ends in one of two ways: onNext followed by
 * onCompleted, or a single onError. The api field is the only state the calls share, and
 * modifyPassword does not use it. No call order is enforced here, so any sequencing of the checks
 * before the password change is up to the caller.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.FindPwdApi;
import com.telvavex.hbb.data.auth.net.FindPwdApiClient;
import com.telvavex.hbb.data.auth.repository.FindPwdRepository;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.telvavex.hbb.data.common.MyRequestBody;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FindPwdImpl implements FindPwdRepository {

    /**
     * Service used by checkPicture, getSms, checkSms and checkPhone. It is package-private and
     * non-final, so code in the same package can replace it after construction.
     */
    FindPwdApi api;

    public FindPwdImpl() {
        // The default wiring builds the service from restJsonAdapter(). Replies are still read as
        // raw strings and turned into entities by JsonParser in each call.
        api = RestAdapterBuilder.restJsonAdapter().create(FindPwdApi.class);
    }


    /**
     * Lets the caller supply the service. A null one fails only when a request is subscribed, as a
     * NullPointerException that is caught and handed to ErrorParse.
     */
    public FindPwdImpl(FindPwdApi api) {
        this.api = api;
    }

    @Override
    public Observable checkPicture(final CheckPicParam params) {
        // Each new subscription repeats the request. The work runs on whatever thread subscribes
        // unless the caller adds a scheduler.
        return Observable.create(new Observable.OnSubscribe<CheckPicResponse>() {
            @Override
            public void call(Subscriber<? super CheckPicResponse> subscriber) {
                try {
                    CheckPicResponse entity = getCheckPicResponse(params);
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


    /**
     * Synchronous step behind checkPicture: it serializes the parameter to JSON, wraps it with
     * MyRequestBody, blocks on the call and parses the reply. A null result is turned into
     * EmptyException by checkPicture.
     */
    public CheckPicResponse getCheckPicResponse(CheckPicParam params) throws Exception {
        String param = JsonParser.toJson(params);
        String res = OkHttpUtils.execute(api.checkPicture(MyRequestBody.getRequestBody(param)));
        return JsonParser.parse(res, CheckPicResponse.class);
    }

    @Override
    public Observable getSms(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Unlike checkPicture and checkSms, the map is passed straight to the API
                    // without JSON encoding. The same null, non-zero and exception handling
                    // follows.
                    String res = OkHttpUtils.execute(api.getSms(params));
                    BaseResponse entity = JsonParser.parse(res, BaseResponse.class);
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
    public Observable checkSms(final CheckSmsParam param) {
        return Observable.create(new Observable.OnSubscribe<CheckSmsResponse>() {
            @Override
            public void call(Subscriber<? super CheckSmsResponse> subscriber) {
                try {
                    // Repeats getCheckPicResponse's JSON-body steps inline rather than calling a
                    // helper.
                    String params = JsonParser.toJson(param);
                    String res = OkHttpUtils.execute(api.checkSms(MyRequestBody.getRequestBody(params)));
                    CheckSmsResponse entity = JsonParser.parse(res, CheckSmsResponse.class);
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
    public Observable modifyPassword(final ModifyPwdParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String params = JsonParser.toJson(param);
                    // A fresh FindPwdApiClient is created on every subscription to send the
                    // request. The api field, including one injected through the constructor,
                    // plays no part in this call.
                    String res = new FindPwdApiClient().modifyPassword(params);
                    BaseResponse entity = JsonParser.parse(res, BaseResponse.class);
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
    public Observable checkPhone(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The map is passed through as-is, as in getSms.
                    String res = OkHttpUtils.execute(api.checkPhone(params));
                    BaseResponse entity = JsonParser.parse(res, BaseResponse.class);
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
