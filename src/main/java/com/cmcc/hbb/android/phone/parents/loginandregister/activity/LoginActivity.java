/*
 * Login screen for the parents app. initParams reads the launch extras, clears notifications and
 * wipes the current user's database and global state; initViews then prefills the last user name,
 * and registerListener shows any conflict, class-change or status-turn dialog. The login button
 * and the password field's done or enter action both lead to onLogin, which validates the phone,
 * password and network before passing the credentials to ConfigurationDataPresenter. Its callbacks
 * close the loading dialog and either report the failure, with a dialog instead of a toast after
 * three dynamic-config failures, or start IM and push binding and open MainActivity.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.ParentsNotExeciseActivity;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.AntiHijackingUtil;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolNetWork;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Description :  登录</p>
 */
public class LoginActivity extends ParentsNotExeciseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that initParams reads back; the static builders below set them.
     */
    public static final String PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN = "param_show_class_changed_dialog_boolean";
    public static final String PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN = "param_show_userinfo_status_turn_boolean";
    public static final String PARAM_CLASS_NAME = "param_class_name";

    @BindView(R.id.etPhone)
    ClearableEditText etPhone;
    @BindView(R.id.etPwd)
    ClearableEditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * Set from the serializable "login_param" extra; when it is non-null, the login-conflict
     * dialog is shown.
     */
    private LoginConflictEvent event;
    /**
     * True only when the launch URI string equals the class-change URI resource; registerListener
     * then clears all cached user data.
     */
    private boolean mIsOpenBySms = false;
    private boolean mIsShowClassChangedDialog = false;
    private boolean mIsShowStatusTurnDialog = false;
    /**
     * Public static flag: set true in initParams and onResume, false in onStop, onDestroy and
     * after a completed login.
     */
    public static boolean IS_CURRENTIN = false;
    private LoadingDialog mLoadingDialog;
    private String mClassName;

    /**
     * Starts true; the first press of back or home clears it so that onPause skips the
     * background-security toast.
     */
    private boolean mNeedAlarmOnAppBackground = true;


    /**
     * className fills the second placeholder of the class-change message; if it is null,
     * initParams turns it into an empty string.
     */
    public static Intent getClassChangedIntent(Context context, boolean isShow, String className) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, isShow);
        intent.putExtra(PARAM_CLASS_NAME, className);
        return intent;
    }

    public static Intent getStatusTurnIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, true);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_login1;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            event = (LoginConflictEvent) intent.getSerializableExtra("login_param");
            mIsShowClassChangedDialog = intent.getBooleanExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, false);
            mClassName = intent.getStringExtra(PARAM_CLASS_NAME);
            mIsShowStatusTurnDialog = intent.getBooleanExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, false);
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = getString(R.string.uri_parents_common_class_change);
                if (uriString.equals(uri.toString())) {
                    mIsOpenBySms = true;
                }
            }
        } else {
            event = null;
        }
        // An empty class name keeps showClassChangedDialog from ever formatting a null.
        if (TextUtils.isEmpty(mClassName)) {
            mClassName = "";
        }

        // Opening login ends the previous session: notifications are cleared, the app is marked
        // logged out, and the current user id is emptied before the database is disposed and
        // global constants are reset.
        NotificationManage.clearAllNotification(this);
        IS_CURRENTIN = true;
        ParentApplication.isLogin = false;
        // 清空当前用户的数据库和全局数据
        DataDbInit.mInitedCurrentUserId = "";
        DataDbInit.getInstance().dispose();
        GlobalConstants.reset();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScrollShowBtnUtil.addLayoutListener(rlContainer, tvLogin, ScreenUtils.dip2px(this, 20.0F));
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRegister.getPaint().setAntiAlias(true);
        tvFindPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvFindPwd.getPaint().setAntiAlias(true);
        mLoadingDialog = new LoadingDialog(this);
        String userName = AuthHelper.getLastUserName();
        showUserName(userName);
        // 重置动态配置接口的失败次数
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);

        tvLogin.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        // The password field's done key, or enter (IME_NULL), triggers onLogin; returning true
        // consumes every editor action, including those that do not log in.
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onLogin();
                }
                return true;
            }
        });

        // The class-change dialog takes priority over the status-turn one, so when both flags are
        // set only the class-change dialog is shown.
        showLoginConflictDialog();

        if (mIsShowClassChangedDialog) {
            showClassChangedDialog();
        } else if (mIsShowStatusTurnDialog) {
            showStatusTurnDialog();
        }

        if(mIsOpenBySms){
            //清理修改班级后的数据
            UserDataUtils.clearAllCacheData(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity does not reuse this instance; it finishes and relaunches with the new
        // intent, so a fresh initParams reads the new extras.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IS_CURRENTIN = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The long security toast appears only if checkActivity returns false and the user did not
        // leave by back or home.
        boolean ret = AntiHijackingUtil.checkActivity(this);
        if (!ret) {
            if (mNeedAlarmOnAppBackground) {
                SingletonToastUtils.showLongToast(R.string.toast_app_background_secure_tips);
                mNeedAlarmOnAppBackground = true;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        IS_CURRENTIN = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IS_CURRENTIN = false;
        EventBus.getDefault().unregister(this);
    }

    // 按返回键或Home键离开时，不再提示后台运行的安全警告
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts; repeats leave the flag unchanged.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
                && event.getRepeatCount() == 0) {
            mNeedAlarmOnAppBackground = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showUserName(String userName) {
        etPhone.setText(userName);
        // userName must be non-null; the cursor goes after its last character, for example
        // position 11 for an 11-digit number.
        etPhone.setSelection(userName.length());
    }

    private void showLoginConflictDialog() {
        // Shown for a conflict event extra or when the app-wide conflict flag is set;
        // onLoginSuccess clears that flag.
        if (event != null || ParentApplication.sIsConflictLogin.get()) {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                    }
                    // Returning true consumes every key, including back, so back does not close
                    // this dialog and touching outside is also disabled.
                    return true;
                }
            });
            dialog.setMessage(R.string.msg_login_conflict_error);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveButton(R.string.ok, new LoginActivity$3(this, dialog));
            dialog.show();
        }
    }

    /**
     * 显示班级切换的提示框
     */
    private void showClassChangedDialog() {
        String msg = String.format(getString(R.string.msg_class_changed_tips), GlobalConstants.user_name, mClassName);
        showTipsDialog(msg);
    }

    /**
     * 显示状态切换的提示框
     */
    private void showStatusTurnDialog() {
        String msg = getString(R.string.msg_status_turn_tips);
        showTipsDialog(msg);
    }

    /**
     * 显示提醒框
     *
     * @param msg 提示内容
     */
    private void showTipsDialog(String msg){
        // Shared by the class-change and status-turn dialogs; outside touches are ignored, so the
        // OK button handled by LoginActivity$4 dismisses it.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new LoginActivity$4(this, dialog));
        dialog.show();
    }

    /**
     * EventBus delivers this on the main thread for the view update; event.userName must be
     * non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameShow(UserNameShowEvent event) {
        showUserName(event.userName);
    }

    @Override
    public void onClick(View view) {
        // 1秒内对同一对象的重复点击将被过滤
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is the activity's hash, so the login, find-password and register buttons share
        // one 1000 ms window: a register tap 500 ms after a login tap is dropped.
        int thisObjHashCode = hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(aspect, false);
        FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
        FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
        // Errors from any of the three actions are printed and swallowed, so a failing click does
        // not propagate.
        try {
            if (view == tvLogin) {
                onLogin();
            } else if (view == tvFindPwd) {
                startActivity(new Intent(this,CheckPicverifyActivity.class));
            } else if (view == tvRegister) {
                startActivity(new Intent(this, RegisterActivity.class));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onLogin() {
        hideSoftInput();
        // Both fields are trimmed before validation, so spaces around them never reach the
        // presenter.
        String userName = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Checks stop at the first failure, each with its own toast: empty or invalid phone, empty
        // password, bad password format, then no network.
        if (StringUtils.isEmpty(userName) || !ToolPhone.judgePhone(userName)) {
            SingletonToastUtils.showToast(R.string.input_correct_phone);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            SingletonToastUtils.showToast(R.string.error_pwd_not_null);
            return;
        }
        if (!ToolPhone.judgePassword(pwd)) {
            SingletonToastUtils.showToast(R.string.input_correct_password);
            return;
        }
        if (!ToolNetWork.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // Stays up until onLoginFailed or onCompleted dismisses it.
        mLoadingDialog.show();
        // bindUntilEvent(DESTROY) ties the request to this activity, so it stops when the activity
        // is destroyed.
        new ConfigurationDataPresenter(userName, pwd, new IConfigurationDataView() {
            @Override
            public void onLoginFailed(Throwable e) {
                mLoadingDialog.dismiss();
                //未达到连续失败次数且异常未被处理时，提示"登录失败"
                if(!judgeDynamicFailedCount()&&!DataExceptionUtils.showException(e)) {
                    SingletonToastUtils.showToast(R.string.toast_login_failed);
                }
            }


            @Override
            public void onLoginSuccess() {
                super.onLoginSuccess();
                // Clears the in-memory failure count and the conflict flag, so later attempts
                // start fresh and the conflict dialog is not shown again.
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                ParentApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                //登录完成后开启IM服务
                IMEventProcess.getInstance().startIMService();

                // Marks the user logged in, zeroes the stored failure count, binds the push alias
                // to the parent id, then replaces this screen with MainActivity.
                mLoadingDialog.dismiss();
                IS_CURRENTIN = false;
                ParentApplication.isLogin = true;
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                PushManager.getInstance().bindAlias(getApplicationContext(), GlobalConstants.parentId);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, this.bindUntilEvent(ActivityEvent.DESTROY));
    }


    /**
     * 判断当前的动态配置接口请求失败的次数----连续出失败就显示对应的处理,否则显示自己的提示---
     * @return  true 失败次数达到三次
     */
    private boolean judgeDynamicFailedCount() {
        // Counts 0 to 2 return false; 3 or more show the dialog and return true, so every failure
        // shows a new dialog until the count is reset.
        if (CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT >= 3) {
            showDynamicFailedDialog();
            return true;
        }
        return false;
    }

    /**
     * 获取动态数据接口异常---连续失败接口出现大于2次以后----弹出对应得提示信息
     */
    private void showDynamicFailedDialog(){
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.toast_get_dynamic_data_failed);
        // Unlike the other dialogs, this one also closes on an outside touch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new LoginActivity$6(this, dialog));
        dialog.show();
    }
}
