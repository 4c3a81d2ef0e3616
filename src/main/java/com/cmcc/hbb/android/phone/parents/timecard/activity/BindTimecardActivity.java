/*
 * Screen for binding a time card to the current student: the user types a card number and picks a
 * relation, and the done button is enabled only once both are non-empty. One BindTimecardParam is
 * filled in from bindData, the text watcher, the relation picker and submitData, then
 * TimecardPresenter sends it and BindTimecardCallback reports the outcome. On success the screen
 * returns RESULT_OK to the caller that opened it through showActivityForResult.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.timecard.presenter.TimecardPresenter;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.IBindTimecardCallback;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 绑定增加考勤卡
 */
public class BindTimecardActivity extends BaseParentsActivity{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.rlDone)
    RelativeLayout rlDone;

    /**
     * The request is filled one field at a time: user_id in bindData, card_no from the text
     * watcher and again at submit, and title from the relation picker.
     */
    private BindTimecardParam mBindTimecardParam = new BindTimecardParam();

    private TimecardPresenter mPresenter;

    private LoadingDialog mLoadingDialog;

    WheelPickerPop mReleationPickerPop;

    /**
     * Opened for a result: the caller receives RESULT_OK only after a successful bind, and leaving
     * any other way gives Android's default cancelled result.
     */
    public static void showActivityForResult(Activity act, int requestCode){
        Intent intent = new Intent(act, BindTimecardActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_add_timecard;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        // The 20 dp offset is converted to pixels for this screen's density before it is passed.
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlDone, ScreenUtils.dip2px(this, 20.0F));
        // The picker's options come from the relationship string array, and the option picked
        // becomes the request title.
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new BindTimecardActivityBackListener(this));
        tvRelation.setOnClickListener(new BindTimecardActivityRelationListener(this));
        // throttleFirst drops further taps within 1000 ms of the first one, so a quick double tap
        // sends only one bind request.
        RxView.clicks(tvDone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitData();
            }
        });
        // The card number is copied only after 500 ms without typing; submitData copies it again
        // before sending. debounce emits off the main thread, so observeOn is needed
        // before changeDoneBtnState touches tvDone.
        RxTextView.textChanges(etCardNum).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                mBindTimecardParam.setCard_no(charSequence.toString());

                changeDoneBtnState();
            }
        });

        // A pick updates the label and the request title together, then re-checks whether done can
        // be enabled.
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int position, String options) {
                tvRelation.setText(options);
                mBindTimecardParam.setTitle(options);
                changeDoneBtnState();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // ParentConstant.currentActiveStudent must already be set when this screen opens, because
        // its user id is dereferenced without a null check.
        mBindTimecardParam.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
        // bindUntilEvent(DESTROY) ties the presenter's work to this activity's destroy event.
        mPresenter = new TimecardPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void submitData(){
        hideSoftInput();
        mLoadingDialog.show(R.string.dialog_time_card_bind_submitting);
        // The field is read again because the debounced copy can lag up to 500 ms behind the last
        // keystroke.
        mBindTimecardParam.setCard_no(etCardNum.getText().toString());
        mPresenter.bindTimecard(mBindTimecardParam, new BindTimecardCallback());
    }

    private void changeDoneBtnState(){
        if(isAllFieldHasValue()){
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }

    /**
     * TextUtils.isEmpty only checks for null or zero length, so a card number made only of spaces,
     * such as " ", still counts as filled.
     */
    private boolean isAllFieldHasValue(){
        return (!TextUtils.isEmpty(mBindTimecardParam.getTitle()) && !TextUtils.isEmpty(mBindTimecardParam.getCard_no()));
    }

    /**
     * Receives the bind outcome; both branches dismiss the loading dialog shown in submitData.
     */
    private class BindTimecardCallback implements IBindTimecardCallback{

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // setResult must come before finish so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // If showException returns true, no further toast is shown here. Otherwise a
            // TipException's own message is shown, or the generic failure text for any other
            // error.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast){
                if (throwable instanceof TipException) {
                    SingletonToastUtils.showLongToast(throwable.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }
}
