/*
 * Image button handler: hides the keyboard, then opens the album picker; the first chosen path
 * returns through onActivityResult and is sent as an image message.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

class SelectImageClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;

    SelectImageClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput();
        activity.selectImg();
    }
}
