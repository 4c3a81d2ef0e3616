package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;

/**
 * One row of the message-centre lists (layout msg_listitem_msgcenter): icon, title, content, time,
 * an unread dot and a delete button. The adapters of this package fill it.
 */
class MsgCenterRowHolder extends RecyclerView.ViewHolder {

    final ImageView ivIcon;
    final TextView tvTitle;
    final TextView tvContent;
    final TextView tvTime;
    final View vUnread;
    final View tvDelete;

    MsgCenterRowHolder(View itemView) {
        super(itemView);
        ivIcon = (ImageView) itemView.findViewById(R.id.msg_iv_icon);
        tvTitle = (TextView) itemView.findViewById(R.id.msg_tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.msg_tv_content);
        tvTime = (TextView) itemView.findViewById(R.id.msg_tv_time);
        vUnread = itemView.findViewById(R.id.msg_v_unread);
        tvDelete = itemView.findViewById(R.id.msg_tv_delete);
    }

    /**
     * Shows one message. An empty title or content falls back to the given text; a time of 0 is
     * left blank; the dot shows while the message is unread.
     */
    void show(int iconResId, CharSequence title, CharSequence fallbackTitle, CharSequence content,
              CharSequence fallbackContent, long operatedAt, boolean isReaded, boolean canDelete) {
        Context context = itemView.getContext();
        if (iconResId != 0) {
            ivIcon.setImageResource(iconResId);
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? fallbackTitle : title);
        tvContent.setText(TextUtils.isEmpty(content) ? fallbackContent : content);
        tvTime.setText(operatedAt > 0 ? DateUtils.getClassmomentCreateTime(context, operatedAt) : "");
        vUnread.setVisibility(isReaded ? View.INVISIBLE : View.VISIBLE);
        tvDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    static String text(Context context, int resId) {
        return resId == 0 ? "" : context.getString(resId);
    }
}
