/*
 * Shows MsgCenterEntity rows in a load-more RecyclerView adapter, through the getCount,
 * onCreateHolder and onBindHolder hooks its base class declares. The row list is private and
 * changes only through swapData and removeAt. Each bind draws the row with MsgCenterRowHolder.show
 * and wires two clicks to the one listener. The delete button goes to onOpt with OPT_DELETE, and a
 * row tap goes to onItemClick with OPT_DETAIL.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

/**
 * Attendance messages (arrival, leaving, school bus). The delete button reports onOpt, a tap on
 * the row onItemClick.
 */
public class AttendanceRecordAdapter extends LoadMoreRecylerViewAdapter {

    public static final int OPT_DELETE = 1;
    public static final int OPT_DETAIL = 2;

    /**
     * Two callbacks for two gestures. itemPosition is the position captured at bind time, the
     * value removeAt expects.
     */
    public interface OnItemOptListener {
        void onOpt(MsgCenterEntity msg, int optType, int itemPosition);

        void onItemClick(MsgCenterEntity msg, int optType, int itemPosition);
    }

    private final Context mContext;
    /**
     * Holds copies of the references handed to swapData; removeAt edits this list, not the
     * caller's.
     */
    private final List<MsgCenterEntity> mDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public AttendanceRecordAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    /** Replaces the rows with a copy of the list (none for null). */
    public void swapData(List<MsgCenterEntity> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Removes the row; a position outside the list is ignored. */
    public void removeAt(int position) {
        // Ignores stale or bad positions. With 3 rows, removeAt(5) or removeAt(-1) returns without
        // touching the list.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        // notifyItemRemoved animates the removal. The range change then rebinds rows from position
        // onward so their handlers capture shifted positions. With 5 rows, removeAt(1) leaves 4,
        // and the old row 2 rebinds as row 1.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size());
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MsgCenterRowHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_msgcenter, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        MsgCenterRowHolder row = (MsgCenterRowHolder) holder;
        final MsgCenterEntity msg = mDatas.get(position);
        // Icon, title and empty-content ids come from the entity. The two text ids go through
        // MsgCenterRowHolder.text with mContext; operated_at and is_readed are passed as they are.
        row.show(msg.iconResId, msg.operator_name, MsgCenterRowHolder.text(mContext, msg.titleResId), msg.operator_content,
                MsgCenterRowHolder.text(mContext, msg.emptyContentResId), msg.operated_at, msg.is_readed, true);
        row.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    // Sends the position from bind time; a caller deleting on this callback can
                    // hand it straight to removeAt.
                    mOnItemOptListener.onOpt(msg, OPT_DELETE, position);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onItemClick(msg, OPT_DETAIL, position);
                }
            }
        });
    }
}
