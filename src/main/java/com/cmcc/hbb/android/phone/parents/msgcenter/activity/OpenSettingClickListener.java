/*
 * Positive button of the record-permission dialog. It dismisses the dialog and opens the
 * permission settings page through PermissionSetting; on return, onResume clears the cached flag
 * so permission is tested again.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

class OpenSettingClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    OpenSettingClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PermissionSetting.startActivity(activity);
    }
}
