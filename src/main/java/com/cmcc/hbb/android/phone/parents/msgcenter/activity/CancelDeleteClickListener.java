/*
 * Negative button of the delete-confirmation dialog built in
 * HuanxinChatActivity.showConfirmDialog. It only dismisses the dialog it was created with, so the
 * message is left untouched.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class CancelDeleteClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    CancelDeleteClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
