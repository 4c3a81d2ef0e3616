/*
 * Lists DeviceWrapper entries in a RecyclerView, one row per device kind. bindData replaces the
 * whole list with a copy of the given one. updateStatus later swaps single entries matched by
 * type, so a row's bound state can change without reloading the list. Each bind reads isBind once
 * and passes that value with the wrapper to onOnItemClick.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of smart devices: each row shows the kind's title and whether a device of it is bound;
 * a tap hands the kind on with that state.
 */
public class SmartLabListAdapter extends RecyclerView.Adapter<SmartLabListAdapter.DeviceViewHolder> {

    private final Context mContext;
    private final List<DeviceWrapper> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SmartLabListAdapter(Context context) {
        mContext = context;
    }

    public void bindData(List<DeviceWrapper> datas) {
        mDatas.clear();
        // A null list empties the adapter.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** Puts the kind of the same type in place of the one listed (a device was bound or unbound). */
    public void updateStatus(DeviceWrapper wrapper) {
        // A null wrapper is ignored; a wrapper whose type matches no row changes nothing.
        if (wrapper == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            // TextUtils.equals treats two null types as equal, so a wrapper with no type replaces
            // every row that also has none. The loop does not stop at the first match: each row
            // with the same type is replaced and redrawn.
            if (TextUtils.equals(wrapper.getType(), mDatas.get(i).getType())) {
                mDatas.set(i, wrapper);
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rest_listitem_smartlab_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        final DeviceWrapper wrapper = mDatas.get(position);
        // The state is captured at bind time; because updateStatus calls notifyItemChanged, the
        // row is bound again and a later click reports the new state.
        final boolean isBind = wrapper.isBind();
        holder.tvTitle.setText(wrapper.getTitle());
        holder.tvStatus.setText(isBind ? R.string.rest_smartlab_bound : R.string.rest_smartlab_not_bound);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onOnItemClick(wrapper, isBind);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onOnItemClick(DeviceWrapper wrapper, boolean isBind);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvStatus;

        DeviceViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
