package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
    final ClassGroupInfoActivity activity;


    RetryClickListener(ClassGroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.elayout.showLoading();
        activity.getData();
    }
}
