/*
 * Screen where a parent invites another family member for a student: it collects the invitee's
 * name, relation and phone into one InvitationLinkParam, asks BabyPresenter for a short link, and
 * on success opens the share flow with texts built from the student and the current parent.
 * initParams fills the param from the intent extra, initViews creates the loading dialog and
 * relation picker, registerListener wires the inputs, and bindData creates the presenter. Each
 * input change re-derives the Done button's enabled state; a Done click is throttled,
 * phone-checked, then submitted, and the loading dialog is dismissed in both result callbacks.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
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

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.model.InvitationShareParam;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.InvitationUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateShortUrlCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 邀请家人
 */
public class InviteFamilyMemberActivity extends BaseHbbActivity {

    /**
     * Intent extra key shared by showActivity and initParams for the serialized StudentEntity.
     */
    private static final String PARAM_STUDENT_ENTITY = "student_entity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etParent_name)
    EditText etParentName;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.rlDone)
    RelativeLayout rlDone;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private StudentEntity mStudentEntity;
    private LoadingDialog mLoadingDialog;
    /**
     * 关系选择器
     */
    WheelPickerPop mReleationPickerPop;


    /**
     * Single request object filled step by step: student fields in initParams, relation from the
     * picker, name and phone from the text watcher; submitData sends it as is.
     */
    private InvitationLinkParam mParam = new InvitationLinkParam();
    private BabyPresenter mPresenter;


    public static void showActivity(Context context, StudentEntity studentEntity) {
        Intent intent = new Intent(context, InviteFamilyMemberActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, studentEntity);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_invite_family_member;
    }


    @Override
    protected void initParams() {
        super.initParams();
        // The extra is required: the next lines dereference mStudentEntity, so starting this
        // screen without showActivity's extra fails here.
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);

        mParam.setUrl_type("2");
        mParam.setIsInvitationMain("0");
        mParam.setStudent_id(mStudentEntity.getUser_id());
        mParam.setStudent_avatar(mStudentEntity.getUser_avatar());
        mParam.setStudent_name(mStudentEntity.getUser_display_name());
        mParam.setBirthday(mStudentEntity.getBirthday());
        mParam.setSex(mStudentEntity.getGender());

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        //当输入法弹起时,动态调整完成按钮距离键盘的距离
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlDone, ScreenUtils.dip2px(this, 48));
        // Created here and used by setOptionListener in registerListener, so this must run before
        // listeners are registered.
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        ivBack.setOnClickListener(new InviteFamilyMemberActivity$1(this));
        tvRelation.setOnClickListener(new InviteFamilyMemberActivity$2(this));
        // throttleFirst passes only the first click in each 1000 ms window: clicks at 0, 300 and
        // 1100 ms trigger at 0 and 1100.
        RxView.clicks(tvDone)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Button enablement already requires name, relation and phone to be
                        // non-empty; this adds the phone format check before any request.
                        if (checkParentData()) {
                            submitData();
                        }

                    }
                });

        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvRelation.setText(item);
                mParam.setRelation(item);
                // Relation comes only from the picker, so picking an item is the only way this
                // field gets a value.
                changeDoneBtnState();
            }
        });

        // One watcher serves both fields and rereads both on every change, so after any edit
        // mParam holds the current text of each.
        TextWatcherCallback textWatcherCallback = new TextWatcherCallback();

        etParentName.addTextChangedListener(textWatcherCallback);
        etPhone.addTextChangedListener(textWatcherCallback);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // mPresenter is set only here, so submitData relies on bindData having run; its work is
        // bound to end at DESTROY.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }


    private void submitData() {
        hideSoftInput();
        mLoadingDialog.show();
        // The loading dialog shown above is dismissed in onSuccess and onFailed of this callback.
        mPresenter.createShortUrl(mParam, new CreateShortUrlCallback());
    }


    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }


    private boolean checkParentData() {
        boolean isDataLegal = true;

        // Only the phone format is checked; on failure a toast is shown and false keeps submitData
        // from running.
        if (!RegexUtils.checkPhone(mParam.getPhone())) {
            SingletonToastUtils.showToast(R.string.toast_msg_create_baby_error_phone);
            isDataLegal = false;
        }

        return isDataLegal;
    }

    private boolean isAllFieldHasValue() {

        // TextUtils.isEmpty treats null and empty text alike, so a relation never picked keeps the
        // button disabled.
        return !TextUtils.isEmpty(mParam.getParent_name()) &&
                !TextUtils.isEmpty(mParam.getRelation())
                && !TextUtils.isEmpty(mParam.getPhone());
    }

    /**
     * 发送邀请链接
     *
     * @param shareUrl 通用邀请链接
     */
    private void sendInvitationLink(String shareUrl) {
        InvitationShareParam invitationShareParam = new InvitationShareParam();
        invitationShareParam.shareUrl = shareUrl;
        invitationShareParam.student_name = mStudentEntity.getUser_display_name();
        // Reads the current active parent's display name here and for the SMS text, so
        // ParentConstant.currentActiveParent must be set before a link is shared.
        invitationShareParam.invitationTitle = getString(R.string.format_invitation_share_title_become_family_member, ParentConstant.currentActiveParent.getParent_display_name());
        invitationShareParam.invitationWeixinText = getString(R.string.format_invitation_share_weixin_desc_become_family_member, invitationShareParam.student_name);
        invitationShareParam.invitationSmsText = getString(R.string.format_invitation_share_sms_desc_become_family_member, ParentConstant.currentActiveParent.getParent_display_name(), invitationShareParam.student_name, shareUrl);

        InvitationUtils.invitation(InviteFamilyMemberActivity.this, invitationShareParam);

    }


    private class TextWatcherCallback implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mParam.setParent_name(etParentName.getText().toString());
            mParam.setPhone(etPhone.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    private class CreateShortUrlCallback implements ICreateShortUrlCallback {


        @Override
        public void onSuccess(final String url) {
            // Dismisses first, then posts the share through tvDone so it runs on the main thread
            // 200 ms later.
            mLoadingDialog.dismiss();
            //成功跳转到选择分享好友弹框
            tvDone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendInvitationLink(url);
                }
            }, 200);
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // showException reports whether it already displayed a message; only if not is a
            // fallback shown: the TipException's own message, or a generic failure string.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);

            if (!isShowErrorToast) {
                if (throwable instanceof TipException) {
                    TipException tipException = (TipException) throwable;
                    SingletonToastUtils.showLongToast(tipException.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }

    }

}
