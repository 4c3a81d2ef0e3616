/*
 * Supplies the row layout and holder for a LoadMoreBaseAdapter of MsgCenterEntity. mContext and
 * mOnItemOptListener come from the base class. Each holder draws its entity with
 * MsgCenterRowHolder.show and reports both the delete button and a row tap through onOpt. onOpt
 * receives the clicked view, the entity, an operation code and the bound position.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;

/**
 * Rows of BaseMsgCenterDetailListActivity's lists (pay records, principal's mailbox). The delete
 * button reports opt OPT_DELETE, a tap on the row OPT_DETAIL.
 */
public class BaseMsgCenterDetailListAdapter extends LoadMoreBaseAdapter<MsgCenterEntity> {

    /**
     * Both codes arrive through the same onOpt method, so a listener tells delete from detail only
     * by optType.
     */
    public static final int OPT_DELETE = 1;
    public static final int OPT_DETAIL = 2;

    public BaseMsgCenterDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Every viewType gets the same layout, so all rows share one form.
        return R.layout.msg_listitem_msgcenter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View v) {
        return new ViewHolder(v);
    }

    /**
     * A non-static inner class, so it can read the outer adapter's mContext and
     * mOnItemOptListener.
     */
    class ViewHolder extends MsgCenterRowHolder implements IViewHolder<MsgCenterEntity> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, MsgCenterEntity data) {
            // Text resource ids and the read flag come from the entity; true is the same final
            // flag AttendanceRecordAdapter passes.
            show(data.iconResId, data.operator_name, text(mContext, data.titleResId), data.operator_content,
                    text(mContext, data.emptyContentResId), data.operated_at, data.is_readed, true);
        }

        @Override
        public void bindEvent(final int position, final MsgCenterEntity data) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at click time, so taps made before one is set are
                    // dropped.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_DELETE, position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_DETAIL, position);
                    }
                }
            });
        }

        /**
         * Left empty; the icon id is already passed to show in bindData.
         */
        @Override
        public void bindImg(int position, MsgCenterEntity data) {
        }
    }
}
