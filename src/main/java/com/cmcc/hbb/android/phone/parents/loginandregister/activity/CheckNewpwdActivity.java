/*
 * Screen for entering and confirming a new password for the phone number and token passed in as
 * intent extras. Typing in either field toggles the confirm button. A click passes a one-second
 * repeat-click filter, then judgeForm validates both entries, checks the network and sends token,
 * phone and the new password through FindPassworPresenter. ModifyPwdCallBack closes the loading
 * dialog, then finishes the screen on success or shows the error on failure. The presenter and
 * dialog are created in initViews, so they exist before any click can use them.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IModifyPwdView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置新密码
 */

public class CheckNewpwdActivity extends BaseParentsActivity implements View.OnClickListener {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.et_newPwd_next)
    EditText etNewPwdNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Intent extra keys the caller must fill; a missing extra leaves phone or token null, and that
     * null is passed unchanged to the presenter.
     */
    public static final String NEWPHONENUM = "phonenum";
    public static final String NEWTOKEN = "token";
    /**
     * Join point description built once in initJoinPoints when the class loads and reused by every
     * onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private String phone;
    private String token;
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckNewpwdActivity.java", CheckNewpwdActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.loginandregister.activity.CheckNewpwdActivity", "android.view.View",
                        "v", "", "void"), 97);
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknewpwd;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Extras are read before views are set up, so they are in place when a later confirm click
        // calls modifyPwd.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra(NEWPHONENUM);
            token = getIntent().getStringExtra(NEWTOKEN);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // bindUntilEvent ties the presenter's request streams to this activity, ending their
        // subscriptions at DESTROY.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    // Back hides the keyboard and closes the screen without changing the password.
                    hideSoftInput();
                    finish();
                }
            }
        });
        // Both fields get the same watcher logic, which always reads both fields, so editing
        // either one re-evaluates the button.
        etNewPwd.addTextChangedListener(new MyTextChange());
        etNewPwdNext.addTextChangedListener(new MyTextChange());
        tvConfirm.setOnClickListener(this);
    }

    private void modifyPwd(String token, String phone, String passwordNew) {
        presenter.modifyPwd(token, phone, passwordNew, new ModifyPwdCallBack());
    }


    @Override
    public void onClick(View v) {
        // Every click, not only confirm, is wrapped in a join point and filtered by onClickAdvice
        // before onClickBody runs.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 过滤一秒内对同一对象的重复点击
     */
    private static final void onClickAdvice(CheckNewpwdActivity activity, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key is the hash of the activity itself, not of the clicked view, so any two clicks
        // handled here within 1000 ms count as repeats unless the aspect allows fast clicks.
        // Example: clicks at 0, 600 and 1200 ms run, drop and run, since only accepted clicks
        // update the stored time.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted click clears the fast-click flag and stores this key and time for the
            // next check; any exception from the body is printed, not rethrown.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(activity, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(CheckNewpwdActivity activity, View v, JoinPoint point) {

        switch (v.getId()) {
            case R.id.tv_confirm:
                // The raw, untrimmed text is validated, so leading or trailing spaces reach the
                // password checks.
                activity.judgeForm(activity.etNewPwd.getText().toString(), activity.etNewPwdNext.getText().toString());
                break;
            default:
                break;
        }
    }

    private void judgeForm(String new_password, String confirm_password) {
        //效验两次输入的密码是否正确
        if (ToolPhone.judgePasswordWhenChange(new_password) && ToolPhone.judgePasswordWhenChange(confirm_password)) {
            if (judgeIfSame(new_password, confirm_password)) {
                // The network is checked only after both entries pass and match, so an offline
                // user still sees validation messages first.
                if (!NetworkUtils.isNetworkAvailable(CheckNewpwdActivity.this)) {//无网络
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                } else {
                    // The dialog stays up until ModifyPwdCallBack dismisses it on either outcome.
                    mLoadingDialog.show();
                    modifyPwd(token, phone, new_password);
                }

            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else {
            // A failed check is explained by length: if both entries are 6 to 12 characters the
            // characters are blamed, otherwise the length, so a 3-character entry always gets the
            // length message.
            if (judgeLength(new_password) && judgeLength(confirm_password)) {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }

        }
    }

    /**
     * 判断长度
     * @param pwd
     * @return true 成功
     */
    public boolean judgeLength(String pwd) {
        // Both bounds are inclusive: 6 and 12 characters pass, 5 and 13 fail.
        return pwd.length() >= 6 && pwd.length() <= 12;
    }

    /**
     * 判断两次密码是否一致
     *
     * @param new_password  登录密码
     * @param next_password 验证密码
     * @return true 成功
     */
    private boolean judgeIfSame(String new_password, String next_password) {
        return new_password.equals(next_password);
    }

    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The two conditions are opposites, so exactly one applies: the button is enabled only
            // when both fields are non-blank after trimming, and a field holding only spaces
            // counts as empty.
            if (!StringUtils.isEmpty(etNewPwd.getText().toString().trim()) && !StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(true);
            }
            if (StringUtils.isEmpty(etNewPwd.getText().toString().trim()) || StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ModifyPwdCallBack implements IModifyPwdView {

        @Override
        public void onSuccess(BaseResponse response) {
            // Success closes the screen without a message, while failure keeps it open and shows
            // the exception's message.
            mLoadingDialog.dismiss();
            //修改成功
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }
}
