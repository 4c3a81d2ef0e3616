/*
 * Tapping the reconnect link in the IM error banner calls startIMService, which shows a connecting
 * dialog and hides the banner.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

class ReconnectClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;

    ReconnectClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startIMService();
    }
}
