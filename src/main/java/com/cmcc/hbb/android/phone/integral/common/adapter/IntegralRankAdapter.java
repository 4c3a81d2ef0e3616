/*
 * Renders a ranking list in which each row shows a rank badge or number, a round avatar, a name
 * and a score. Rows come only from swapData, which replaces the whole list. The rank column is
 * chosen by getRankIconName, which keeps a flag across rows: once the first row has a score of 0,
 * every row bound after it shows the "no rank" icon.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.util.ResUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分.
 */

public class IntegralRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IntegralRankEntity> mDatas = new ArrayList<>();
    /**
     * Set while binding position 0 with score 0. Nothing shown here clears it, so it also covers
     * rows bound after later swapData calls.
     */
    private boolean mIsFirstPositionScoreZero = false; //当第一名为0分，排名都为无

    public IntegralRankAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyHolder = (BodyViewHolder) holder;
        bodyHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 先清除数据，有数据时再添加，然后刷新
     */
    public void swapData(List<IntegralRankEntity> datas) {
        // Clearing first means a null or empty list leaves an empty ranking rather than stale
        // rows.
        mDatas.clear();
        if (datas == null || datas.size() <= 0) {
        } else {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.yunshangyun.parents.R.mipmap.img_placehold)
        TextView tvRank;
        @BindView(com.yunshangyun.parents.R.mipmap.icon_msg_home_contact_book)
        SimpleDraweeView sdvUserAvatar;
        @BindView(com.yunshangyun.parents.R.mipmap.iv_classmoment_guide_point)
        TextView tvUserName;
        @BindView(com.yunshangyun.parents.R.mipmap.ios_thumb)
        TextView tvScore;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {

            // The rank column shows either a drawable found by name or the plain rank number when
            // no icon name is returned.
            IntegralRankEntity entity = mDatas.get(position);
            String rankIconName = getRankIconName(position, entity.getTop(), entity.getScore());
            // Holders are recycled, so text and drawables from the previous row are cleared in
            // both branches before the new value is set.
            tvRank.setText("");
            if (TextUtils.isEmpty(rankIconName)) {
                tvRank.setText("" + entity.getTop());
                tvRank.setCompoundDrawables(null, null, null, null);
            } else {
                int imgResid = ResUtils.getImgResIdByName(mContext, rankIconName);
                Drawable drawable = ContextCompat.getDrawable(mContext, imgResid);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable's
                // minimum size is used as its bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvRank.setCompoundDrawables(drawable, null, null, null);
            }
            FrescoImageUtils.loadCircleImage(sdvUserAvatar, entity.getUser_name(), FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            tvUserName.setText(entity.getUser_name());
            tvScore.setText(mContext.getString(R.string.format_integral_rank_score, entity.getScore()));
        }
    }

    /**
     * Picks the icon resource name for a row. For example rank 3 with score 50 gives "icon_rank3",
     * rank 12 gives "" so the number 12 is shown, and score 0 at index 0 gives "icon_rank_none"
     * for that row and every row bound after it.
     */
    private String getRankIconName(int index, int rank, int score) {

        if (mIsFirstPositionScoreZero) {
            return "icon_rank_none";
        }

        if (index == 0 && score == 0) {
            mIsFirstPositionScoreZero = true;
            return "icon_rank_none";
        } else {
            int rankIconStart = 1;
            int rankIconEnd = 10;
            // Icons exist by name only for ranks 1 to 10; any other rank falls back to text.
            if (rank >= rankIconStart && rank <= rankIconEnd) {
                return "icon_rank" + rank;
            } else {
                return "";
            }
        }
    }
}
