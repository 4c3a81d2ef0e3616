/*
 * Drives a phone-number registration screen: the user loads a picture captcha, requests an SMS
 * code with the phone number and captcha, then submits the phone and SMS code to register. Text
 * watchers and the protocol checkbox recompute which buttons are enabled on every change.
 * isCountDownTime is set when an SMS request starts and cleared by resetVerifyBtn, and while it is
 * set the SMS button stays disabled. The client code stored with each captcha load is sent with
 * the SMS request. After registering, a dialog shows the server message and then either closes the
 * screen or logs in, depending on multi_role.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterView;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseParentsActivity implements View.OnClickListener {
    /**
     * 验证码时间
     */
    private static final int COUNT_DOWN_TIME = 60 * 1000;
    /**
     * Captcha image address; getPicVerifyCode appends mClientCode to it, and the same stored code
     * is later passed to getSms.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT +
            "/sb/picture?api_version=1.5&client_code=";
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_picture) EditText etPicture;
    @BindView(R.id.et_note) EditText etNote;
    @BindView(R.id.cb_agreeProtocol) CheckBox cbAgreeProtocol;
    @BindView(R.id.tv_agreeProtocol) TextView tvAgreeProtocol;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.iv_verify_picture) SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.tv_get) TextView tvGet;

    @BindView(R.id.tv_verify) TextView tvVerify;

    @BindView(R.id.tv_ok) TextView tvOk;

    /**
     * True from the moment an SMS request starts until the countdown finishes or the request
     * fails; while true, changeOkBtnStatus keeps the SMS button disabled even when phone and
     * captcha are filled.
     */
    private boolean isCountDownTime = false;

    private LoadingDialog loadingDialog;

    /**
     * Client code of the most recent online captcha load; it is replaced on each such load and
     * stays null if no captcha was requested while online.
     */
    private String mClientCode;

    private RegisterPresenter mRegisterPresenter;

    /**
     * One reusable timer: start() restarts it from 60 seconds, and cancel() in the SMS failure
     * path and in onDestroy stops further ticks from touching the views.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvVerify.setEnabled(false);
            // Shows whole seconds left; for example, 42500 ms remaining becomes 42 in the retry
            // label, because integer division drops the fraction.
            tvVerify.setText(getString(R.string.action_get_verification_again, millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            resetVerifyBtn();
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Requests made through the presenter are bound to the DESTROY lifecycle event, so their
        // subscriptions end when the activity is destroyed.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Loads a captcha image as soon as the views exist; bindData also calls getPicVerifyCode.
        getPicVerifyCode();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    // Hides the soft keyboard before closing so it is not left open; only the left
                    // title item is handled.
                    hideSoftInput();
                    finish();
                }
            }
        });

        tvAgreeProtocol.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        //监听手机号 / 短信验证码/ 图形验证输入框内容变化
        etPhone.addTextChangedListener(new TextChangeListener());
        etPicture.addTextChangedListener(new TextChangeListener());
        etNote.addTextChangedListener(new TextChangeListener());
        //监听复选框事件
        cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the protocol box only matters for the OK button, but the full recompute
                // keeps both buttons consistent.
                changeOkBtnStatus();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        getPicVerifyCode();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so that pending ticks do not call setText or setEnabled on
        // the views of a finished activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 设置 确定按钮状态
     */
    private void changeOkBtnStatus() {
        //是否勾选协议复选框
        boolean isAgreeProtocol = cbAgreeProtocol.isChecked();
        // Re-reads all three fields on every call, so the result reflects the latest text
        // whichever field or checkbox fired.
        String phone = etPhone.getText().toString();
        String picCode = etPicture.getText().toString();
        String smsCode = etNote.getText().toString();

        // Only emptiness is checked here; phone, captcha and SMS formats are checked when the
        // buttons are pressed, in getSmsVerifyCode and register.
        boolean phoneIsNull = TextUtils.isEmpty(phone);
        boolean picCodeIsNull = TextUtils.isEmpty(picCode);
        boolean smsCodeIsNull = TextUtils.isEmpty(smsCode);

        //设置  获取验证码 按钮状态
        if (phoneIsNull || !(!picCodeIsNull & !isCountDownTime)) {
            // Reached when the phone is empty, the captcha is empty or a countdown is running; for
            // example, phone and captcha both filled during a countdown still disables the button.
            tvVerify.setEnabled(false);
        } else {
            tvVerify.setEnabled(true);
        }

        //设置  确定 按钮状态
        if (!isAgreeProtocol || phoneIsNull || picCodeIsNull || smsCodeIsNull) {
            // OK needs the protocol accepted and all three fields non-empty, including the captcha
            // even though register does not send it.
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
        }
    }

    private void getPicVerifyCode() {
        // Offline, the current image is kept and the retry text tvGet is shown; online, a fresh
        // client code is taken and a new Fresco controller is built for the captcha URL.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            mClientCode = DeviceTools.getClientCode(this);
            String imgUrl = VERIFY_PIC_CODE_URL + mClientCode;
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // If the client code is unchanged the URL is identical, so the cached image is evicted
            // to make Fresco fetch a new captcha instead of showing the old one.
            imagePipeline.evictFromCache(Uri.parse(imgUrl));
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(ivVerifyPicture.getController());
            DraweeController controller =
                    controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // tvGet acts as the retry prompt: it is hidden once an image is set
                            // and shown again on failure, and tapping it reloads the captcha
                            // through onClick.
                            tvGet.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            tvGet.setVisibility(View.VISIBLE);
                        }
                    }).setUri(imgUrl).build();
            ivVerifyPicture.setController(controller);
        }
    }

    private void resetVerifyBtn() {
        // Ends the countdown state and restores the original label. The button is enabled without
        // checking the fields, even if phone or captcha were cleared meanwhile, until the next
        // text change recomputes it.
        isCountDownTime = false;
        tvVerify.setEnabled(true);
        tvVerify.setText(getString(R.string.action_get_verification));
    }

    /**
     * One instance per field; only onTextChanged does any work, recomputing both button states on
     * every edit.
     */
    private class TextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeOkBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreeProtocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_verify:
                getSmsVerifyCode();
                break;
            // Tapping either the captcha image or the retry text requests a new captcha.
            case R.id.iv_verify_picture:
            case R.id.tv_get:
                getPicVerifyCode();
                break;
            case R.id.tv_ok:
                register();
                break;
        }
    }

    private void register() {
        hideSoftInput();
        // Checks run in order: connectivity, phone format, then SMS code format. Each failure
        // shows a toast and stops before any request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        final String phone = etPhone.getText().toString();
        String smsCode = etNote.getText().toString();
        boolean isPhone = RegexUtils.checkPhone(phone);
        boolean isSmsCode = RegUtils.checkSmsCode(smsCode);
        if (!isPhone) {
            SingletonToastUtils.showToast(R.string.msg_register_phone);
            return;
        } else if (!isSmsCode) {
            SingletonToastUtils.showToast(R.string.msg_register_sms_code);
            return;
        }

        // Disabled while the request is in flight so it cannot be submitted twice; it is
        // re-enabled only on failure, because success moves on to the result dialog.
        tvOk.setEnabled(false);
        loadingDialog.show();
        mRegisterPresenter.register(phone, smsCode, new IRegisterView() {
            @Override
            public void onSuccess(RegisterResponse registerResponse) {
                loadingDialog.dismiss();
                // The password returned in the response is passed along so the dialog can log in
                // automatically when multi_role is "0".
                onRegisterSuccess(phone, registerResponse.getPassword(),
                        registerResponse.getData().getMsg(), registerResponse.getData().getMulti_role());
            }

            @Override
            public void onFailure(Throwable e) {
                loadingDialog.dismiss();
                tvOk.setEnabled(true);
                SingletonToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void onRegisterSuccess(String phone, String password, String tip, String multi_role) {
        // Stores the phone number and posts it on EventBus so subscribers can show it as the user
        // name, then shows the result dialog.
        new SharedPreferenceUtil().setPhoneNumber(phone);
        EventBus.getDefault().post(new UserNameShowEvent(phone));
        showPwdTipsDialog(phone, password, tip, multi_role);
    }

    private void showPwdTipsDialog(final String phone,
                                   final String password,
                                   final String body,
                                   final String multi_role) {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Every key is consumed, back included, and outside touches are disabled, so the positive
        // button is the only way to leave the dialog.
        dialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return true;
            }
        });
        dialog.setTitle(R.string.dialog_title_register_success);
        dialog.setMessage(body);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // multi_role "1" just closes this screen and "0" logs in with the returned
                // password; any other value only dismisses the dialog and leaves this activity
                // open.
                if (multi_role.equals("1")) {
                    finish();
                } else if (multi_role.equals("0")) {
                    login(phone, password);
                }
            }
        });
        dialog.show();
    }

    final void login(String logNameStr, String pwdStr) {
        // Logs in through ConfigurationDataPresenter, whose callbacks end this screen either way:
        // success opens MainActivity, failure opens LoginActivity.
        loadingDialog.show(R.string.dialog_register_login_tips);
        new ConfigurationDataPresenter(logNameStr, pwdStr, new IConfigurationDataView() {
            @Override
            public void onLoginSuccess() {
                super.onLoginSuccess();
                // Resets the in-memory failure counter; onCompleted also stores 0 under
                // "dynamic_config_failure_count".
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                ParentApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
                IMEventProcess.getInstance().startIMService();
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                // GlobalConstants.userId is read here, after login has completed.
                PushManager.getInstance().bindAlias(RegisterActivity.this, GlobalConstants.userId);
                Intent intent = new Intent();
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // pressing back on the main screen does not return to registration.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLoginFailed(Throwable e) {
                loadingDialog.dismiss();
                Intent intent = new Intent();
                // Same flags as on success, so the login screen starts a fresh task without this
                // screen behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void getSmsVerifyCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showLongToast(R.string.error_message);
            return;
        }

        String phone = etPhone.getText().toString();
        String picCode = etPicture.getText().toString();
        // Phone is validated before the captcha, so only the first problem is reported.
        boolean isPhone = RegexUtils.checkPhone(phone);
        boolean isPicCode = RegUtils.checkPicCode(picCode);
        if (!isPhone) {
            SingletonToastUtils.showToast(R.string.msg_register_phone);
            return;
        } else if (!isPicCode) {
            SingletonToastUtils.showToast(R.string.msg_register_pic_code);
            return;
        }
        // The countdown starts before the server replies, so the button locks at once; a
        // successful reply leaves the countdown running to its end.
        tvVerify.setEnabled(false);
        countDownTimer.start();
        isCountDownTime = true;
        mRegisterPresenter.getSms(phone, picCode, mClientCode, new IRegisterGetSmsView() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }

            @Override
            public void onFailure(Throwable e) {
                // Cancelling a CountDownTimer does not call onFinish, so resetVerifyBtn is called
                // explicitly to clear isCountDownTime and restore the button.
                countDownTimer.cancel();
                resetVerifyBtn();
                SingletonToastUtils.showLongToast(e.getMessage());
            }
        });
    }
}
