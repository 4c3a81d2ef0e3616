/*
 * Shows the current baby's name and invitation code, copies the code to the clipboard on tap, and
 * opens InviteFamilyMemberActivity to invite someone by phone. The baby comes from the global
 * ParentConstant.currentActiveStudent, read in initParams. initViews needs it already set and
 * closes the screen with a toast when there is none. Each listener checks it for null again before
 * using it.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.ClipboardUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

/**
 * Adding a family member to the current baby: the baby's invitation code, which a relative enters
 * on "I have a binding code" (a tap copies it), or an invitation sent by phone number.
 */
public class AddFamilyMemberActivity extends BaseParentsActivity {

    /**
     * Starts the screen with no extras; everything it shows is read from the active student when
     * it is created.
     */
    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, AddFamilyMemberActivity.class));
    }

    private ColorTitleBar titleBar;
    private TextView tvStudentName;
    private TextView tvInviteCode;
    private TextView tvInvite;
    private StudentEntity mStudentEntity;

    @Override
    protected int onLayoutInflater() {
        return R.layout.maina_activity_add_family_member;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Read once here, so if the active student changes later, this screen does not see it
        // until it is opened again.
        mStudentEntity = ParentConstant.currentActiveStudent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        tvStudentName = (TextView) findViewById(R.id.tvStudentName);
        tvInviteCode = (TextView) findViewById(R.id.tvInviteCode);
        tvInvite = (TextView) findViewById(R.id.tvInvite);
        titleBar.addCenterText(R.string.maina_title_add_family_member);
        // With no active baby there is nothing to show: the toast explains why, finish closes the
        // screen, and the return leaves both text views empty.
        if (mStudentEntity == null) {
            SingletonToastUtils.showToast(R.string.empty_common_not_create_baby);
            finish();
            return;
        }
        tvStudentName.setText(mStudentEntity.getUser_display_name());
        tvInviteCode.setText(mStudentEntity.getInvitation_code());
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int viewId) {
                // Only the title bar's left item does anything; other items are ignored.
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });
        tvInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown text, and only when the entity's code is non-empty, so a baby
                // without a code never puts anything on the clipboard.
                if (mStudentEntity != null && !TextUtils.isEmpty(mStudentEntity.getInvitation_code())) {
                    ClipboardUtils.copyText(AddFamilyMemberActivity.this, "inviteCode", tvInviteCode.getText(), true);
                }
            }
        });
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole student entity on, so the invite screen gets the same baby that
                // is shown here.
                if (mStudentEntity != null) {
                    InviteFamilyMemberActivity.showActivity(AddFamilyMemberActivity.this, mStudentEntity);
                }
            }
        });
    }
}
