package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Message;
import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Deletes from the conversation store first, then posts removal of the adapter row. The position
 * was captured when the prompt opened.
 */
class ConfirmDeleteClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;
    final MaterialDialog dialog;
    final String msgId;
    final int position;

    ConfirmDeleteClickListener(HuanxinChatActivity activity, MaterialDialog dialog, String msgId, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.msgId = msgId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.mConversation.removeMessage(msgId);
        // 2: 从列表中移除该条数据
        Message msg = activity.mHandler.obtainMessage(2);
        msg.arg1 = position;
        activity.mHandler.sendMessage(msg);
    }
}
