/*
 * Edits one baby taken from the intent. The baby's fields are copied into mParam, which the name
 * field, the sex choice, the date pop and the compressed avatar then keep up to date.
 * changeDoneBtnState runs after each change, so save is enabled only while a name, a sex and a
 * birthday are set. Saving sends mParam through MinePresenter and, on success, copies the values
 * back into the entity before the event is posted. Deleting asks first, then calls MinePresenter,
 * then reloads the user info through UserPresenter; if that reload fails, the task is cleared and
 * the login screen opens.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IBabyInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits a baby created by this account: avatar, name, sex and birthday (the relation is shown and
 * can be picked, but stays as it is on the server), or deletes the baby. Saving posts a
 * BabyInfoUpdatedEvent with the changed baby; deleting reloads the user info.
 */
public class BabyInfoEditActivity extends BaseParentsActivity {

    /**
     * Key of the Serializable StudentEntity extra. initParams reads it back and calls getters on
     * it with no null check, so every caller must put it.
     */
    private static final String PARAM_STUDENT_ENTITY = "student_entity";
    /** Request code of the album pick. */
    private static final int REQUEST_CODE_SELECT_PHOTO = 22;

    public static void showActivity(Context context, StudentEntity studentEntity) {
        Intent intent = new Intent(context, BabyInfoEditActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, studentEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.etStudent_name)
    EditText etStudentName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvSexBoy)
    TextView tvSexBoy;
    @BindView(R.id.tvSexGirl)
    TextView tvSexGirl;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Picker over R.array.personally_relationship_arr. Its choice only changes the text of
     * tvRelation.
     */
    WheelPickerPop mReleationPickerPop;
    DateSettingSelectPopwin mDatePop;
    /** What is sent on save; filled from the baby and changed by the inputs. */
    BabyInfoUpdateParam mParam = new BabyInfoUpdateParam();

    /**
     * The baby being edited. It is changed in place when a save succeeds, so the posted event
     * carries the new values.
     */
    private StudentEntity mStudentEntity;
    private MinePresenter mPresenter;
    /**
     * Created only after a delete succeeds, to reload the user info.
     */
    private UserPresenter mUserPresenter;
    /**
     * One loading dialog is shared by every server call; each callback dismisses it before doing
     * anything else.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.maina_activity_baby_info_edit;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra leaves this null, and the getter calls below would then throw.
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);
        // The baby's user id is what the server gets as its student id.
        mParam.setStudent_id(mStudentEntity.getUser_id());
        mParam.setStudent_name(mStudentEntity.getUser_display_name());
        mParam.setSex(mStudentEntity.getGender());
        mParam.setBirthday(mStudentEntity.getBirthday());
        mParam.setPhone(mStudentEntity.getPhone());
        mParam.setAvatar(mStudentEntity.getUser_avatar());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addCenterText(R.string.maina_title_baby_info_edit);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mDatePop = new DateSettingSelectPopwin(this, "");
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);

        FrescoImageUtils.loadCircleImageWithBorder(sdvUserAvatar, mStudentEntity.getUser_display_name(),
                FileUrlUtils.getImageUrlWithDomain(mStudentEntity.getUser_avatar()));
        etStudentName.setText(mStudentEntity.getUser_display_name());
        if (!TextUtils.isEmpty(mStudentEntity.getUser_display_name())) {
            // Puts the cursor at the end of the name, but no further than 10: a name of length 4
            // puts it at 4, a name of length 15 puts it at 10.
            etStudentName.setSelection(Math.min(10, mStudentEntity.getUser_display_name().length()));
        }
        tvBirthday.setText(mStudentEntity.getBirthday());
        tvRelation.setText(mStudentEntity.getRelation());
        // Only the account that created the baby may delete it.
        tvDelete.setVisibility(StudentDataUtils.isMainAccountBaby(mStudentEntity) ? View.VISIBLE : View.GONE);
        // setSex also writes the sex into mParam and re-checks Done, with the same value
        // initParams already copied.
        setSex(mStudentEntity.getGender());
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int viewId) {
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });
        tvSexBoy.setOnClickListener(new BabyInfoEditActivity$2(this));
        tvSexGirl.setOnClickListener(new BabyInfoEditActivity$3(this));
        tvRelation.setOnClickListener(new BabyInfoEditActivity$4(this));
        sdvUserAvatar.setOnClickListener(new BabyInfoEditActivity$5(this));
        tvBirthday.setOnClickListener(new BabyInfoEditActivity$6(this));
        tvDone.setOnClickListener(new BabyInfoEditActivity$7(this));
        tvDelete.setOnClickListener(new BabyInfoEditActivity$8(this));

        // A confirmed date updates both the label and mParam, re-checks Done, then closes the pop.
        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String birthday) {
                tvBirthday.setText(birthday);
                mParam.setBirthday(birthday);
                changeDoneBtnState();
                mDatePop.popDismiss();
            }
        });
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only the label changes; mParam is not touched, so the picked relation is not
                // part of the save.
                tvRelation.setText(item);
            }
        });
        etStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on every edit, so mParam always holds what is typed.
                // Clearing the field empties the name and disables Done.
                mParam.setStudent_name(etStudentName.getText().toString());
                changeDoneBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter is tied to the DESTROY lifecycle event. It exists only from here on, so
        // saving and deleting depend on bindData having run.
        mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Sets Done from the loaded baby once all inputs are filled.
        changeDoneBtnState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a confirmed album pick for this request that carries data; a cancel or
        // any other request is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO && data != null) {
            // The picked paths arrive under "output_list". A null or empty list changes nothing.
            ArrayList<String> images = data.getStringArrayListExtra("output_list");
            if (images != null && !images.isEmpty()) {
                compressImage(images);
            }
        }
    }

    /**
     * Sex "1" boy, "0" girl: marks the matching choice and keeps it for the save.
     */
    final void setSex(String sex) {
        // Any value other than "1" or "0" selects neither choice but is still stored. For example,
        // "" leaves both unselected and disables Done, because the sex is empty.
        tvSexBoy.setSelected("1".equals(sex));
        tvSexGirl.setSelected("0".equals(sex));
        mParam.setSex(sex);
        changeDoneBtnState();
    }

