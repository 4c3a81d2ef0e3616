/*
 * Tapping the message field queues a scroll of the chat list to its last item after 50 ms; the
 * literal 3 must stay equal to MSG_WHAT_SCROLL_TO_END.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

class EditTextClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;

    EditTextClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 3: 滚动到列表底部
        activity.mHandler.sendEmptyMessageDelayed(3, 50);
    }
}
