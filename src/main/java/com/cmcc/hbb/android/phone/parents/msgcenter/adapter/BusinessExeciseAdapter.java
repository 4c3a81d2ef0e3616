/*
 * Supplies the layout and holders for a CommonBaseAdapter of BusinessExeciseEntity. Each row shows
 * a fixed business icon with a title and content, preferring the notification fields and falling
 * back to the plain ones when those are empty. A tap on the row reports the entity with OPT_OPEN
 * through the base class's listener, together with the clicked view and the bound position.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

/**
 * Business-activity (饭否) messages: title and content of each notification. A tap reports opt
 * OPT_OPEN (the screen opens the jump_url).
 */
public class BusinessExeciseAdapter extends CommonBaseAdapter<BusinessExeciseEntity> {

    /**
     * The only operation code this adapter sends.
     */
    public static final int OPT_OPEN = 1;

    public BusinessExeciseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int type) {
        return R.layout.msg_listitem_msgcenter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends MsgCenterRowHolder implements IViewHolder<BusinessExeciseEntity> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, BusinessExeciseEntity data) {
            // Each field falls back on its own. A null or empty notification title uses getTitle,
            // and content is chosen the same way, so a row can mix a notification title with plain
            // content.
            String title = TextUtils.isEmpty(data.getNotification_title()) ? data.getTitle() : data.getNotification_title();
            String content = TextUtils.isEmpty(data.getNotification_content()) ? data.getContent() : data.getNotification_content();
            // 0 and true sit where the other adapters pass operated_at and is_readed, and the
            // final flag is false where they pass true.
            show(R.drawable.msg_icon_business, title, "", content, "", 0, true, false);
        }

        @Override
        public void bindImg(int position, BusinessExeciseEntity data) {
        }

        @Override
        public void bindEvent(final int position, final BusinessExeciseEntity data) {
            // In this adapter only the whole row gets a click handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_OPEN, position);
                    }
                }
            });
        }
    }
}
