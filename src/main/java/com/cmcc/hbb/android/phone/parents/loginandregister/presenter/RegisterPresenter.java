/*
 * Drives three registration requests: asking for an SMS code with a picture code, registering the
 * phone with that SMS code, and setting a password with a token. Each method builds its request
 * param, creates the matching use case and executes it with the shared transformer, routing the
 * result to the view given in that call. An empty result becomes a failure carrying a fixed
 * message meaning "operation failed, please retry". Successes are forwarded without a null check.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterView;
import com.telvavex.hbb.data.auth.interactors.RegisterGetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterPwdUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterUseCase;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import rx.Observable;

public class RegisterPresenter {

    /**
     * Shared by all three requests and never replaced after construction.
     */
    private Observable.Transformer mTransformer;

    public RegisterPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    /**
     * pic_code travels in the same request as the phone and client_code, in that order, rather
     * than through a separate check call.
     */
    public void getSms(String phone, String pic_code, String client_code, final IRegisterGetSmsView iRegisterGetSmsView) {
        RegisterGetSmsParam param = new RegisterGetSmsParam(phone, pic_code, client_code);
        RegisterGetSmsUseCase registerGetSmsUseCase = new RegisterGetSmsUseCase(param);
        registerGetSmsUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterGetSmsView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                // The new Exception gives the view a readable message, so one failure path serves
                // both empty and error outcomes.
                iRegisterGetSmsView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(BaseResponse o) {
                iRegisterGetSmsView.onSuccess(o);
            }
        }, mTransformer);
    }

    public void register(String phone, String sms_code, final IRegisterView iRegisterView) {
        RegisterParam param = new RegisterParam(phone, sms_code);
        RegisterUseCase registerUseCase = new RegisterUseCase(param);
        registerUseCase.execute(new FeedSubscriber<RegisterResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                iRegisterView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(RegisterResponse o) {
                // The RegisterResponse is passed on whole; setPwd does not take it, so the caller
                // supplies the token itself.
                iRegisterView.onSuccess(o);
            }
        }, mTransformer);
    }

    /**
     * Parameter order is phone, password, token, matching the RegisterPwdParam constructor call.
     */
    public void setPwd(String phone, String password, String token, final IRegisterPwdView iRegisterPwdView) {
        RegisterPwdParam param = new RegisterPwdParam(phone, password, token);
        RegisterPwdUseCase registerPwdUseCase = new RegisterPwdUseCase(param);
        registerPwdUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterPwdView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                iRegisterPwdView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(BaseResponse o) {
                iRegisterPwdView.onSuccess(o);
            }
        }, mTransformer);
    }
}
