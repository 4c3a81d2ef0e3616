/*
 * A horizontal RecyclerView adapter for the entry row under the home header. swapData replaces the
 * list, each bind sizes the cell to a share of the screen width, and a tap goes to the listener
 * with code 1. The set of entries is decided by the caller.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.HomeTopNavEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of entries under the home header (integral task, class, absence, video, archives). At
 * most five share the screen width; more scroll sideways.
 */
public class HomeTopNavListAdapter extends RecyclerView.Adapter<HomeTopNavListAdapter.NavViewHolder> {

    /**
     * The only code this adapter sends to onOpt.
     */
    private static final int OPT_TYPE_CLICK = 1;

    private Context mContext;
    /**
     * Owned by the adapter: swapData copies into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<HomeTopNavEntity> mDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public HomeTopNavListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows exactly these entries (copied); null or empty shows none.
     */
    public void swapData(List<HomeTopNavEntity> entities) {
        // Cleared first, so a null argument leaves the row empty instead of keeping old entries.
        mDatas.clear();
        if (entities != null) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_top_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, final int position) {
        final HomeTopNavEntity entity = mDatas.get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // For example, a 1080 px wide screen with 3 entries gives 360 px each. With 7 entries the
        // count is capped at 5, giving 216 px each, and the rest scroll. Math.max keeps the
        // divisor at least 1.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) / Math.max(1, Math.min(5, mDatas.size()));
        holder.itemView.setLayoutParams(layoutParams);
        holder.ivIcon.setImageResource(entity.imgResId);
        holder.tvTitle.setText(entity.navTitleResId);
        // The click listener captures the entity and position from this bind and is replaced each
        // time the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnItemOptListener is called, or after null is passed to it, are
                // ignored.
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_CLICK, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onOpt(HomeTopNavEntity entity, int optType, int position);
    }

    static class NavViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;

        NavViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
