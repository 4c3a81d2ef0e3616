/*
 * Feeds a RecyclerView with one header row followed by one row per CommendEntity in mDatas.
 * getItemType maps a position to a view type, and onLayoutInflater and onCreateHolder turn that
 * type into a layout and a holder. The features and newest holders fill their views from the
 * entity and send clicks to mOnItemOptListener with an opt code. showEmpty and isShowingEmpty
 * manage a placeholder entity of the empty type that stands in for an empty list.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestExpertEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestSessionEntity;

@SuppressWarnings("unused")
public class CommendAdapter extends LoadMoreBaseAdapter<CommendEntity> {
    /**
     * Except for TYPE_HEAD, these values must match what CommendEntity.getCommendType returns.
     * getItemType passes that value straight through as the view type.
     */
    private static final int TYPE_FEATURES = 1;
    private static final int TYPE_NEWEST = 0;
    private static final int TYPE_HEAD = 100;
    private static final int TYPE_EMPTY = 2;

    /**
     * Opt codes passed to mOnItemOptListener, so the listener can tell which kind of row was
     * clicked.
     */
    public static final int OPT_TYPE_FEATURES_CLICK = 1;
    public static final int OPT_TYPE_NEWEST_CLICK = 2;

    @Override
    public int getHeaderCount() {
        // A single header row means position p shows data entry p - 1.
        return 1;
    }

    public CommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        int type = 0;
        // Position 0 is always the header. For example, position 3 reads mDatas.get(2) and takes
        // its commend type as the view type.
        if (position == 0) {
            type = TYPE_HEAD;
        } else {
            CommendEntity entity = mDatas.get(position - getHeaderCount());
            type = entity.getCommendType();
        }
        return type;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // A view type not listed here leaves the layout id as 0.
        int layoutid = 0;
        if (viewType == TYPE_FEATURES) {
            layoutid = R.layout.listitem_baby_recommend_today;
        } else if (viewType == TYPE_NEWEST) {
            layoutid = R.layout.listitem_baby_recommend_topic;
        } else if (viewType == TYPE_HEAD) {
            layoutid = R.layout.listitem_baby_parenting_recommended_header;
        } else if (viewType == TYPE_EMPTY) {
            layoutid = R.layout.listitem_baby_recommend_empty;
        }
        return layoutid;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View holder) {
        // A view type not listed here yields a null holder.
        RecyclerView.ViewHolder vHolder = null;
        if (viewType == TYPE_FEATURES) {
            vHolder = new FeaturesViewHolder(holder);
        } else if (viewType == TYPE_NEWEST) {
            vHolder = new NewestViewHolder(holder);
        } else if (viewType == TYPE_HEAD) {
            vHolder = new CommendTopViewHolder(holder);
        } else if (viewType == TYPE_EMPTY) {
            vHolder = new CommendEmptyViewHolder(holder);
        }
        return vHolder;
    }

    /**
     * The header holder has no bound fields, so its bind methods do nothing and the row shows its
     * layout as inflated.
     */
    class CommendTopViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter
            .IViewHolder {

        public CommendTopViewHolder(View holder) {
            super(holder);
        }

        @Override
        public void bindData(int position, Object entity) {

        }

        @Override
        public void bindImg(int position, Object entity) {

        }

        @Override
        public void bindEvent(int position, Object entity) {

        }
    }

    /**
     * The empty-state row is likewise static. Its placeholder entity carries a null payload that
     * this holder never reads.
     */
    class CommendEmptyViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter
            .IViewHolder {

        public CommendEmptyViewHolder(View holder) {
            super(holder);
        }

        @Override
        public void bindData(int position, Object entity) {

        }

        @Override
        public void bindImg(int position, Object entity) {

        }

        @Override
        public void bindEvent(int position, Object entity) {
        }
    }

    class FeaturesViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter
            .IViewHolder<CommendEntity> {
        @BindView(R.id.recommendTop)
        LinearLayout llRecommendTop;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvTitile)
        TextView tvTitile;
        @BindView(R.id.tvContent)
        TextView tvContent;


        public FeaturesViewHolder(View holder) {
            super(holder);
            ButterKnife.bind(this, holder);
        }

        @Override
        public void bindData(int position, CommendEntity entity) {
            // Holders are reused, so the section top is hidden first and then shown only where a
            // new run of this type begins.
            llRecommendTop.setVisibility(View.GONE);
            // With position counted as in getItemType, i is the index of the previous data entry.
            // For example, position 3 is data index 2, so i = 1.
            int i = position - getHeaderCount() - 1;
            // The top is shown when the previous entry has a different type. When i is negative,
            // this is the first data row and the top is shown too.
            if (i >= 0) {
                CommendEntity e = mDatas.get(i);
                if (e.getCommendType() != entity.getCommendType()) {
                    llRecommendTop.setVisibility(View.VISIBLE);
                }
            } else {
                llRecommendTop.setVisibility(View.VISIBLE);
            }

            // The cast assumes an entity of the features type carries a FeaturesEntity. Any other
            // payload throws ClassCastException.
            FeaturesEntity featuresEntity = (FeaturesEntity) entity.getEntity();

            tvTitile.setText(featuresEntity.getTitle());
            String s = featuresEntity.getContent();
            tvContent.setText(s);

        }

        @Override
        public void bindImg(int position, CommendEntity entity) {
            FeaturesEntity featuresEntity = (FeaturesEntity) entity.getEntity();
            // The image is loaded apart from bindData, through bindImg, from the cover of the same
            // payload.
            FrescoImageUtils.loadImage(simpleDraweeView, featuresEntity.getCover());
        }

        @Override
        public void bindEvent(final int position, final CommendEntity entity) {
            // A new listener is set on each bind. It replaces the old one, so the captured entity
            // and position match the row's current content.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_FEATURES_CLICK, position);
                }
            });
        }

    }

    class NewestViewHolder extends RecyclerView.ViewHolder implements LoadMoreBaseAdapter
            .IViewHolder<CommendEntity> {


        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCenterMsg)
        TextView tvCenterMsg;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.sdvExpert_avatar)
        SimpleDraweeView sdvExpert_avatar;
        @BindView(R.id.tvExertDesc)
        TextView tvExertDesc;
        @BindView(R.id.tvExpertName)
        TextView tvExpertName;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvExertContentMsg)
        TextView tvExertContentMsg;


        public NewestViewHolder(View holder) {
            super(holder);
            ButterKnife.bind(this, holder);

        }

        @Override
        public void bindData(int position, CommendEntity entity) {
            // The expert's name and title are reached through the entity's session. The session
            // title fills tvExertContentMsg.
            NewestEntity newestEntity = (NewestEntity) entity.getEntity();
            tvTitle.setText(newestEntity.getTitle());
            tvCenterMsg.setText(newestEntity.getDesc());
            NewestSessionEntity newestSessionEntity = newestEntity.getSession();
            NewestExpertEntity newestExpertEntity = newestSessionEntity.getExpert();
            tvExpertName.setText(newestExpertEntity.getName());
            FrescoImageUtils.loadCircleImageWithBorder(sdvExpert_avatar, newestExpertEntity
                    .getName(), newestExpertEntity.getAvatar());
            tvClassName.setText(newestExpertEntity.getTitle());
            tvExertContentMsg.setText(newestSessionEntity.getTitle());

        }

        /**
         * Left empty because the avatar is already loaded in bindData.
         */
        @Override
        public void bindImg(int position, CommendEntity entity) {

        }

        @Override
        public void bindEvent(final int position, final CommendEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks report OPT_TYPE_NEWEST_CLICK so the listener can tell these rows
                    // apart from features rows.
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_NEWEST_CLICK, position);

                }
            });

        }


    }

    public void showEmpty() {
        // The placeholder is added only to an empty list, so repeated calls add at most one.
        // notifyDataSetChanged then redraws every row.
        if (mDatas.size() <= 0) {
            CommendEntity emptyDto = new CommendEntity(TYPE_EMPTY, null);
            add(emptyDto);
            notifyDataSetChanged();
        }
    }

    public boolean isShowingEmpty() {
        int size = getDataSize();
        // True only when there is exactly one entry and it has the empty type. A single real entry
        // gives false.
        if (size == 1 && mDatas.get(0).getCommendType() == TYPE_EMPTY) {
            return true;
        } else {
            return false;
        }
    }
}
