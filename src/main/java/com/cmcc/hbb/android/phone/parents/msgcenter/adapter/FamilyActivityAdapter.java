/*
 * Holds a copied list of MsgCenterEntity rows for a RecyclerView with load-more support and draws
 * each through MsgCenterRowHolder, using the icon and fallback texts that each entity carries. The
 * read-state methods and removeItemById change the held rows in place. A tap on a row or on its
 * delete button goes to the OnItemOptListener with the entity, an opt code and the bound position.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

/**
 * Family-activity (亲子活动) messages: who published, for which class, when. The delete button
 * reports opt OPT_DELETE, a tap on the row OPT_DETAIL.
 */
public class FamilyActivityAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Opt codes passed to OnItemOptListener.onOpt.
     */
    public static final int OPT_DELETE = 1;
    public static final int OPT_DETAIL = 2;

    public interface OnItemOptListener {
        void onOpt(MsgCenterEntity entity, int optType, int position);
    }

    private final Context mContext;
    private final List<MsgCenterEntity> mDatas = new ArrayList<>();
    /**
     * While null, taps are ignored.
     */
    private OnItemOptListener mOnItemOptListener;

    public FamilyActivityAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    public void swapData(List<MsgCenterEntity> list) {
        // Only the list is copied; the entities stay shared with the caller, so setAllReaded also
        // sets is_readed on the caller's objects.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** True when no row is unread (also when there are none). */
    public boolean isAllReaded() {
        for (MsgCenterEntity entity : mDatas) {
            if (!entity.is_readed) {
                return false;
            }
        }
        return true;
    }

    public void setAllReaded() {
        for (MsgCenterEntity entity : mDatas) {
            entity.is_readed = true;
        }
        notifyDataSetChanged();
    }

    /** Removes the first row of this activity and publisher; none matching changes nothing. */
    public void removeItemById(String itemId, String operatorId) {
        for (int i = 0; i < mDatas.size(); i++) {
            MsgCenterEntity entity = mDatas.get(i);
            // TextUtils.equals treats two nulls as equal, so a null itemId matches a row whose
            // item_id is null.
            if (TextUtils.equals(entity.item_id, itemId) && TextUtils.equals(entity.operator_id, operatorId)) {
                mDatas.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows from i to the end so their click listeners pick up their new,
                // shifted positions.
                notifyItemRangeChanged(i, mDatas.size());
                // Stops at the first match; any later duplicate stays in the list.
                return;
            }
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new MsgCenterRowHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_msgcenter, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        MsgCenterRowHolder row = (MsgCenterRowHolder) holder;
        final MsgCenterEntity entity = mDatas.get(position);
        // For example operator "A" and class "B" give "A · B"; an empty class name leaves just
        // "A".
        String title = TextUtils.isEmpty(entity.class_name) ? entity.operator_name
                : entity.operator_name + " · " + entity.class_name;
        // The entity's resource ids become the fallback title and content, and
        // MsgCenterRowHolder.text turns an id of 0 into "". A canDelete of true shows the delete
        // button.
        row.show(entity.iconResId, title, MsgCenterRowHolder.text(mContext, entity.titleResId), entity.operator_content,
                MsgCenterRowHolder.text(mContext, entity.emptyContentResId), entity.operated_at, entity.is_readed, true);
        row.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(entity, OPT_DELETE, position);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(entity, OPT_DETAIL, position);
                }
            }
        });
    }
}
