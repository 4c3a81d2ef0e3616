package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the class moment lists of one label type (1 exciting moments, 2 notifications, 3 course
 * plans, 4 weekly cookbooks). Each row shows the type icon, title, creator, time, text and images;
 * a tap on a row reports OPT_TYPE_ITEM. Pages continue below the pos of the last row.
 */
public abstract class BaseClassGroupAdapter extends LoadMoreBaseAdapter<ClassGroupEntity> {

    /**
     * Sent to the item listener when a row itself is tapped.
     */
    public static final int OPT_TYPE_ITEM = 256;

    protected int mClassGroupType;

    public BaseClassGroupAdapter(Context context, int classGroupType) {
        super(context);
        mClassGroupType = classGroupType;
    }

    /**
     * The pos of the last row, sent as min_pos to get the next page; "" while the list is empty.
     */
    public String getMin_Pos() {
        int size = getDataSize();
        if (size <= 0) {
            return "";
        }
        return "" + mDatas.get(size - 1).getPos();
    }

    /**
     * Copies like state, likes, comments and read state of the given moment onto the row of the
     * same moment_id and redraws it. Nothing changes when no row matches.
     */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        for (int i = 0; i < getDataSize(); i++) {
            ClassGroupEntity entity = mDatas.get(i);
            if (TextUtils.equals(entity.getMoment_id(), classGroupEntity.getMoment_id())) {
                entity.setAlready_thumbup(classGroupEntity.getAlready_thumbup());
                if (classGroupEntity.getThumbups() != null) {
                    entity.setThumbups(new ArrayList<ThumbupsModel>(classGroupEntity.getThumbups()));
                }
                if (classGroupEntity.getComments() != null) {
                    entity.setComments(new ArrayList<CommentsModel>(classGroupEntity.getComments()));
                }
                entity.setAlready_read(classGroupEntity.getAlready_read());
                notifyItemChanged(i + getHeaderCount());
                return;
            }
        }
    }

    /**
     * Removes the row of the same moment_id, if there is one.
     */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        for (int i = 0; i < getDataSize(); i++) {
            if (TextUtils.equals(mDatas.get(i).getMoment_id(), classGroupEntity.getMoment_id())) {
                remove(i);
                return;
            }
        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<ClassGroupEntity> {
        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, ClassGroupEntity entity) {
            int labelType = entity.getLabel_type() != 0 ? entity.getLabel_type() : mClassGroupType;
            tvTitle.setText(LabelTypeRes.titleOf(labelType));
            tvCreatorDisplayName.setText(entity.getCreator_display_name());
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
            if (TextUtils.isEmpty(entity.getContent())) {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(entity.getContent());
                tvContent.setVisibility(View.VISIBLE);
            }
        }

        @CallSuper
        @Override
        public void bindImg(int position, ClassGroupEntity entity) {
            int labelType = entity.getLabel_type() != 0 ? entity.getLabel_type() : mClassGroupType;
            ivTypeLogo.setImageResource(LabelTypeRes.logoOf(labelType));
            if (entity.getResource_type() == 1) {
                // A video moment shows its cover instead of the grid.
                return;
            }
            List<String> images = getImageUrls(entity);
            if (images.isEmpty()) {
                flow149ImgLayout.setVisibility(View.GONE);
            } else {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(images);
            }
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, entity, OPT_TYPE_ITEM, position);
                    }
                }
            });
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int imgPosition) {
                    ArrayList<String> urls = getImageUrls(entity);
                    ArrayList<String> source = entity.getImages() == null ? urls : new ArrayList<>(entity.getImages());
                    PreviewActivity.start(mContext, urls, source, imgPosition);
                }
            });
        }

        private ArrayList<String> getImageUrls(ClassGroupEntity entity) {
            ArrayList<String> urls = new ArrayList<>();
            if (entity.getImages() != null) {
                for (String image : entity.getImages()) {
                    urls.add(FileUrlUtils.getImageUrlWithDomain(image));
                }
            }
            return urls;
        }
    }
}
