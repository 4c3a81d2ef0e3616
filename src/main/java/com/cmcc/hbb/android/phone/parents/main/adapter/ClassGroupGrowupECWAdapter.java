/*
 * Binds class-group feed rows that show either an image grid or a video card, plus a transmit,
 * comment and like row. The base adapter inflates the layout returned by onLayoutInflater and
 * wraps it in the holder from onCreateHolder. The holder extends the base bindData, bindImg and
 * bindEvent, calling super first in each. Taps on the three action views go to the shared
 * mOnItemOptListener with an OPT_TYPE code and the row position. thumbupsSuccess records the
 * current user's like on the entity in place and refreshes that row.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupGrowupECWAdapter extends BaseClassGroupAdapter {

    /**
     * Action codes handed to onOpt so one listener can tell which of the three views was tapped.
     */
    public static final int OPT_TYPE_TRANSMIT = 1;
    public static final int OPT_TYPE_COMMENT = 2;
    public static final int OPT_TYPE_LIKE = 3;

    public ClassGroupGrowupECWAdapter(Context context, int mClassGroupType) {
        super(context, mClassGroupType);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Every view type gets the same row layout, so viewType is not consulted.
        return R.layout.listitem_class_group_e_c_w;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View itemView) {
        return new TimeLineViewHolder(itemView);
    }

    /**
     * 转发、评论、赞
     */
    class TimeLineViewHolder extends BaseViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tvTransmit)
        TextView tvTransmit;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvLike)
        ColorTextView tvLike;

        public TimeLineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final ClassGroupEntity entity) {
            super.bindData(position, entity);

            // 赞
            if (entity.getAlready_thumbup() == 1) {
                tvLike.setState_4(true);
            } else {
                tvLike.setState_1(true);
            }

            // 评论
            List<CommentsModel> comments = entity.getComments();
            // A null or empty list shows the placeholder title rather than "0"; for example, three
            // comments show "3".
            if (comments != null && comments.size() > 0) {
                tvComment.setText(entity.getComments().size() + "");
            } else {
                tvComment.setText(R.string.list_title_home_comment);
            }

            // 内容根据不同的type分别处理
            int type = entity.getResource_type();
            // Type 0 shows the image grid and hides the video card, and type 1 does the reverse.
            // Any other type changes neither view here.
            if (type == 0) {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            } else if (type == 1) {
                tvTitle.setText(R.string.list_title_smallvideo);
                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                VideoEntity videoEntity = entity.getVideo();
                // A missing video entity skips the cover load, leaving sdvImage untouched.
                if (videoEntity != null) {
                    FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(videoEntity.getCover_url()));
                }
            }
        }

        @Override
        public void bindImg(int position, ClassGroupEntity entity) {
            super.bindImg(position, entity);
            // 类型图标
            if (entity.getResource_type() == 1) {
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }
        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {
            super.bindEvent(position, entity);
            // 重复点击由 FastClickBlockAspect 过滤
            // 转发
            tvTransmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity and position are those captured when the row was bound, not
                    // looked up at click time.
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_TRANSMIT, position);
                }
            });

            // 评论
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_COMMENT, position);
                }
            });

            // 赞
            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_LIKE, position);
                }
            });

            // 大视频卡片点击到详情页面
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page by entity id. The card is only made visible for type 1
                    // rows.
                    Router.invokeVideoCourseDetailPage(mContext, entity.getId());
                }
            });

        }
    }

    /**
     * Adds the current user to the entity's like list once and marks the entity as liked, so the
     * next bind of this row shows the liked state.
     */
    public void thumbupsSuccess(ClassGroupEntity entity, int position) {
        List<ThumbupsModel> thumbupsModels = entity.getThumbups();
        // Creates the list and stores it on the entity, so the added like stays with the entity
        // instead of in a local list.
        if (thumbupsModels == null) {
            thumbupsModels = new ArrayList<>();
            entity.setThumbups(thumbupsModels);
        }
        boolean hasIt = false;
        for (ThumbupsModel thumbupsModel : thumbupsModels) {
            // If the user id is already in the list, the method returns before changing the flag
            // or notifying. Repeated calls therefore never add a duplicate.
            if (thumbupsModel.getUser_id() == GlobalConstants.userId) {
                hasIt = true;
                break;
            }
        }
        if (hasIt) {
            return;
        }
        // This flag is what bindData reads to pick the liked state.
        entity.setAlready_thumbup(1);
        ThumbupsModel thumbupsModel = new ThumbupsModel();
        thumbupsModel.setUser_id(GlobalConstants.userId);
        thumbupsModel.setUser_display_name(GlobalConstants.user_name);
        thumbupsModel.setUser_avatar(GlobalConstants.user_avatar);
        thumbupsModels.add(thumbupsModel);
        // Rebinds only this row so the new flag and like list are shown.
        notifyItemChanged(position);
    }
}
