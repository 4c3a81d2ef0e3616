/*
 * Turns the forgotten-password screens' requests into use case calls: a picture-code check, a
 * phone check, sending an SMS code, checking that code and setting the new password. Each method
 * packs its arguments into a request param, builds a fresh use case from it and executes it with
 * an anonymous FeedSubscriber and the transformer given at construction. Results go to the view
 * passed into that call: failures go to its failure method and non-null results to its success
 * method. An empty result produces no callback at all. The presenter keeps no state between calls,
 * so nothing here enforces the order of the steps.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPicView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IModifyPwdView;
import com.telvavex.hbb.data.auth.interactors.CheckPhoneUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckPicUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.GetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.ModifyPwdUseCase;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

import rx.Observable;

/**
 * 用于获取忘记密码页面对应验证码
 */

public class FindPassworPresenter {
    /**
     * Applied to every use case execution by this presenter; it is stored as given and passed on
     * unchanged to each execute call.
     */
    private Observable.Transformer mTransformer;

    public FindPassworPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }
    /**
     * client_code and pic_code reach CheckPicParam in that order; the view is final because the
     * anonymous subscriber reads it.
     */
    public void checkPic(final String client_code, String pic_code, final ICheckPicView view){
        CheckPicParam param = new CheckPicParam(client_code, pic_code);
        CheckPicUseCase checkPicUseCase = new CheckPicUseCase(param);
        checkPicUseCase.execute(new FeedSubscriber<CheckPicResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyP(throwable);
            }

            // An empty result is swallowed here, so the view is told nothing for this outcome.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(CheckPicResponse checkPicResponse) {
                // A null response is dropped the same way as an empty one, without any callback.
                if (checkPicResponse!=null){
                    view.onSuccessCheckVerifyP(checkPicResponse);
                }
            }
        },mTransformer);
    }

    public void checkPhone(String phone, final ICheckPhoneView view) {
        CheckPhoneParam param = new CheckPhoneParam(phone);
        CheckPhoneUseCase checkPhoneUseCase = new CheckPhoneUseCase(param);
        checkPhoneUseCase.execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse o) {
                if (o !=null){
                    view.onSuccess(o);
                }
            }


        },mTransformer);
    }
    /**
     * The phone, token and client code go into FindSmsParam in that order.
     */
    public void getSms(String phone, String token, String client_code, final IGetSmsView view){
        FindSmsParam param = new FindSmsParam(phone,token,client_code);
        GetSmsUseCase checkPicUseCase = new GetSmsUseCase(param);
        checkPicUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInGetVerifyN(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse o) {
                if (o !=null){
                    view.onSuccessInGetVerifyN(o);
                }
            }
        },mTransformer);
    }

    public void checkSms(String phone, String sms_code, final ICheckSmsView view){
        CheckSmsParam param = new CheckSmsParam(phone, sms_code);
        CheckSmsUseCase checkSmsUseCase = new CheckSmsUseCase(param);
        // Unlike getSms, success delivers a typed CheckSmsResponse rather than a bare
        // BaseResponse.
        checkSmsUseCase.execute(new FeedSubscriber<CheckSmsResponse>() {

            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyN(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(CheckSmsResponse checkSmsResponse) {
                if (checkSmsResponse != null){
                    view.onSuccessCheckVerifyN(checkSmsResponse);
                }
            }
        },mTransformer);
    }

    /**
     * Argument order here is token, phone, passwordNew, the same order ModifyPwdParam receives,
     * whereas the register flow's setPwd takes the phone first.
     */
    public void modifyPwd(String token, String phone, String passwordNew, final IModifyPwdView view){
        ModifyPwdParam param = new ModifyPwdParam(token,phone,passwordNew);
        ModifyPwdUseCase modifyPwdUseCase = new ModifyPwdUseCase(param);
        modifyPwdUseCase.execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse !=null){
                    view.onSuccess(baseResponse);
                }
            }
        },mTransformer);
    }

}
