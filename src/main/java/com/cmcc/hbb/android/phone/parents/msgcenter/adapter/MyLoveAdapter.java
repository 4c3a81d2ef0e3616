/*
 * Gives CommonBaseAdapter the shared message-centre row layout and a holder that shows the
 * operator's name and content with an unread dot. These rows have no delete button. A tap on the
 * row hands the model and OPT_OPEN to the inherited listener.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * "My likes" messages: someone liked or commented on a class-moment post. A tap on the row
 * reports opt OPT_OPEN.
 */
public class MyLoveAdapter extends CommonBaseAdapter<PushMsgModel> {

    /**
     * Same value as OPT_DETAIL in the other adapters of this package.
     */
    public static final int OPT_OPEN = 2;

    public MyLoveAdapter(Context context) {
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
            // canDelete false hides the delete button with GONE. The unread dot shows while
            // is_readed is 0, and an empty operator content shows as blank.
            show(R.drawable.msg_icon_mylove, data.getOperator_name(), mContext.getString(R.string.msg_title_my_love),
                    data.getOperator_content(), "", data.getOperated_at(), data.getIs_readed() != 0, false);
        }

        @Override
        public void bindImg(int position, PushMsgModel data) {
        }

        @Override
        public void bindEvent(final int position, final PushMsgModel data) {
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
