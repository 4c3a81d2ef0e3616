/*
 * Shows one row per found moment on top of LoadMoreBaseAdapter, with binding split into data,
 * image and event steps by the IViewHolder contract. The kind name comes from LabelTypeRes by
 * label type and the time text from DateUtils. The picture is the first image path, prefixed with
 * its domain by FileUrlUtils and loaded through Fresco.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;

import java.util.List;

/**
 * Moments found by a search: kind, text, first image, creator and time. A tap reports
 * OPT_TYPE_CLICK with the moment.
 */
public class SearchResultAdapter extends LoadMoreBaseAdapter<SearchResultEntity> {

    public static final int OPT_TYPE_CLICK = 1;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onLayoutInflater(int type) {
        return R.layout.maina_listitem_search_result;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View view) {
        return new ResultViewHolder(view);
    }

    class ResultViewHolder extends RecyclerView.ViewHolder implements IViewHolder<SearchResultEntity> {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvCreatorDisplayName;
        final TextView tvCreatedAt;
        final SimpleDraweeView sdvImage;

        ResultViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvCreatorDisplayName = (TextView) itemView.findViewById(R.id.tvCreatorDisplayName);
            tvCreatedAt = (TextView) itemView.findViewById(R.id.tvCreatedAt);
            sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdvImage);
        }

        @Override
        public void bindData(int position, SearchResultEntity entity) {
            // Label types outside 1 to 4 show the empty title string.
            tvTitle.setText(LabelTypeRes.titleOf(entity.getLabel_type()));
            // Content wins, and the title is used only when content is null or empty. For example,
            // content "" with title "Menu" shows "Menu"; if both are null the row shows "".
            String text = TextUtils.isEmpty(entity.getContent()) ? entity.getTitle() : entity.getContent();
            tvContent.setText(text == null ? "" : text);
            tvCreatorDisplayName.setText(entity.getCreator_display_name());
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
        }

        @Override
        public void bindImg(int position, SearchResultEntity entity) {
            List<String> images = entity.getImages();
            // With a null or empty image list the picture is hidden entirely.
            if (images == null || images.isEmpty()) {
                sdvImage.setVisibility(View.GONE);
            } else {
                // The picture is made visible again because a recycled holder may have hidden it
                // for an earlier row.
                sdvImage.setVisibility(View.VISIBLE);
                // Only the first image is shown, however many the moment has.
                FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(images.get(0)));
            }
        }

        @Override
        public void bindEvent(final int position, final SearchResultEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        // This reports the position captured when the row was bound, not the
                        // holder's current adapter position.
                        mOnItemOptListener.onOpt(v, entity, OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }
}
