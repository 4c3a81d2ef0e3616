/*
 * Lets a user set a password for a phone number and token passed in by the caller, then sign in
 * straight away. Typing in either field enables the OK button once both are non-empty. Tapping OK
 * runs setPwd, which checks the network and the inputs, sends the request through
 * RegisterPresenter, and on success starts a ConfigurationDataPresenter login with the same phone
 * and password. The login outcome opens MainActivity or LoginActivity in a cleared task and closes
 * this screen.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

public class PwdSettingActivity extends BaseParentsActivity {
    /**
     * Intent extra keys written by showActivity and read back in initParams.
     */
    public static final String PARAM_PHONE = "param_phone";
    public static final String PARAM_TOKEN = "param_token";
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.et_new_pwd) EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd) EditText etConfirmPwd;
    @BindView(R.id.tv_ok) TextView tvOk;

    private RegisterPresenter mRegisterPresenter;
    private String mPhone;
    private String mToken;
    private LoadingDialog loadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pwd_setting;
    }

    /**
     * Callers should start this screen through this method so that both extras initParams reads
     * are set.
     */
    public static void showActivity(Context context, String phone, String token) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        intent.putExtra(PARAM_PHONE, phone);
        intent.putExtra(PARAM_TOKEN, token);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The presenter is bound to the DESTROY lifecycle event, so its RxLifecycle-bound work
        // stops when the activity is destroyed.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(PARAM_PHONE);
        mToken = intent.getStringExtra(PARAM_TOKEN);
        // Resets the shared static counter on entry; onLoginSuccess resets it again after a login.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                switch (id) {
                    // Only the left title-bar item is handled; other ids fall through and do
                    // nothing.
                    case R.id.left_layout:
                        hideSoftInput();
                        finish();
                        break;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwd();
            }
        });

        // Each field gets its own watcher instance, but both call changeOkBtnStatus, so editing
        // either field re-checks both.
        etNewPwd.addTextChangedListener(new TextChangeListener());
        etConfirmPwd.addTextChangedListener(new TextChangeListener());
    }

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

    /**
     * The checks run in order: network, then format, then equality. Each failure shows a toast and
     * returns before any request is sent.
     */
    final void setPwd() {
        hideSoftInput();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        final String pwd = etNewPwd.getText().toString();
        final String cfmPwd = etConfirmPwd.getText().toString();
        boolean newPwdOk = RegexUtils.checkPwd(pwd);
        boolean cfmPwdOk = RegexUtils.checkPwd(cfmPwd);
        if (!(newPwdOk && cfmPwdOk)) {
            // For example, if checkPwd rejects either value and the lengths are 7 and 5, the 5
            // fails checkPwdLength, so the length message is shown instead of the character
            // message.
            if (checkPwdLength(pwd) && checkPwdLength(cfmPwd)) {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }
            return;
        }

        if (!pwd.equals(cfmPwd)) {
            SingletonToastUtils.showToast(R.string.msg_register_different_pwd);
            return;
        }

        // The button stays disabled until a callback re-enables it, though typing in a field also
        // re-enables it through changeOkBtnStatus.
        tvOk.setEnabled(false);
        loadingDialog.show("");

        // pwd is final so the callbacks below can capture it and reuse it for the login.
        mRegisterPresenter.setPwd(mPhone, pwd, mToken, new IRegisterPwdView() {

            @Override
            public void onSuccess(BaseResponse response) {
                // The button is re-enabled here, but the loading dialog stays open until a login
                // callback dismisses it.
                tvOk.setEnabled(true);
                //注册成功后直接登录
                new ConfigurationDataPresenter(mPhone, pwd, new IConfigurationDataView() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task, so Back cannot return to this screen or the ones before it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(PwdSettingActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onLoginFailed(Throwable e) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // If login fails after the password is set, the user is sent to
                        // LoginActivity to sign in by hand, with the same task clearing.
                        intent.setClass(PwdSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onLoginSuccess() {
                        // Keeps the inherited behaviour first, then resets the shared counter.
                        super.onLoginSuccess();
                        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                    }
                }, bindUntilEvent(ActivityEvent.DESTROY));
            }

            @Override
            public void onFailure(Throwable e) {
                loadingDialog.dismiss();
                tvOk.setEnabled(true);
                // The server or exception message is shown as is; the button comes back so the
                // user can retry.
                SingletonToastUtils.showToast(e.getMessage());
            }
        });

    }

    private boolean checkPwdLength(String pwd) {
        // Both bounds are inclusive: lengths 6 and 12 pass, 5 and 13 fail.
        return pwd.length() >= 6 && pwd.length() <= 12;
    }

    private void changeOkBtnStatus() {
        String newPwd = etNewPwd.getText().toString();
        String newCfrPwd = etConfirmPwd.getText().toString();
        // Only emptiness is checked here; format and matching are left to setPwd.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newCfrPwd)) {
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
        }
    }
}
