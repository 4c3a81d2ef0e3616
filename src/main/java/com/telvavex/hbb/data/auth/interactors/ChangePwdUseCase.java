/*
 * Use case that posts the old and new password as a JSON body to the change-password endpoint and
 * reports the outcome on an RxJava observable. On subscription it builds a fresh AuthApi for the
 * configured endpoint, runs the call blocking on the subscribing thread, parses the text as
 * BaseResponse, and emits it only when return_code is the string 0.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.net.AuthApi;
import com.telvavex.hbb.data.common.MyRequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Changes the logged-in parent's password, given the old one. A refusal reaches onError with the
 * server's message.
 */
public class ChangePwdUseCase extends BaseUseCase {

    private final String oldPassword;
    private final String newPassword;

    public ChangePwdUseCase(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // JSONObject.put with a null value drops the key, so a null password is left
                    // out of the body rather than sent as null.
                    JSONObject body = new JSONObject().put("old_password", oldPassword).put("new_password", newPassword);
                    // Created on every subscription rather than kept in a field.
                    AuthApi api = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, true, false).create(AuthApi.class);
                    BaseResponse response = JsonParser.parse(OkHttpUtils.execute(api.changePassword(
                            MyRequestBody.getRequestBody(body.toString()))), BaseResponse.class);
                    // A null parse result or any code other than "0" counts as refusal; the error
                    // carries the server's error_msg, or a null message when nothing was parsed.
                    if (response != null && "0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response == null ? null : response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Network and parse failures go straight to onError, unlike
                    // AttendanceRepoImpl, which routes them through ErrorParse.
                    subscriber.onError(e);
                }
            }
        });
    }
}
