/*
 * Cancel button of the record-permission dialog from HuanxinChatActivity.showSettingDialog. It
 * only dismisses that dialog, so the permission settings page is not opened.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class CancelSettingClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    CancelSettingClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
