/*
 * Shows one class moment as a list: position 0 is the header with author, label, text, images,
 * like and delete controls, position 1 lists who liked it, and positions from 2 on show its
 * comments in order. setData stores the moment and refreshes; getItemCount and getItemViewType
 * derive the rows from it, and onBindViewHolder indexes comments as position minus 2. Label text
 * and colour come from a string-array resource parsed into labelTypes when a header holder is
 * created, so header binding depends on that step. Like taps go to the presenter, and delete taps
 * go to the OnItemOptionClickListener through ClassGroupInfoAdapter$2.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.List;

import rx.Observable;

public class ClassGroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values double as row positions: getItemViewType maps position 0 to HEAD, 1 to LIKE and
     * anything higher to COMMENT.
     */
    public static final int HEAD = 0;
    public static final int LIKE = 1;
    public static final int COMMENT = 2;

    Context context;

    MomentEntity groupInfo;
    Observable.Transformer mTransformer;

    OnItemOptionClickListener onItemOptionClickListener;
    /**
     * Keyed by getUniqueId(type, role) and empty until a header holder has been created; header
     * binding expects an entry for the moment's label type and role.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();

    ClassGroupInfoDeatilPresenter presenter;

    public ClassGroupInfoAdapter(Context context, ClassGroupInfoDeatilPresenter presenter, Observable.Transformer transformer) {
        this.context = context;
        this.presenter = presenter;
        this.mTransformer = transformer;
    }

    /**
     * A null moment makes getItemCount return 0, so nothing is bound.
     */
    public void setData(MomentEntity info) {
        this.groupInfo = info;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            // Runs on every header holder creation; reparsing writes the same ids again, so
            // labelTypes is simply overwritten with equal entries.
            initData();
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_head, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == LIKE) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_like, parent, false);
            holder = new LikeViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_classgroup_info_comment, parent, false);
            holder = new CommentsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == HEAD) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // For the owner, the local user's name and avatar from GlobalConstants are shown
            // instead of the moment's creator fields.
            if (groupInfo.getIs_owner()) {
                FrescoImageUtils.loadCircleImage(headerHolder.userImage, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                headerHolder.userNmae.setText(GlobalConstants.user_name);
            } else {
                FrescoImageUtils.loadCircleImage(headerHolder.userImage, groupInfo.getCreator_display_name(), groupInfo.getCreator_avatar());
                headerHolder.userNmae.setText(groupInfo.getCreator_display_name());
            }
            // E.g. label type 3 from a role 2 creator looks up key 302, while any other role looks
            // up 300.
            int id = getUniqueId(groupInfo.getLabel_type(), groupInfo.getCreator_role());
            LabelTypeEntity labelTypeEntity = labelTypes.get(id);
            headerHolder.tv_label_type.setText(labelTypeEntity.text);
            headerHolder.tv_label_type.setTextColor(Color.parseColor(labelTypeEntity.fgColor));

            headerHolder.time.setText(DateUtils.getClassmomentCreateTime(context,groupInfo.getApproval_at()));
            //设置要展示的内容
            headerHolder.exLayout.setText(groupInfo.getContent());
            headerHolder.more.setText("全文");

            if(groupInfo.getRelationHomeActivity() != null){
                final MomentEntity.RelationHomeActivity homeActivity = groupInfo.getRelationHomeActivity();
                headerHolder.info_fromactivity.setVisibility(View.VISIBLE);
                // The link text is shown for any related activity, but only type "1" gets a click
                // handler, which opens its details screen through the fast-click filter.
                if("1".equals(homeActivity.getType())){
                    headerHolder.info_fromactivity.setOnClickListener(new ClassGroupInfoAdapter$1(this, homeActivity));
                }
            }else {
                headerHolder.info_fromactivity.setVisibility(View.GONE);
            }

            if (groupInfo.isAlready_thumbup()) {
                headerHolder.like.setSelected(true);
            } else {
                headerHolder.like.setSelected(false);
            }

            showImages(headerHolder.flowImage, groupInfo);

            // Only the owner sees the delete control; its handler forwards the moment id to the
            // option listener.
            if (groupInfo.getIs_owner()) {
                headerHolder.delete.setVisibility(View.VISIBLE);
                headerHolder.delete.setOnClickListener(new ClassGroupInfoAdapter$2(this));
            } else {
                headerHolder.delete.setVisibility(View.GONE);
            }


            headerHolder.exLayout.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        headerHolder.more.setText("收起");
                    } else {
                        headerHolder.more.setText("全文");
                    }
                }
            });
            // Creators with role 2 get a disabled like button, so they cannot trigger the
            // thumbs-up request.
            headerHolder.like.setEnabled(groupInfo.getCreator_role() == 2 ? false : true);
            headerHolder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected state flips locally first, so the button reacts before the
                    // presenter's request finishes.
                    headerHolder.like.setSelected(!headerHolder.like.isSelected());
                    presenter.requestThumbsUp(groupInfo.getMoment_id());
                }
            });

        } else if (getItemViewType(position) == LIKE) {
            LikeViewHolder likeHolder = (LikeViewHolder) holder;
            likeHolder.likeGroups.setText("");
            // Shows the joined names from getThumbups; an empty or missing list gives an empty
            // row.
            likeHolder.likeGroups.setText(getThumbups(groupInfo.getThumbups()));
        } else {
            CommentsViewHolder commentsHolder = (CommentsViewHolder) holder;

            // Only the first comment, at position 2, shows the comment icon; later rows use
            // INVISIBLE rather than GONE so that their layout keeps the icon's space.
            if (position - 2 >= 1) {
                commentsHolder.commentImage.setVisibility(View.INVISIBLE);
            } else {
                commentsHolder.commentImage.setVisibility(View.VISIBLE);
            }

            // Rows start two places after the comment list, so position 2 shows comment 0.
            FrescoImageUtils.loadImage(commentsHolder.userImage, groupInfo.getComments().get(position - 2).getCreator_avatar());
            commentsHolder.userNmae.setText(groupInfo.getComments().get(position - 2).getCreator_display_name());
            commentsHolder.time.setText(DateUtils.getClassmomentCreateTime(context,groupInfo.getComments().get(position - 2).getCreated_at()));
            commentsHolder.content.setText(groupInfo.getComments().get(position - 2).getContent());
        }
    }

    /**
     * Builds the liker text by joining names with commas in list order, using the local user's
     * name for their own entry; e.g. [Li, current user] gives "Li,<local name>" once the trailing
     * comma is cut off. Null or empty lists return an empty string before the cut, which would
     * otherwise call substring with an end of -1 and throw.
     */
    private String getThumbups(List<ThumbupEntity> thumbups) {//class类点赞的拼接处理
        String text = "";
        if (thumbups == null || thumbups.size() == 0) {
            return text;
        } else {
            StringBuilder sb = new StringBuilder();
            for (ThumbupEntity item : thumbups) {

                if (GlobalConstants.userId.equals(item.getUser_id())) {
                    sb.append(GlobalConstants.user_name + ",");
                } else {
                    sb.append(item.getUser_display_name() + ",");
                }

            }

            text = sb.toString().substring(0, sb.toString().length() - 1);

            return text;
        }
    }

    //scaleImageUrls 规格最小的图片的url的list，用于在展示时加载
    //bigImageUrls 配置原图url的list，用于预览时的加载
    private void showImages(FlowImgLayout flowImageLayout, MomentEntity model) {
        // Displays the smallest-size URLs in the flow layout; a tap opens PreviewActivity with the
        // tapped list, the original-size list and the tapped index.
        final List<String> scaleImageUrls = model.getImages();
        final List<String> bigImageUrls = model.getNativeImages();
        final List<ImagesSourceEntity> sourceEntities = model.getImages_source();
        flowImageLayout.showImgs(scaleImageUrls, sourceEntities);
        flowImageLayout.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
            @Override
            public void onClick(List<String> urls, int position) {
                PreviewActivity.startPreview(context, urls, bigImageUrls, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // E.g. no likes and no comments gives 1 row (header only), likes but no comments gives 2,
        // and 3 comments give 5 whether or not anyone liked it.
        if (groupInfo == null) {
            return 0;
        }
        int likeCounts = 0;
        if (groupInfo.getThumbups() != null && groupInfo.getThumbups().size() > 0) {
            likeCounts = 2;
        } else {
            likeCounts = 1;
        }
        // Comments start at position 2, so the like row is kept whenever there are comments.
        if (groupInfo.getComments() != null && groupInfo.getComments().size() > 0) {
            likeCounts = 2 + groupInfo.getComments().size();
        }
        return likeCounts;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        if (position == HEAD) {
            type = HEAD;
        } else if (position == LIKE) {
            type = LIKE;
        } else {
            type = COMMENT;
        }
        return type;
    }

    private void initData() {
        // Each array item is split on "_" into type, role, label text and colour in that order; a
        // non-numeric type or role makes Integer.parseInt throw, and fewer than four parts makes
        // the array access throw.
        String[] filters = context.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String item : filters) {
            String[] data = item.split("_");
            int type = Integer.parseInt(data[0]);
            int role = Integer.parseInt(data[1]);
            String text = data[2];
            String bgColor = data[3];
            // Roles other than 2 collapse to 0 here, so one entry serves every non-2 role of a
            // label type.
            int id = getUniqueId(type, role);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(id, text, bgColor);
            labelTypes.put(id, labelTypeEntity);
        }
    }

    //由标签类型和创建者角色生成标签的键，只有角色为2时角色参与计算
    private int getUniqueId(int type, int role) {
        // E.g. type 4 with role 2 gives 402, and with role 1 or 3 it gives 400.
        int temp = 0;
        if (role == 2) {
            temp = role;
        }
        return type * 100 + temp;
    }

    /**
     * Read by the delete click handler at click time; if it is null, delete clicks do nothing.
     */
    public void setOnItemOptionClickListener(OnItemOptionClickListener onItemOptionClickListener) {
        this.onItemOptionClickListener = onItemOptionClickListener;
    }


    /**
     * ButterKnife fills these fields from the inflated head layout by view id when the holder is
     * constructed.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.info_fromactivity)
        TextView info_fromactivity; //来自活动
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.tv_label_type)
        TextView tv_label_type;
        @BindView(R.id.expandable_text)
        TextView content;
        @BindView(R.id.flow_image)
        FlowImgLayout flowImage;
        @BindView(R.id.expand_text_view)
        ExpandableTextView exLayout;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.expand_collapse)
        TextView more;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.like_groups)
        TextView likeGroups;

        public LikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CommentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userNmae;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.comment_image)
        ImageView commentImage;

        public CommentsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the moment id of the shown moment when its owner taps delete.
     */
    public interface OnItemOptionClickListener {
        void onDeleteClick(String moments_id);
    }
}
