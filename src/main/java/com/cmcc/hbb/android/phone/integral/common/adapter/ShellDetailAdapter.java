/*
 * Holds the coin-ledger rows for the detail screen on top of a load-more adapter. The activity
 * asks it for the first and last rows' finish times to build requests. New rows go in through
 * addAll for older pages at the tail and addAllInHead for refreshed rows at the front. Each row
 * shows a label, a formatted finish time and a score, with a plus or minus format and colour state
 * chosen by its operate code.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩币明细.
 */

public class ShellDetailAdapter extends LoadMoreRecylerViewAdapter {
    private Context mContext;
    private List<IntegralDetailEntity> mInfos;

    public ShellDetailAdapter(Context context) {
        this.mContext = context;
        mInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_detail, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The load-more base adapter calls onBindHolder only for data rows, so position indexes
        // mInfos directly.
        viewHolder.bandData(position, mInfos.get(position));
    }

    @Override
    public int getCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Gives the first row's finish_time as a string, or "0" when empty; refreshData sends it as
     * the upper position.
     */
    public String getMaxpos() {
        return mInfos == null || mInfos.isEmpty() ? "0" : "" + mInfos.get(0).getFinish_time();
    }

    /**
     * Gives the last row's finish_time as a string, or "0" when empty; loadMoreData sends it as
     * the lower position.
     */
    public String getMinpos() {
        return mInfos == null || mInfos.isEmpty() ? "0" : "" + mInfos.get(getCount() - 1).getFinish_time();
    }

    public void addAll(List<IntegralDetailEntity> datas) {
        if (datas != null && datas.size() > 0) {
            int count = mInfos.size();
            mInfos.addAll(datas);
            // Notifies only the new range. For example, 20 rows plus a batch of 10 reports an
            // insert at positions 20 to 29.
            notifyItemRangeInserted(count, datas.size());
        }
    }

    public void addAllInHead(List<IntegralDetailEntity> datas) {
        if (datas != null && datas.size() > 0) {
            mInfos.addAll(0, datas);
            // Inserting at the front shifts every existing position, so the whole list is redrawn
            // instead of one range.
            notifyDataSetChanged();
        }
    }

    /**
     * 先清除数据，有数据时再添加，然后刷新
     */
    public void swapData(List<IntegralDetailEntity> datas) {
        mInfos.clear();
        if (datas == null || datas.size() < 0) {
        } else {
            mInfos.addAll(datas);
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.yunshangyun.parents.R.mipmap.img_left_tree_leaf)
        TextView tvLable;
        @BindView(com.yunshangyun.parents.R.mipmap.img_image_guide3)
        TextView tvFinish_time;
        @BindView(com.yunshangyun.parents.R.mipmap.iv_classmoment_guide_next)
        ColorTextView colorTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bandData(int position, IntegralDetailEntity integralDetailEntity) {
            tvLable.setText(integralDetailEntity.getTask_label());
            tvFinish_time.setText(DateUtils.getTime(integralDetailEntity.getFinish_time(), DateUtils.DATE_FORMAT2));
            // Operate "1" uses the add format and colour state 1, and "2" uses the subtract format
            // and state 2.
            if ("1".equals(integralDetailEntity.getOperate())) {
                colorTextView.setText(mContext.getString(R.string.format_adddetail_integral, integralDetailEntity.getScore()));
                colorTextView.setState_1(true);
            } else if ("2".equals(integralDetailEntity.getOperate())) {
                colorTextView.setText(mContext.getString(R.string.format_subdetail_integral, integralDetailEntity.getScore()));
                colorTextView.setState_2(true);
            }
        }
    }

}
