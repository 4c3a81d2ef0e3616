/*
 * Lets a user give part of their shell total to a chosen teacher. The teacher and the total arrive
 * as intent extras from showActivity and are read in initParams, so that initViews can show the
 * name and the total. Tapping the reward button checks the typed amount and asks for confirmation
 * in a dialog. Only after that does submitData send the request through IntegralPresenter while a
 * loading dialog is shown. The callback closes that dialog and then either leaves the screen or
 * reports the failure.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IRewardTeacherCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yunshangyun.parents.R;

/**
 * 奖励老师贝壳界面
 */

public class RewardsTeacherIntegralActivity extends BaseIntegralActivity {

    /**
     * Extra keys shared by showActivity and initParams; both sides must use the same strings.
     */
    private final static String PARAM_TEACHER_ENTITY = "teacher_entity";
    private final static String PARAM_INTEGRAL_TOTAL = "integral_total";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;

    @BindView(R.id.etIntegral)
    EditText etIntegral;

    @BindView(R.id.tvRewardsTeacher)
    TextView tvRewardsTeacher;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    private TeacherEntity mTeacherEntity;

    /**
     * Upper bound for a reward; it defaults to 0 when the extra is absent, which makes every
     * positive amount fail the limit check.
     */
    private int mIntegralTotal = 0;

    private IntegralPresenter mPresenter;

    private LoadingDialog mLoadingDialog;

    public static void showActivity(Context context, TeacherEntity teacherEntity, int integralTotal) {
        Intent intent = new Intent(context, RewardsTeacherIntegralActivity.class);
        intent.putExtra(PARAM_TEACHER_ENTITY, teacherEntity);
        intent.putExtra(PARAM_INTEGRAL_TOTAL, integralTotal);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_rewards_teacher_integral;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mTeacherEntity = (TeacherEntity) getIntent().getSerializableExtra(PARAM_TEACHER_ENTITY);
        mIntegralTotal = getIntent().getIntExtra(PARAM_INTEGRAL_TOTAL, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Uses mTeacherEntity, so initParams has to have run before this.
        tvTeacherName.setText(getString(R.string.format_integral_rewards_teacher_name, mTeacherEntity.getUser_display_name()));
        tvTotalIntegral.setText(getString(R.string.format_total_integral, mIntegralTotal));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        tvRewardsTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty text, then a value of zero or less, then a value
                // above the total. Example: with a total of 50, "60" shows the too-many toast, "0"
                // shows the error toast and "20" opens the confirm dialog.
                String rewardsIntegral = etIntegral.getText().toString();
                if (TextUtils.isEmpty(rewardsIntegral)) {
                    SingletonToastUtils.showToast(R.string.toast_input_rewards_integral_empty);
                    return;
                }
                int integral = Integer.parseInt(rewardsIntegral);
                if (integral <= 0) {
                    SingletonToastUtils.showToast(R.string.toast_input_rewards_integral_error);
                    return;
                }
                if (integral > mIntegralTotal) {
                    SingletonToastUtils.showToast(R.string.toast_input_rewards_integral_more);
                    return;
                }
                //显示提示对话框
                showTipDialog(rewardsIntegral);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void showTipDialog(String rewardsIntegral) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        // The message shows the teacher's name and the amount exactly as typed.
        materialDialog.setMessage(getString(R.string.dialog_rewards_teacher_confirm, mTeacherEntity.getUser_display_name(), rewardsIntegral));
        materialDialog.setPositiveButton(R.string.action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                //确认奖励老师
                submitData();
            }
        });
        materialDialog.setNegativeButton(R.string.action_common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, leaving the typed amount in place for another
                // try.
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    private void submitData() {
        hideSoftInput();
        // Reads the field again when the request is built; the score goes out as the typed string,
        // not as the parsed number.
        String rewardsIntegral = etIntegral.getText().toString();
        RewardsTeacherParam param = new RewardsTeacherParam();
        // Sender name and relation come from the currently active student in ParentConstant, and
        // the teacher fields come from the extra.
        param.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
        param.setRelation(ParentConstant.currentActiveStudent.getRelation());
        param.setTeacher_id(mTeacherEntity.getUser_id());
        param.setTeacher_name(mTeacherEntity.getUser_display_name());
        param.setScore(rewardsIntegral);
        // The loading dialog stays up until one of the callback methods dismisses it.
        mLoadingDialog.show();
        mPresenter.rewardsTeacher(param, new RewardTeacherCallback());
    }

    private class RewardTeacherCallback implements IRewardTeacherCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // Closing the screen returns to the task list, whose onResume then reloads the total.
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            // When DataExceptionUtils returns false, a generic failure toast is shown instead; the
            // screen stays open so the user can try again.
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }
}
