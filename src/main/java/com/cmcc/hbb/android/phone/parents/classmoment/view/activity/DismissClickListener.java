package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class DismissClickListener implements View.OnClickListener {
    final ClassGroupInfoActivity activity;

    final MaterialDialog dialog;

    DismissClickListener(ClassGroupInfoActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismiss();
    }
}
