/*
 * Shows a student's family members in a two-column grid and lets the user unbind a relation or
 * open the invite screen. The student arrives as an intent extra read in initParams, which has to
 * run before initViews because the tip and the adapter depend on whether it is a main-account
 * baby. bindData loads the member list through BabyPresenter. A confirmed unbind removes the
 * member from the grid and then reloads user info through UserPresenter, finishing on success or
 * going to login on failure. Both presenters are bound to the DESTROY event, and the one
 * LoadingDialog is shown before each request and dismissed in each callback.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.FamilyMemberAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IUnbindReleationCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 查看,管理家庭成员
 */

public class FamilyMemberActivity extends BaseParentsActivity {

    /**
     * Shared by showActivity, which writes the extra, and initParams, which reads it back.
     */
    private static final String PARAM_STUDENT_ENTITY = "student_entity";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    FamilyMemberAdapter mAdapter;
    BabyPresenter mPresenter;
    LoadingDialog mLoadingDialog;
    private UserPresenter mUserPresenter;

    private StudentEntity mStudentEntity;
    /**
     * Set once in initParams. It decides whether the tip is shown and is handed to the adapter at
     * construction, so changing it later would update neither.
     */
    private boolean mIsMainAccount = false;

    /**
     * The entity is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable.
     */
    public static void showActivity(Context context, StudentEntity entity) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_member;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Without this extra the field stays null, and the getPhone and getUser_id calls in
        // initViews and bindData dereference it.
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);

        mIsMainAccount = StudentDataUtils.isMainAccountBaby(mStudentEntity);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (mIsMainAccount) {
            tvTip.setVisibility(View.VISIBLE);
        }

        mAdapter = new FamilyMemberAdapter(this, mIsMainAccount, mStudentEntity.getPhone());

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The span count of 2 matches the GridLayoutManager columns, and the 4dp gap is converted
        // to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 4), false));
        recyclerView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);
        // Outside touches cannot close the dialog, so only the request callbacks take it down.
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                // Only the left area of the title bar is handled; clicks on other ids are ignored.
                if (id == R.id.left_layout) {
                    FamilyMemberActivity.this.finish();
                }
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<FamilyMemberModel>() {
            @Override
            public void onOpt(View v, FamilyMemberModel entity, int optType, int position) {
                // unbind relation, or invite a family member
                if (optType == FamilyMemberAdapter.OPT_TYPE_UNBIND) {
                    showUnbindDialog(entity);
                } else if (optType == FamilyMemberAdapter.OPT_TYPE_INVITE) {
                    // The invite screen gets the same student entity this screen was opened with.
                    InviteFamilyMemberActivity.showActivity(FamilyMemberActivity.this, mStudentEntity);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mLoadingDialog.show(R.string.loading_data);
        // mPresenter is created here and reused by the unbind confirm button, so unbinding depends
        // on bindData having run first.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mPresenter.getFamilyMembersLN(mStudentEntity.getUser_id(), new FamilyMemberCallback());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger lift anywhere on screen passes its raw screen coordinates to the adapter
        // first. Calling super afterwards means the touch still reaches the views as usual.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mAdapter.hideUnbindRelationTextView(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadUserInfo() {
        mUserPresenter = new UserPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog.show();
        // Each call builds a new UserPresenter bound to DESTROY, and its callback ends this screen
        // either way.
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    private void showUnbindDialog(final FamilyMemberModel entity) {
        final MaterialDialog materialDialog = new MaterialDialog(FamilyMemberActivity.this);
        final UnBindRelationParam param = new UnBindRelationParam();
        param.setStudent_id(mStudentEntity.getUser_id());
        param.setRelation(entity.getRelation());

        // When the chosen member is the current parent, initiative is "1" and the push goes to the
        // student's parent id. For any other member, initiative is "0" and the push goes to that
        // member's own parent id.
        if (StudentDataUtils.isCurrentParent(entity.getParent_id())) {
            materialDialog.setMessage(R.string.dialog_unbind_self_releation_tip_msg);
            param.setInitiative("1");
            param.setPush_parent_id(mStudentEntity.getParent_id());
        } else {
            materialDialog.setMessage(R.string.dialog_unbind_mainbaby_releation_tip_msg);
            param.setInitiative("0");
            param.setPush_parent_id(entity.getParent_id());
        }

        materialDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                mLoadingDialog.show();
                // The callback keeps the chosen entity so the same model can be removed from the
                // adapter once the server confirms.
                mPresenter.unBindReleation(param, new UnbindReleationCallback(entity));
            }
        });
        materialDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Passing (0, 0) to hideUnbindRelationTextView resets the adapter after the user
                // cancels.
                mAdapter.hideUnbindRelationTextView(0f, 0f);
            }
        });
        materialDialog.show();
    }

    class UnbindReleationCallback implements IUnbindReleationCallback {
        private FamilyMemberModel entity;

        public UnbindReleationCallback(FamilyMemberModel entity) {
            this.entity = entity;
        }

        @Override
        public void onSuccess() {
            // The list changes locally only after the request succeeds. On failure the grid is
            // left as it was.
            mAdapter.remove(entity);
            // A main account's grid keeps six slots, so the range notices above do not match it.
            mAdapter.notifyDataSetChanged();
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // A successful unbind always ends with a user-info reload, and that reload then closes
            // this screen or opens login.
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException returns whether it already showed a message for the error, and the
            // generic failure toast is used only when it did not.
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private class FamilyMemberCallback implements IFamilyMemberCallback {

        @Override
        public void onSuccess(List<FamilyMemberModel> datas) {
            // The whole list is replaced and fully redrawn, so a reload never leaves stale
            // entries.
            mAdapter.replaceAll(datas);
            mAdapter.notifyDataSetChanged();
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.msg_load_data_error);
            }
        }

        /**
         * An empty result only closes the dialog, so the grid keeps whatever it held before, which
         * is nothing on the first load.
         */
        @Override
        public void onEmpty() {
            mLoadingDialog.dismiss();
        }
    }

    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            // Finishing returns the user to the previous screen once the updated user info has
            // loaded.
            FamilyMemberActivity.this.finish();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            //跳转到登陆界面
            Intent intent = new Intent();
            // NEW_TASK together with CLEAR_TASK clears the existing task before login starts. Back
            // from login therefore cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(FamilyMemberActivity.this, LoginActivity.class);
            startActivity(intent);
            FamilyMemberActivity.this.finish();
        }
    }
}
