/*
 * Handles rows the way FamilyActivityAdapter does, but over PushMsgModel records and with a plain
 * RecyclerView.Adapter. It keeps a copied list, marks rows read in place, and removes a row by
 * item and operator id. A tap on a row is reported as OPT_DETAIL and a tap on its delete button as
 * OPT_DELETE, each with the bound position. Every row shares one icon. The title is the operator's
 * name, falling back to a fixed contact-book title.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact-book (家园联系) messages: a teacher filled in the child's card of a day. The delete
 * button reports opt OPT_DELETE, a tap on the row OPT_DETAIL.
 */
public class HomeContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int OPT_DELETE = 1;
    public static final int OPT_DETAIL = 2;

    public interface OnItemOptListener {
        void onOpt(PushMsgModel bean, int optType, int position);
    }

    private final Context mContext;
    private final List<PushMsgModel> mDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public HomeContactAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    public void swapData(List<PushMsgModel> list) {
        // Only the list is copied; the models stay shared with the caller, so setAllReaded changes
        // the caller's objects too.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** True when no message has is_readed 0 (also when there are none). */
    public boolean isAllReaded() {
        for (PushMsgModel model : mDatas) {
            // is_readed is an int flag here: 0 is unread, any other value is read.
            if (model.getIs_readed() == 0) {
                return false;
            }
        }
        return true;
    }

    public void setAllReaded() {
        for (PushMsgModel model : mDatas) {
            // Any non-zero value counts as read in isAllReaded and in onBindViewHolder.
            model.setIs_readed(1);
        }
        notifyDataSetChanged();
    }

    /** Removes the first message of this card and teacher; none matching changes nothing. */
    public void removeItemById(String itemId, String operatorId) {
        for (int i = 0; i < mDatas.size(); i++) {
            PushMsgModel model = mDatas.get(i);
            // TextUtils.equals lets a null id match a null id.
            if (TextUtils.equals(model.getItem_id(), itemId) && TextUtils.equals(model.getOperator_id(), operatorId)) {
                mDatas.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows from i onward so the positions captured by their click
                // listeners follow the shift.
                notifyItemRangeChanged(i, mDatas.size());
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgCenterRowHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_msgcenter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MsgCenterRowHolder row = (MsgCenterRowHolder) holder;
        final PushMsgModel bean = mDatas.get(position);
        // The summary is shown; the operator content is used only when the summary is null or
        // empty.
        String content = TextUtils.isEmpty(bean.getSummary_content()) ? bean.getOperator_content() : bean.getSummary_content();
        // The summary date is the fallback content, so a message with neither summary nor operator
        // content shows its date. The unread dot appears while is_readed is 0.
        row.show(R.drawable.msg_icon_contactbook, bean.getOperator_name(), mContext.getString(R.string.title_msgcenter_contactbook_list),
                content, bean.getSummary_date(), bean.getOperated_at(), bean.getIs_readed() != 0, true);
        row.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(bean, OPT_DELETE, position);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(bean, OPT_DETAIL, position);
                }
            }
        });
    }
}