    /**
     * Opens the album with mode 1 and crop on. The result comes back to onActivityResult under
     * REQUEST_CODE_SELECT_PHOTO.
     */
    final void selectPhoto() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    final void submitData() {
        // Hides the keyboard and shows the loading dialog before the call; BabyInfoUpdateCallback
        // dismisses the dialog on either outcome.
        hideSoftInput();
        mLoadingDialog.show();
        mPresenter.updateBabyInfo(mParam, new BabyInfoUpdateCallback());
    }

    final void showDeleteConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        // The confirmation message is formatted with the baby's display name.
        dialog.setMessage(getString(R.string.maina_dialog_delete_baby_msg, mStudentEntity.getUser_display_name()));
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLoadingDialog.show();
                // Deletes by the baby's user id; DeleteBabyCallback then reloads the user info.
                mPresenter.deleteBabyInfo(mStudentEntity.getUser_id(), new DeleteBabyCallback());
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new BabyInfoEditActivity$13(this, dialog));
        dialog.show();
    }

    private void compressImage(ArrayList<String> images) {
        CompressImageUtils compressImageUtils = new CompressImageUtils(this);
        compressImageUtils.doCompress(images, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> sourceImg, ArrayList<String> compressImg) {
                // Only the first compressed path is used. A path equal to "hbb_bad_img" leaves
                // both the avatar and mParam as they were.
                String imgFilePath = compressImg.get(0);
                if (!"hbb_bad_img".equals(imgFilePath)) {
                    FrescoImageUtils.loadFileImage(sdvUserAvatar, imgFilePath, sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());
                    // The local file path goes into photoFileUrl, not avatar, and travels with
                    // mParam when the baby is saved.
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

    /**
     * Save is possible with a name, a sex and a birthday.
     */
    private void changeDoneBtnState() {
        // For example, name "Amy", sex "0" and birthday "" leave Done disabled until a date is
        // confirmed.
        tvDone.setEnabled(!TextUtils.isEmpty(mParam.getStudent_name())
                && !TextUtils.isEmpty(mParam.getSex())
                && !TextUtils.isEmpty(mParam.getBirthday()));
    }

    private void showFailure(Throwable throwable) {
        // DataExceptionUtils gets the first chance to show the error. If it returns false, a
        // TipException shows its own message and anything else shows the generic failure toast.
        if (!DataExceptionUtils.showException(throwable)) {
            if (throwable instanceof TipException) {
                SingletonToastUtils.showLongToast(throwable.getMessage());
            } else {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private class BabyInfoUpdateCallback implements IBabyInfoUpdateCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            // Copies name, sex, birthday and the avatar field of mParam back into the entity;
            // photoFileUrl and the relation are not copied.
            mStudentEntity.setUser_display_name(mParam.getStudent_name());
            mStudentEntity.setGender(mParam.getSex());
            mStudentEntity.setBirthday(mParam.getBirthday());
            mStudentEntity.setUser_avatar(mParam.getAvatar());
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            EventBus.getDefault().post(new BabyInfoUpdatedEvent(mStudentEntity));
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            showFailure(throwable);
        }
    }

    private class DeleteBabyCallback implements IOptCallback {
        @Override
        public void onSuccess(CommonDataResponse response) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // The user info is reloaded so every screen drops the deleted baby.
            mUserPresenter = new UserPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            // The loading dialog is shown again for the user info reload that follows the delete.
            mLoadingDialog.show();
            mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            showFailure(throwable);
        }
    }

    private class UserInfoLoadCallback implements IUserInfoLoadCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            Intent intent = new Intent();
            // If the reload fails, these flags clear the whole task and start login in a new one,
            // so Back cannot return to the screens of the old state.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(BabyInfoEditActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
