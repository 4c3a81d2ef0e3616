/*
 * Runs the create-baby form: the user enters the name and picks sex, birthday, relation and a
 * cropped avatar photo, and each value is stored in mParam. After each change, changeDoneBtnState
 * enables the Done button only when all five values are present. Pressing Done sends mParam
 * through BabyPresenter; success reloads the user info, and a failed reload sends the user to
 * LoginActivity. The separate click-listener classes in this package reach back into
 * package-private members such as mParam, mDatePop, tvRelation, setSex and selectPhoto, so those
 * must keep their package access.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateBabyCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Also provides the tab-bar entry this fragment is shown under.
 */
public class CreateBabyFragment extends BaseHbbFragment implements ITabBarItemProvider {

    @BindView(R.id.etStudent_name)
    EditText etStudentName;
    @BindView(R.id.tvSexBoy)
    TextView tvSexBoy;
    @BindView(R.id.tvSexGirl)
    TextView tvSexGirl;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvInputInviteCode)
    TextView tvInputInviteCode;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * 孩子生日国历选择
     */
    DateSettingSelectPopwin mDatePop;
    /**
     * 亲属关系选择
     */
    WheelPickerPop mReleationPickerPop;

    /**
     * The single form state shared by the listeners, popups and callbacks; isAllFieldHasValue
     * reads it and submitData sends it as it stands.
     */
    CreateBabyParam mParam = new CreateBabyParam();
    private BabyPresenter mPresenter;
    private static final String PARAM_IS_SHOW_BACK_BTN = "is_show_back_btn";
    /**
     * Read from the arguments in initParams. It decides whether the back icon is shown and whether
     * the host activity is finished after the invite-code jump and after the user-info reload.
     */
    boolean mIsShowBackBtn = false;
    private UserPresenter mUserPresenter;
    private LoadingDialog mLoadingDialog;
    private TabBarItem mTabBarItem;


    /**
     * Puts the back-button flag into the arguments. initParams calls getBoolean on getArguments(),
     * so the fragment needs arguments and should be created through this method.
     */
    public static Fragment createFragment(boolean isShowBackBtn) {
        CreateBabyFragment fragment = new CreateBabyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_SHOW_BACK_BTN, isShowBackBtn);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_create_baby;
    }

    @Override
    public TabBarItem providerTabBarItem() {
        // A new item with id 1 is built on every call and kept in mTabBarItem.
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Bundle bundle = getArguments();
        mIsShowBackBtn = bundle.getBoolean(PARAM_IS_SHOW_BACK_BTN);
        // The parent name is copied only when StudentDataUtils reports it changed, but the phone
        // is always copied; both read ParentConstant.currentActiveParent, which must be set by
        // now.
        if (StudentDataUtils.isParentNameChanged()) {
            mParam.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        }
        mParam.setPhone(ParentConstant.currentActiveParent.getPhone());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (!mIsShowBackBtn) {
            ivBack.setVisibility(View.GONE);
        }

        tvDone.setText(R.string.action_create_baby);
        mLoadingDialog = new LoadingDialog(getActivity());

        /**
         * 软键盘出现时，下方的完成按钮随着出现，下入到item里
         */
        ScrollShowBtnUtil.addLayoutListener(llContainer, tvDone, ScreenUtils.dip2px(getActivity(), 48.0F));

        // Both popups are created here because registerListener attaches callbacks to them and
        // would fail if they were still null.
        mDatePop = new DateSettingSelectPopwin(getActivity(), "");
        mReleationPickerPop = new WheelPickerPop(getActivity(), R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        ivBack.setOnClickListener(new BackClickListener(this));

        // 性别1 男，0 女
        tvSexBoy.setOnClickListener(new SexBoyClickListener(this));
        tvSexGirl.setOnClickListener(new SexGirlClickListener(this));
        tvRelation.setOnClickListener(new RelationClickListener(this));

        sdvUserAvatar.setOnClickListener(new AvatarClickListener(this));

        tvBirthday.setOnClickListener(new BirthdayClickListener(this));

        // Done is throttled with Rx instead of the aspect gate: the first click opens a 1000 ms
        // window in which later clicks are ignored. Example: clicks at 0, 400 and 1200 ms submit
        // at 0 and 1200.
        RxView.clicks(tvDone)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitData();
                    }
                });


        tvInputInviteCode.setOnClickListener(new InviteCodeClickListener(this));


        // datePop 日期回调
        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String birthdayString) {
                tvBirthday.setText(birthdayString);
                mParam.setBirthday(birthdayString);
                // Re-checks the five fields now that the birthday is set, then closes the popup.
                changeDoneBtnState();
                // 关闭掉日期控件
                mDatePop.popDismiss();
            }
        });

        // 亲属关系 回调
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvRelation.setText(item);
                mParam.setRelation(item);
                changeDoneBtnState();
            }
        });

        // 姓名输入框的回调
        TextWatcherCallback textWatcherCallback = new TextWatcherCallback();
        // The watcher copies the name into mParam on every edit, so the Done state tracks the text
        // as it is typed.
        etStudentName.addTextChangedListener(textWatcherCallback);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter is bound until the DESTROY event, which ends its work when the fragment is
        // destroyed.
        mPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 22 matches selectPhoto, and the chosen paths come in the output_list extra.
        // Other codes, or a cancelled result, leave the photo unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            ArrayList<String> images = data.getStringArrayListExtra("output_list");
            compressImage(images);
        }
    }

    /**
     * 性别，1 男，0 女
     *
     * @param sex
     */
    final void setSex(String sex) {
        // Both options are cleared first, so at most one is selected. A value other than "1" or
        // "0" leaves neither selected but is still stored, and because it is not empty it counts
        // as a filled field.
        tvSexBoy.setSelected(false);
        tvSexGirl.setSelected(false);

        if ("1".equals(sex)) {
            tvSexBoy.setSelected(true);
        } else if ("0".equals(sex)) {
            tvSexGirl.setSelected(true);
        }
        mParam.setSex(sex);
        changeDoneBtnState();
    }

    private void compressImage(ArrayList<String> images) {
        CompressImageUtils compressImageUtils = new CompressImageUtils(getActivity());
        compressImageUtils.doCompress(images, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> sourceImg, ArrayList<String> compressImg) {
                // Only the first compressed path is used. A path equal to "hbb_bad_img" is ignored
                // and leaves the previous photo and mParam.photoFileUrl as they were.
                String imgFilePath = compressImg.get(0);
                if (!"hbb_bad_img".equals(imgFilePath)) {
                    // The image is decoded at the avatar view's current width and height.
                    FrescoImageUtils.loadFileImage(sdvUserAvatar, imgFilePath, sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());
                    mParam.photoFileUrl = imgFilePath;
                    changeDoneBtnState();
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onProgress(int progress, int total) {
            }
        });
    }


    private void submitData() {
        // The fields are not checked here; submission relies on tvDone being disabled until
        // changeDoneBtnState finds all five values. The loading dialog shown here is dismissed by
        // CreateBabyCallback.
        hideSoftInput();
        mLoadingDialog.show();
        mPresenter.createBaby(mParam, new CreateBabyCallback());
    }

    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }

    /**
     * Every field must be non-empty. Example: name, birthday, relation and sex set but no photo
     * gives false, so Done stays disabled.
     */
    private boolean isAllFieldHasValue() {
        boolean hasImgUrl = !TextUtils.isEmpty(mParam.photoFileUrl);
        boolean hasStudentName = !TextUtils.isEmpty(mParam.getStudent_name());
        boolean hasBirthday = !TextUtils.isEmpty(mParam.getBirthday());
        boolean hasRelation = !TextUtils.isEmpty(mParam.getRelation());
        boolean hasSex = !TextUtils.isEmpty(mParam.getSex());

        return hasImgUrl
                && hasStudentName
                && hasBirthday
                && hasRelation
                && hasSex;

    }


    // 从相册里选择 选择的照片
    final void selectPhoto() {
        // Opens the album with mode 1 and crop enabled. Request code 22 routes the result to
        // onActivityResult.
        Intent intent = new Intent(getActivity(), AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        openActivityForResult(intent, 22);
    }


    private void loadUserInfo() {
        // A new UserPresenter is made on each call and bound until DESTROY. The dialog shown next
        // is dismissed by either branch of UserInfoLoadCallback.
        mUserPresenter = new UserPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mLoadingDialog.show();
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            // In back-button mode the host activity is closed once the user info has been
            // reloaded; otherwise the fragment stays on screen.
            if (mIsShowBackBtn) {
                getActivity().finish();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();

            Intent intent = new Intent();
            // 关闭其它所有正在运行的Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);

            if (mIsShowBackBtn) {
                getActivity().finish();
            }
        }
    }


    /**
     * 创建宝宝 回调
     */
    private class CreateBabyCallback implements ICreateBabyCallback {

        @Override
        public void onSuccess() {
            // The dialog is dismissed before loadUserInfo shows it again for the reload.
            SingletonToastUtils.showLongToast(R.string.toast_msg_create_baby_success);
            mLoadingDialog.dismiss();
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // showException returns whether it already showed a message. Only if it did not is a
            // TipException's own text or the generic failure string shown.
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
     * 姓名输入 回调
     */
    private class TextWatcherCallback implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the full text from the field instead of using s; both hold the same value at
            // this point.
            mParam.setStudent_name(etStudentName.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

}
