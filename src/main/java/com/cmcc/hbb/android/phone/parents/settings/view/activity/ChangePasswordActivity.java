/*
 * Checks the entered passwords on the device and then sends the old and new one to
 * ChangePwdUseCase. initViews and registerListener each call their super first, then find the
 * three fields and wire the back button and the confirm text. submit stops with a toast when the
 * old or new password is empty or the repeat differs. Otherwise the use case runs; its success
 * shows a toast and closes the screen, while a failure shows the error message.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.data.auth.interactors.ChangePwdUseCase;

/**
 * 修改密码: the old password and the new one twice; the server checks the old one.
 */
public class ChangePasswordActivity extends BaseParentsActivity {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdNext;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews(android.os.Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        etOldPwd = (EditText) findViewById(R.id.et_oldPwd);
        etNewPwd = (EditText) findViewById(R.id.et_newPwd);
        etNewPwdNext = (EditText) findViewById(R.id.et_newPwd_next);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ((ColorTitleBar) findViewById(R.id.titleBar)).setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        // Only the old and new fields are tested for emptiness; an empty repeat is caught by the
        // equality check below, because an empty new password is already rejected here.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            SingletonToastUtils.showToast(R.string.settings_pwd_empty);
            return;
        }
        // Exact string comparison, so "abc" and "abc " count as different.
        if (!newPwd.equals(etNewPwdNext.getText().toString())) {
            SingletonToastUtils.showToast(R.string.settings_pwd_not_same);
            return;
        }
        new ChangePwdUseCase(oldPwd, newPwd).execute(new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                SingletonToastUtils.showToast(R.string.settings_pwd_changed);
                finish();
            }

            @Override
            public void onFailed(Throwable e) {
                // The throwable's message is shown as is; the screen stays open so the user can
                // try again.
                SingletonToastUtils.showToast(e.getMessage());
            }
        });
    }
}
