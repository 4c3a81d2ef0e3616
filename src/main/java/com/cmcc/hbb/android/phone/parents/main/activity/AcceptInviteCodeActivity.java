/*
 * Lets a parent who already has an invitation code enter it, pick their relation to the child from
 * a wheel picker, and accept the invitation. Both inputs are copied into mParam as they change,
 * and the Done button is enabled only while both are non-empty. Done calls submitData, which shows
 * the loading dialog and sends mParam through BabyPresenter. On success the user's info is
 * reloaded and the screen closes, while a failed reload sends the user to a fresh login task.
 * registerListener needs the picker made in initViews, and submitData needs the presenter made in
 * bindData.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IAcceptInvitationCallback;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 已有绑定码的界面
 */

public class AcceptInviteCodeActivity extends BaseParentsActivity
{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlNav)
    RelativeLayout rlNav;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.etInvitation_code)
    EditText etInvitationCode;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvDone)
    TextView tvDone;
    /**
     * Package-private, like tvRelation, because RelationClickListener reads both to preselect and
     * show the picker.
     */
    WheelPickerPop mReleationPickerPop;
    private LoadingDialog mLoadingDialog;
    /**
     * Request built up in place: the code text watcher and the picker write into it, and
     * submitData sends it as it stands.
     */
    private AcceptInvitationParam mParam = new AcceptInvitationParam();
    private BabyPresenter mPresenter;
    private UserPresenter mUserPresenter;

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_accept_invite_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The offset is 20dp converted to pixels for this screen's density.
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlNav, ScreenUtils.dip2px(this, 20.0F));
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        ivBack.setOnClickListener(new BackClickListener(this));
        tvRelation.setOnClickListener(new RelationClickListener(this));
        tvDone.setOnClickListener(new DoneClickListener(this));
        etInvitationCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Runs on every edit, so mParam follows the field; clearing the field stores an
                // empty string and disables Done.
                mParam.setInvitation_code(etInvitationCode.getText().toString());
                changeDoneBtnState();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener()
        {
            @Override
            public void onOptionPicked(int index, String item)
            {
                tvRelation.setText(item);
                // The displayed label is sent as the relation value, not its index in the picker.
                mParam.setRelation(item);
                changeDoneBtnState();
            }
        });
    }

    @Override
    protected void bindData()
    {
        super.bindData();
        // Ties the presenter's requests to this activity so they end when it is destroyed and
        // callbacks do not reach a dead screen.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    final void submitData()
    {
        // Both AcceptInvitationCallback branches dismiss this dialog.
        mLoadingDialog.show();
        mPresenter.acceptInvitation(mParam, new AcceptInvitationCallback());
    }

    private void loadUserInfo()
    {
        // A new presenter is made on each call, bound to the activity's destruction like
        // mPresenter.
        mUserPresenter = new UserPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog.show();
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    private void changeDoneBtnState()
    {
        if (isAllFieldHasValueOnSecondStep())
        {
            tvDone.setEnabled(true);
        } else
        {
            tvDone.setEnabled(false);
        }
    }

    private boolean isAllFieldHasValueOnSecondStep()
    {
        // TextUtils.isEmpty is true for null and for zero length, so an unset field or a cleared
        // code keeps Done disabled; a code of only spaces still counts as filled.
        return !TextUtils.isEmpty(mParam.getInvitation_code())
                && !TextUtils.isEmpty(mParam.getRelation());
    }

    private class AcceptInvitationCallback implements IAcceptInvitationCallback
    {
        @Override
        public void onSuccess()
        {
            // The dialog is closed here and shown again at once by loadUserInfo, so it stays up
            // through both requests.
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            //刷新用户信息
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable throwable)
        {
            mLoadingDialog.dismiss();
            // showException reports whether it already told the user; only if it did not is a
            // toast shown here, with a TipException's own message or a generic failure text.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast)
            {
                if (throwable instanceof TipException)
                {
                    SingletonToastUtils.showLongToast(throwable.getMessage());
                } else
                {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    //加载用户个人信息的cb
    private class UserInfoLoadCallback implements IUserInfoLoadCallback
    {
        @Override
        public void onSuccess()
        {
            mLoadingDialog.dismiss();
            // The screen closes only after the reload succeeds, not on acceptance alone.
            finish();
        }

        @Override
        public void onFailed(Throwable throwable)
        {
            mLoadingDialog.dismiss();
            Intent intent = new Intent();
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so login becomes
            // the root and Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(AcceptInviteCodeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
