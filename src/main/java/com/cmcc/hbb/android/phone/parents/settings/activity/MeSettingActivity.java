/*
 * Shows the current parent's name and avatar and lets a tap on the name row start a name change.
 * initViews finds the views and fills them at once from ParentConstant.currentActiveParent,
 * falling back to the GlobalConstants user name and avatar when no parent is set. The name row
 * opens ChangeNameActivity for a result under REQUEST_CHANGE_NAME, passing the shown name.
 * onActivityResult writes the returned name into the text view only, without reloading the avatar.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * 个人资料: the logged-in parent's avatar and name (opened from the "me" tab's avatar). A tap on
 * the name opens ChangeNameActivity; the new name is shown when it comes back.
 */
public class MeSettingActivity extends BaseParentsActivity {

    /**
     * Request code that onActivityResult matches to tell the name change's answer apart from other
     * results.
     */
    static final int REQUEST_CHANGE_NAME = 1;

    private ColorTitleBar titleBar;
    private SimpleDraweeView sdvAvatar;
    private TextView tvName;

    @Override
    protected int onLayoutInflater() {
        return R.layout.msg_activity_me_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        titleBar.addCenterText(R.id.center_text, new TitleBarItem(getString(R.string.personal)));
        sdvAvatar = (SimpleDraweeView) findViewById(R.id.msg_sdv_avatar);
        tvName = (TextView) findViewById(R.id.msg_tv_name);
        // Runs after the views are found, since it writes into tvName and sdvAvatar.
        showParent();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });
        findViewById(R.id.msg_ll_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeNameActivity.showActivityForResult(MeSettingActivity.this, REQUEST_CHANGE_NAME,
                        tvName.getText().toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold; a cancelled change, or a result with no Intent, leaves the
        // old name showing.
        if (requestCode == REQUEST_CHANGE_NAME && resultCode == RESULT_OK && data != null) {
            tvName.setText(data.getStringExtra(ChangeNameActivity.PARAM_CHANGE_NAME));
        }
    }

    private void showParent() {
        AuthParentEntity parent = ParentConstant.currentActiveParent;
        // Name and avatar come from the same source, both from the parent or both from
        // GlobalConstants, so the two are never mixed.
        String name = parent != null ? parent.getParent_display_name() : GlobalConstants.user_name;
        String avatar = parent != null ? parent.getAvatar() : GlobalConstants.user_avatar;
        tvName.setText(name);
        FrescoImageUtils.loadCircleImage(sdvAvatar, name, FileUrlUtils.getImageUrlWithDomain(avatar));
    }
}
