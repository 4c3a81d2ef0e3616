/*
 * Gives CommonBaseAdapter the shared message-centre row layout and a holder that fills it from a
 * PushMsgModel through MsgCenterRowHolder.show. The inherited listener gets OPT_DELETE from either
 * the delete button or a long press on the row. No plain-tap handler is set here.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * School news (家园动态) messages: the summary of each piece of news. A long press or the delete
 * button reports opt OPT_DELETE.
 */
public class HomeNewsAdapter extends CommonBaseAdapter<PushMsgModel> {

    /**
     * The only opt this adapter reports.
     */
    public static final int OPT_DELETE = 1;

    public HomeNewsAdapter(Context context) {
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

    class ViewHolder extends MsgCenterRowHolder implements IViewHolder<PushMsgModel> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, PushMsgModel data) {
            String content = TextUtils.isEmpty(data.getSummary_content()) ? data.getOperator_content() : data.getSummary_content();
            // isReaded is always true, so news rows never show the unread dot. The empty fallback
            // leaves the content blank when neither summary nor operator content is set.
            show(R.drawable.msg_icon_news, data.getOperator_name(), mContext.getString(R.string.msg_title_home_news), content,
                    "", data.getOperated_at(), true, true);
        }

        @Override
        public void bindImg(int position, PushMsgModel data) {
        }

        @Override
        public void bindEvent(final int position, final PushMsgModel data) {
            View.OnClickListener delete = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        // Here v is the delete button; on a long press it is the whole row.
                        mOnItemOptListener.onOpt(v, data, OPT_DELETE, position);
                    }
                }
            };
            tvDelete.setOnClickListener(delete);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_DELETE, position);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
