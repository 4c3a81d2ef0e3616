/*
 * Keeps collected items in a list the adapter owns and shows each as a row with its address and a
 * formatted time, sending taps and long taps to one listener. swapData replaces all rows for a
 * refresh, and addAll appends a later page. getMinPos gives the last row's created_at as the
 * cursor for the next page request. removeAt drops a single row.
 */
package com.cmcc.hbb.android.phone.parents.collection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected pages, newest first: the address and when it was collected. A tap opens
 * the page; a long tap asks to delete it. The last row's created_at is the min_pos of the next
 * page.
 */
public class CollectAdapter extends LoadMoreRecylerViewAdapter {
    private final Context mContext;
    /**
     * Incoming lists are copied into this one, so later changes to a caller's list do not reach
     * the rows.
     */
    private final List<CollectionEntity> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CollectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void swapData(List<CollectionEntity> datas) {
        // A null list just clears the rows.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<CollectionEntity> datas) {
        // A null or empty page adds nothing and sends no notification.
        if (datas != null && !datas.isEmpty()) {
            int start = mDatas.size();
            mDatas.addAll(datas);
            // Only the new range is announced, so existing rows are not rebound. For example, 10
            // rows plus 5 gives an insert at 10 with a count of 5.
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void removeAt(int position) {
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            // A full refresh rather than a single removal, because it rebinds every row, so the
            // position each long-click listener captured matches the row's new index.
            notifyDataSetChanged();
        }
    }

    /** created_at of the last row, or null when there is none. */
    public String getMinPos() {
        // Rows are newest first, so the last row is the oldest loaded, which is where the next
        // page starts.
        return mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1).getCreated_at();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CollectHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_collection, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        final CollectionEntity entity = mDatas.get(position);
        CollectHolder collectHolder = (CollectHolder) holder;
        collectHolder.tvAddress.setText(entity.getAddress());
        String createdAt = entity.getCreated_at();
        // Only an all-digit created_at is parsed as a timestamp and formatted. Anything else, such
        // as an empty or non-numeric value, is shown as it stands. A digit string too long for a
        // long makes parseLong throw.
        collectHolder.tvTime.setText(!TextUtils.isEmpty(createdAt) && TextUtils.isDigitsOnly(createdAt)
                ? DateUtils.getFamilyExerciseCreateTime(mContext, Long.parseLong(createdAt)) : createdAt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(entity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the index captured at bind time. After removeAt, the full rebind
                    // refreshes it.
                    mOnItemClickListener.onItemLongClick(position, entity);
                }
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                return true;
            }
        });
    }

    static class CollectHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvTime;

        CollectHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView) itemView.findViewById(R.id.tvCollectionAddress);
            tvTime = (TextView) itemView.findViewById(R.id.tvCollectionTime);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CollectionEntity entity);

        void onItemLongClick(int position, CollectionEntity entity);
    }
}
