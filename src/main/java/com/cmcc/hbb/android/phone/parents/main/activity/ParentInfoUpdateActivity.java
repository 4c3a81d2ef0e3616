/*
 * An edit screen for the active parent's profile that seeds the name field, phone, sex and
 * birthday labels and an update param from ParentConstant.currentActiveParent. User edits flow
 * into mParam: name through the text watcher, sex through the wheel picker and birthday through
 * the date popup. After each edit changeDoneBtnState re-checks the fields, and Done is enabled
 * only when name, sex and birthday are all non-empty. Tapping Done sends mParam through
 * MinePresenter, and ParentInfoUpdateCallback handles the result. The phone is shown but never
 * copied into mParam; tapping it only shows a toast.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 除了手机号，其它都可以在这里修改
 */

public class ParentInfoUpdateActivity extends BaseParentsActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rlNav)
    RelativeLayout rlNav;
    @BindView(R.id.etParent_name)
    EditText etParentName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;

    /**
     * Both pickers are built in initViews and wired in registerListener, so initViews must run
     * first or the listener setup would dereference null.
     */
    DateSettingSelectPopwin mDatePop;
    WheelPickerPop mSexPickerPop;
    /**
     * The one request object shared by every listener and by submitData. It holds the current
     * edits, not the values shown at load time.
     */
    ParentInfoUpdateParam mParam = new ParentInfoUpdateParam();

    private LoadingDialog mLoadingDialog;
    private MinePresenter mPresenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_parent_info_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlNav, ScreenUtils.dip2px(this, 10));

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mDatePop = new DateSettingSelectPopwin(this, "");
        mSexPickerPop = new WheelPickerPop(this, R.array.sex_arr);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingletonToastUtils.showToast(R.string.toast_common_user_phone_not_allow_update);
            }
        });

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the wheel with the label currently shown, so reopening the picker
                // starts at the last choice.
                mSexPickerPop.setSelectedItem(tvSex.getText().toString());
                mSexPickerPop.show();
            }
        });
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // Opens the date popup at the birthday held in mParam, which may differ from the
                // one loaded if the user already confirmed a new date.
                mDatePop.showInCenter(llContainer, mParam.getBirthday());
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String birthday) {
                tvBirthday.setText(birthday);
                // Updates both the label and mParam so the Done check and the submitted request
                // see the new date.
                mParam.setBirthday(birthday);

                changeDoneBtnState();
                mDatePop.popDismiss();
            }
        });

        mSexPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvSex.setText(item);
                // Index 0 maps to "1" and every other index to "0", matching the codes that
                // bindData turns back into the man and woman labels.
                if (index == 0) {
                    //男
                    mParam.setSex("1");
                } else {
                    //女
                    mParam.setSex("0");
                }

                changeDoneBtnState();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // bindUntilEvent ties the presenter's requests to this activity's DESTROY event, so a
        // reply arriving after the screen is gone is not delivered.
        mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));

        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;

        // With no active parent, nothing is prefilled and mParam keeps whatever a fresh
        // ParentInfoUpdateParam holds.
        if (parentEntity != null) {
            mParam.setParent_name(parentEntity.getParent_display_name());
            mParam.setSex(parentEntity.getGender());
            mParam.setBirthday(parentEntity.getBirthday());

            etParentName.setText(parentEntity.getParent_display_name());

            //光标移到尾处，最多移到第10个字符
            if (!TextUtils.isEmpty(parentEntity.getParent_display_name())) {
                // The index is clamped to the text length because setSelection past the end
                // throws. For example, a 4-character name gives 4, and a 15-character name gives
                // 10.
                int minSelectIndex = Math.min(10, parentEntity.getParent_display_name().length());
                etParentName.setSelection(minSelectIndex);
            }

            tvPhone.setText(parentEntity.getPhone());

            String sex = parentEntity.getGender();
            // Gender codes other than "1" or "0", including null, leave the label blank while
            // mParam keeps the raw value.
            if ("1".equals(sex)) {
                tvSex.setText(R.string.man);
            } else if ("0".equals(sex)) {
                tvSex.setText(R.string.woman);
            } else {
                //未设置
                tvSex.setText("");
            }

            tvBirthday.setText(parentEntity.getBirthday());
        }

        // The Done state is set once here because the watcher below is not attached yet, so the
        // initial setText does not trigger a check.
        this.changeDoneBtnState();

        TextWatcherCallback textWatcherCallback = new TextWatcherCallback();
        etParentName.addTextChangedListener(textWatcherCallback);
    }

    /**
     * The loading dialog is shown before the request, and both callback paths dismiss it.
     * mPresenter must already exist, which bindData ensures.
     */
    final void submitData() {
        mLoadingDialog.show();
        mPresenter.updateParentInfo(mParam, new ParentInfoUpdateCallback());
    }

    /**
     * Recomputes enablement from mParam rather than from the views, so each listener must write
     * mParam before calling this.
     */
    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }

    private boolean isAllFieldHasValue() {
        return !TextUtils.isEmpty(mParam.getParent_name())
                && !TextUtils.isEmpty(mParam.getSex())
                && !TextUtils.isEmpty(mParam.getBirthday());
    }


    /**
     * Result handler for updateParentInfo. On success it announces the change through an EventBus
     * ParentInfoUpdatedEvent and closes the screen.
     */
    private class ParentInfoUpdateCallback implements IParentInfoUpdateCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            EventBus.getDefault().post(new ParentInfoUpdatedEvent());
            ParentInfoUpdateActivity.this.finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // A generic toast is shown only when showException reports that it showed nothing. A
            // TipException shows its own message instead.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                if (throwable instanceof TipException) {
                    SingletonToastUtils.showLongToast(throwable.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    /**
     * Only onTextChanged does work, copying the whole field into mParam on every keystroke.
     */
    private class TextWatcherCallback implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The name is read back from the EditText instead of from s, so mParam always holds
            // the full current text. A cleared field makes it empty and disables Done.
            mParam.setParent_name(etParentName.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
