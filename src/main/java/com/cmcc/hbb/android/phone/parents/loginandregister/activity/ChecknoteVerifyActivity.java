/*
 * Handles the SMS step of password recovery for a phone number and token passed in by the previous
 * screen. It shows the number with the middle digits masked. Requesting a code starts a 60-second
 * countdown on the request button and sends the phone, token and client code to the presenter. The
 * next button is enabled only while the code field holds non-blank text. After the code passes a
 * format check, the presenter verifies it, and on success CheckNewpwdActivity opens with the phone
 * and the token from that response. Every click goes through the same one-second repeat filter
 * used on the picture-code screen.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IGetSmsView;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChecknoteVerifyActivity extends BaseParentsActivity implements View.OnClickListener {
    /**
     * Intent extra keys, shared with the screen that starts this one and reused when starting the
     * next.
     */
    public static final String PHONENUM = "phonenum";
    public static final String TOKEN = "token";
    private static JoinPoint.StaticPart onClickStaticPart;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    private FindPassworPresenter presenter;
    /**
     * The unmasked number from the intent, used for every request and passed on.
     */
    private String oldPhone;
    /**
     * Token received from the picture check and sent along with the SMS request.
     */
    private String token;
    private LoadingDialog mLoadingDialog;
    /**
     * Holds only the most recently started countdown; onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChecknoteVerifyActivity.java", ChecknoteVerifyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.loginandregister.activity.ChecknoteVerifyActivity",
                "android.view.View", "v", "", "void"), 99);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknoteverify;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            oldPhone = getIntent().getStringExtra(PHONENUM);
            // The middle digits are masked: 13812345678 becomes 138****5678. This requires the
            // extra to hold at least 11 characters, or substring throws.
            String phone = getIntent().getStringExtra(PHONENUM).substring(0, 3)
                    + "****"
                    + getIntent().getStringExtra(PHONENUM).substring(7, 11);
            token = getIntent().getStringExtra(TOKEN);
            tvPhone.setText(phone);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                }
            }
        });

        // Only the request and next buttons get the click listener, so handleClick sees just these
        // two ids.
        tvVerify.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        etNote.addTextChangedListener(new MyTextChange());
    }

    // Clicks pass through FastClickBlockAspect, which drops a repeated click on the same object within one second
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static void onClickAdvice(ChecknoteVerifyActivity activity, View v,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // As on the picture screen, getThis() is the activity, so clicks on either button within
        // one second of each other count as repeats.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is dropped when the allow flag is off, the hash matches and under 1000 ms have
        // passed, for example 400 ms after the previous accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted click records its hash and time before handling, and any throwable from
            // handling is printed and swallowed.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                activity.handleClick(v);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify:
                // The code request always uses the phone and token taken from the intent.
                getSms(oldPhone, token, new GetSmsCallBack());
                break;
            case R.id.tv_next:
                // The code text is passed untrimmed, although the watcher trims it when deciding
                // whether to enable next.
                checkSms(oldPhone, etNote.getText().toString(), new CheckSmsCallBack());
                break;
        }
    }

    private void getSms(String phone, String token, GetSmsCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            // The countdown starts before the request is sent and keeps running if the request
            // fails, so a retry is possible only after onFinish.
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled on every tick, which blocks another request until
                    // onFinish enables it again.
                    tvVerify.setEnabled(false);
                    // Integer division floors the seconds: 45300 ms remaining shows 45.
                    tvVerify.setText(getString(R.string.action_get_verification_again, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvVerify.setEnabled(true);
                    tvVerify.setText(getString(R.string.action_get_verification));
                }
            }.start();
            // The client code is read fresh for each request.
            presenter.getSms(phone, token, DeviceTools.getClientCode(this), callBack);
        }
    }

    private void checkSms(String phone, String sms_code, CheckSmsCallBack callBack) {
        // Network is checked before the code format, so an offline user sees only the network
        // toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else if (!RegUtils.checkSmsCode(sms_code)) {
            SingletonToastUtils.showToast(R.string.msg_input_right_note);
        } else {
            // The loading dialog is dismissed in both CheckSmsCallBack outcomes.
            mLoadingDialog.show();
            presenter.checkSms(phone, sms_code, callBack);
        }
    }

    class GetSmsCallBack implements IGetSmsView {
        @Override
        public void onSuccessInGetVerifyN(BaseResponse response) {
        }

        @Override
        public void onFailInGetVerifyN(Throwable e) {
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class CheckSmsCallBack implements ICheckSmsView {
        @Override
        public void onSuccessCheckVerifyN(CheckSmsResponse response) {
            mLoadingDialog.dismiss();
            // The token from this response, not the one received from the previous screen, goes to
            // the next screen.
            Intent intent = new Intent(ChecknoteVerifyActivity.this, CheckNewpwdActivity.class);
            intent.putExtra(PHONENUM, oldPhone)
                    .putExtra(TOKEN, response.getToken());
            startActivity(intent);
            // Finishing here removes the SMS step from the back stack.
            finish();
        }

        @Override
        public void onFailInCheckVerifyN(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The two checks are complementary, so next is enabled exactly when the trimmed code
            // is non-empty.
            if ((!StringUtils.isEmpty(etNote.getText().toString().trim()))) {
                tvNext.setEnabled(true);
            }
            if (StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
