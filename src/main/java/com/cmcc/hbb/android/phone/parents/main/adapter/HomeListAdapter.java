/*
 * Feeds a RecyclerView home timeline whose rows are HomeAggregationEntity items, each with a
 * business type and a payload object that is cast to a model class chosen by that type.
 * getItemType reads the type from the data list after skipping the header rows. The same number
 * then picks both a layout in getLayoutByType and a holder in getViewHolderByType, so the two
 * switches must stay in step. Each nested holder fills its views in bindData and bindImg and wires
 * clicks in bindEvent, always calling the inherited version first, and passes clicks to
 * mOnItemActionCallBack when one is set. Public methods such as thumbupsSuccess, updateClassGroup
 * and the delete methods change the shared mDatas list in place and then refresh or remove the
 * affected rows.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.AttendanceModel;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModel;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.TemperatureModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseHomeAdapter {

    public HomeListAdapter(Context context) {
        super(context);
    }

    /**
     * Supplies the row layout for a view type by delegating to getLayoutByType; the type value is
     * the business_type returned by getItemType.
     */
    @Override
    protected int onLayoutInflater(int type) {
        return getLayoutByType(type);
    }

    /**
     * Maps business types to layouts: 1, 3 and 4 share the moment layout, and each of 2 and 5 to
     * 11 has its own. Any other type leaves resId at -1, so a new business type needs a case here
     * and a matching case in getViewHolderByType.
     */
    private int getLayoutByType(int type) {
        int resId = -1;
        switch (type) {
            case 1:
            case 3:
            case 4:
                resId = R.layout.listitem_home_exciting_moment;
                break;
            case 2:
                resId = R.layout.listitem_home_notification;
                break;
            case 5:
                resId = R.layout.listitem_home_behavior_record;
                break;
            case 6:
                resId = R.layout.listitem_home_attendance;
                break;
            case 7:
                resId = R.layout.listitem_home_family_activity;
                break;
            case 8:
                resId = R.layout.listitem_home_temperature;
                break;
            case 9:
                resId = R.layout.listitem_home_push_msg;
                break;
            case 10:
                resId = R.layout.listitem_home_exciting_activity;
                break;
            case 11:
                resId = R.layout.listitem_home_ad;
                break;
        }
        return resId;
    }

    /**
     * Builds the holder for a row view that was already inflated from the layout chosen for the
     * same type.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View view) {
        return getViewHolderByType(type, view);
    }

    /**
     * Mirrors getLayoutByType case by case, so each layout gets the holder whose bound view ids
     * exist in it; types 1, 3 and 4 all use ExcitingAndWeeklyDietMomentViewHolder. An unlisted
     * type yields null.
     */
    private RecyclerView.ViewHolder getViewHolderByType(int type, View view) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case 1:
            case 3:
            case 4:
                viewHolder = new ExcitingAndWeeklyDietMomentViewHolder(view);
                break;
            case 2:
                viewHolder = new NotificationViewHolder(view);
                break;
            case 5:
                viewHolder = new BehaviorRecordViewHolder(view);
                break;
            case 6:
                viewHolder = new AttendanceViewHolder(view);
                break;
            case 7:
                viewHolder = new FamilyActivityViewHolder(view);
                break;
            case 8:
                viewHolder = new TemperatureViewHolder(view);
                break;
            case 9:
                viewHolder = new PushMsgViewHolder(view);
                break;
            case 10:
                viewHolder = new ExcitingActivityViewHolder(view);
                break;
            case 11:
                viewHolder = new AdMomentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Converts the adapter position to a data index by subtracting the header count, and returns
     * that entry's business_type as the view type. For example, with one header, position 1 reads
     * mDatas index 0.
     */
    @Override
    public int getItemType(int position) {
        HomeAggregationEntity homeAggregationEntity = mDatas.get(position - getHeaderCount());
        return homeAggregationEntity.getBusiness_type();
    }

    /**
     * Returns the created_at of the last entry that is not a push message (type 9), scanning from
     * the end of the list. Example: for types [1, 5, 9, 9] the two trailing 9s are skipped and the
     * time of the type 5 entry is returned. Returns 0 when the list is null or empty or holds only
     * type 9 entries.
     */
    public final long getLastDataCreateAtExcludePushMsg() {
        long created_at = 0;
        if (mDatas == null || mDatas.isEmpty()) return created_at;

        for (int i = getDataSize() - 1; i >= 0; i--) {
            HomeAggregationEntity homeAggregationEntity = mDatas.get(i);
            int business_type = homeAggregationEntity.getBusiness_type();
            // 跳过推送信息
            if (business_type != 9) {
                created_at = homeAggregationEntity.getCreated_at();
                return created_at;
            }
        }
        return created_at;
    }

    /**
     * Records a successful like on the entity itself instead of reloading it; the payload must be
     * a ClassGroupEntity or the cast throws.
     */
    public void thumbupsSuccess(HomeAggregationEntity homeAggregationEntity, int position) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();

        List<ThumbupsModel> thumbups = classGroupEntity.getThumbups();
        // Attaches a new list to the entity so that the added like stays on the model that later
        // binds read.
        if (thumbups == null) {
            thumbups = new ArrayList<>();
            classGroupEntity.setThumbups(thumbups);
        }

        // If the current user id already appears among the likes, the method stops without setting
        // the flag or refreshing, so a repeated success never adds a second entry.
        for (ThumbupsModel thumbupsModel : thumbups) {
            if (thumbupsModel.getUser_id() == GlobalConstants.userId) {
                return;
            }
        }

        // Sets the liked flag that bindData reads to choose the liked look, then appends the
        // current user's entry built from GlobalConstants.
        classGroupEntity.setAlready_thumbup(1);
        ThumbupsModel model = new ThumbupsModel();
        model.setUser_id(GlobalConstants.userId);
        model.setUser_display_name(GlobalConstants.user_name);
        model.setUser_avatar(GlobalConstants.user_avatar);
        thumbups.add(model);

        // The position goes to notifyItemChanged as received, so callers must pass the adapter
        // position of the row, headers included.
        notifyItemChanged(position);
    }

    /**
     * Removes every entry whose business_type equals type. Walking from the end means each
     * remove(i) only shifts entries already visited, so no match is skipped; for example, types
     * [5, 5, 6] with type 5 remove index 1 and then index 0, leaving [6].
     */
    public void notReceiveSuccess(int type) {
        int size = mDatas.size();
        for (int i = size - 1; i >= 0; i--) {
            HomeAggregationEntity homeAggregationEntity = mDatas.get(i);
            if (homeAggregationEntity.getBusiness_type() == type) {
                remove(i);
            }
        }
    }

    /**
     * Marks the notice as confirmed (already_read 1), which NotificationViewHolder shows as a
     * disabled done label, then redraws the given adapter position.
     */
    public void confirmReceiptSuccess(HomeAggregationEntity homeAggregationEntity, int position) {
        ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();
        classGroupEntity.setAlready_read(1);
        notifyItemChanged(position);
    }

    /**
     * Copies the like, comment and read state of an updated moment onto the matching list entry,
     * matched by moment_id with both sides trimmed. Only entries whose payload is a
     * ClassGroupEntity are compared, and only the first match is updated; with no match nothing
     * changes.
     */
    public void updateClassGroup(ClassGroupEntity classGroupEntity) {
        int size = mDatas.size();
        int i;
        ClassGroupEntity mClassGroupEntity = null;
        for (i = 0; i < size; i++) {
            HomeAggregationEntity mHomeAggregationEntity = mDatas.get(i);
            Object dataObj = mHomeAggregationEntity.getDataObj();
            if (dataObj instanceof ClassGroupEntity) {
                ClassGroupEntity tempClassGroupEntity = (ClassGroupEntity) dataObj;
                if (tempClassGroupEntity != null && tempClassGroupEntity.getMoment_id().trim().equals(classGroupEntity.getMoment_id().trim())) {
                    mClassGroupEntity = tempClassGroupEntity;
                    break;
                }
            }
        }

        // i still holds the index where the loop broke, which is used below to find the row to
        // refresh.
        if (mClassGroupEntity != null) {
            mClassGroupEntity.setAlready_thumbup(classGroupEntity.getAlready_thumbup());

            List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
            if (thumbups == null) {
                thumbups = new ArrayList<>();
                mClassGroupEntity.setThumbups(thumbups);
            }
            // The existing list is cleared and refilled rather than replaced, so the entity keeps
            // its list instance; a null incoming list leaves the current likes as they are.
            List<ThumbupsModel> classGroupEntityThumbups = classGroupEntity.getThumbups();
            if (classGroupEntityThumbups != null) {
                thumbups.clear();
                thumbups.addAll(classGroupEntityThumbups);
            }

            List<CommentsModel> comments = mClassGroupEntity.getComments();
            if (comments == null) {
                comments = new ArrayList<>();
                mClassGroupEntity.setComments(comments);
            }
            // Same rule for comments: null incoming comments keep the existing ones.
            List<CommentsModel> classGroupEntityComments = classGroupEntity.getComments();
            if (classGroupEntityComments != null) {
                comments.clear();
                comments.addAll(classGroupEntityComments);
            }

            mClassGroupEntity.setAlready_read(classGroupEntity.getAlready_read());

            // The loop index is a data index, so the header count is added back. With one header
            // and a match at index 3, adapter row 4 is refreshed.
            notifyItemChanged(getHeaderCount() + i);
        }
    }

    /**
     * Removes the first entry whose ClassGroupEntity payload has the same moment_id, compared
     * without trimming. Returning right after remove(i) keeps the loop from reading further with
     * the old size.
     */
    public void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            HomeAggregationEntity mHomeAggregationEntity = mDatas.get(i);
            Object dataObj = mHomeAggregationEntity.getDataObj();
            if (dataObj instanceof ClassGroupEntity) {
                ClassGroupEntity mClassGroupEntity = (ClassGroupEntity) dataObj;
                if (mClassGroupEntity != null && classGroupEntity.getMoment_id().equals(mClassGroupEntity.getMoment_id())) {
                    remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Does the same removal as deleteClassGroup but matches on native_id, a long compared with ==,
     * and also stops at the first match.
     */
    public void deleteClassGroupByNativeId(long nativeId) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            HomeAggregationEntity mHomeAggregationEntity = mDatas.get(i);
            Object dataObj = mHomeAggregationEntity.getDataObj();
            if (dataObj instanceof ClassGroupEntity) {
                ClassGroupEntity mClassGroupEntity = (ClassGroupEntity) dataObj;
                if (mClassGroupEntity != null && mClassGroupEntity.getNative_id() == nativeId) {
                    remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Removes the first entry of any business type whose business_id equals activityId; the break
     * stops the loop as soon as one entry is gone. Every entry checked before the match has
     * getBusiness_id() called on it, so each needs a non-null id.
     */
    public void deleteFamilyActivity(String activityId) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            HomeAggregationEntity mHomeAggregationEntity = mDatas.get(i);
            if(mHomeAggregationEntity.getBusiness_id().equals(activityId)){
                remove(i);
                break;
            }
        }
    }

    /**
     * Holder for types 1, 3 and 4, showing a moment with like, comment and forward actions and
     * either the inherited image grid or a video cover.
     */
    class ExcitingAndWeeklyDietMomentViewHolder extends ClassGroupViewHolder {

        /**
         * Container for the video cover; it is shown only for video moments and opens the video
         * when tapped.
         */
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tvLike)
        ColorTextView tvLike;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvTransmit)
        TextView tvTransmit;

        public ExcitingAndWeeklyDietMomentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            // 美好瞬间
            // 每周食谱
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();

            // already_thumbup 1 selects the liked state of tvLike; any other value, 0 included,
            // selects the plain state.
            if (classGroupEntity.getAlready_thumbup() == 1) {
                //点赞
                tvLike.setState_4(true);
            } else {
                //未点赞
                tvLike.setState_1(true);
            }

            // Shows the number of comments, such as "3", or the default comment label when the
            // list is null or empty.
            List<CommentsModel> comments = classGroupEntity.getComments();
            if (comments != null && comments.size() > 0) {
                tvComment.setText("" + classGroupEntity.getComments().size());
            } else {
                tvComment.setText(mContext.getString(R.string.list_title_home_comment));
            }

            // 资源类型(0：图片类；1：视频类)
            int resource_type = classGroupEntity.getResource_type();
            // Image moments show the inherited image grid and hide the video container; video
            // moments do the reverse and retitle the row as a short video.
            if (resource_type == 0) {
                //图片
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            } else if (resource_type == 1) {
                //视频
                tvTitle.setText(R.string.list_title_smallvideo);
                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                // When isPublishFailed reports the moment as failed, the cover is loaded from the
                // local cover path; otherwise the server cover path gets the domain added before
                // loading. Without a VideoEntity the cover view is left as it was.
                VideoEntity videoEntity = classGroupEntity.getVideo();
                if (videoEntity != null) {
                    if (isPublishFailed(classGroupEntity)) {
                        FrescoImageUtils.loadFileImage(sdvImage, videoEntity.getLocalCoverUrl());
                    } else {
                        FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(videoEntity.getCover_url()));
                    }
                }
            }
        }

        /**
         * After the inherited image binding, sets the type logo to the video icon for video
         * moments; image moments keep what the inherited binding set.
         */
        @Override
        public void bindImg(int position, HomeAggregationEntity homeAggregationEntity) {
            super.bindImg(position, homeAggregationEntity);

            ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();
            // 资源类型(0：图片类；1：视频类)
            int resource_type = classGroupEntity.getResource_type();
            if (resource_type == 1) {
                //视频
                ivTypeLogo.setImageResource(R.drawable.icon_exciting_video);
            }
        }

        /**
         * Each listener captures the entity and position given at bind time and hands them to the
         * callback; taps do nothing while no callback is set.
         */
        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);

            // 转发
            tvTransmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onTransmitClick(homeAggregationEntity, position);
                    }
                }
            });
            // 评论
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onCommentClick(homeAggregationEntity, position);
                    }
                }
            });
            // 点赞
            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onLikeClicked(homeAggregationEntity, position);
                    }
                }
            });
            // 视频跳转
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onVideoClick(homeAggregationEntity);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 2 notices, adding a confirm-receipt button whose state follows already_read.
     */
    class NotificationViewHolder extends ClassGroupViewHolder {

        @BindView(R.id.tvConfirmReceipt)
        TextView tvConfirmReceipt;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);

            // 通知通告
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) homeAggregationEntity.getDataObj();
            // The button is made visible first because a recycled row may still be GONE from an
            // earlier entry with already_read -1.
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            // already_read = -1：无，0：未确认，1：已确认
            if (classGroupEntity.getAlready_read() == 1) {
                // Value 1 shows a disabled done label, 0 an enabled confirm button, and -1 hides
                // the button.
                tvConfirmReceipt.setText(mContext.getString(R.string.is_done));
                tvConfirmReceipt.setEnabled(false);

            } else if (classGroupEntity.getAlready_read() == 0) {
                tvConfirmReceipt.setText(mContext.getString(R.string.list_title_home_notification_confirm));
                tvConfirmReceipt.setEnabled(true);

            } else if (classGroupEntity.getAlready_read() == -1) {
                tvConfirmReceipt.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);

            // Passes the tap with the entity and its bind-time position, the same pair that
            // confirmReceiptSuccess takes.
            tvConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onConfirmReceiptClick(homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 5 behavior records, whose payload is a BehaviorRecordModel.
     */
    class BehaviorRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.tvSecondTitle)
        TextView tvSecondTitle;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public BehaviorRecordViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            // 表现记录
            BehaviorRecordModel behaviorRecordEntity = (BehaviorRecordModel) homeAggregationEntity.getDataObj();
            tvSecondTitle.setText(behaviorRecordEntity.getTitle());


            // With no comment text, the comment label and the content are both hidden and the
            // content is cleared, so a recycled row shows nothing from a previous record.
            if (TextUtils.isEmpty(behaviorRecordEntity.getComments())) {
                tvComment.setVisibility(View.GONE);
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvContent.setText(behaviorRecordEntity.getComments());
                tvContent.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);

            // A tap on the option area sends only the entity, while the more button also sends the
            // tapped view and the position.
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });

            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 6 attendance entries, whose payload is an AttendanceModel.
     */
    class AttendanceViewHolder extends BaseViewHolder {

        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvSecondTitle)
        TextView tvSecondTitle;
        @BindView(R.id.tvCommonType)
        TextView tvCommonType;
        @BindView(R.id.tvCommonScreen)
        TextView tvCommonScreen;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            // 考勤
            AttendanceModel attendanceEntity = (AttendanceModel) homeAggregationEntity.getDataObj();
            // Both texts start empty, so an attendance type other than 1 or 2, 0 included, clears
            // the title and the type label.
            String strSecondTitle = "";
            String strCommonType = "";

            // 0补卡，其他为打卡
            if (attendanceEntity.getSign_in_form() == 0) {
                //补卡
                tvTag.setText(R.string.list_static_home_attendance_card_repair);
            } else {
                //打卡
                tvTag.setText(R.string.list_static_home_attendance_card_clock);
            }

            //1入校考勤，2离校考勤
            int attendanceType = attendanceEntity.getAttendance_type();
            switch (attendanceType) {
                case 0:
                    break;
                case 1:
                    strSecondTitle = mContext.getString(R.string.list_home_attendance_in_comeschool);
                    strCommonType = mContext.getString(R.string.list_home_attendance_in_comeschool_time);
                    break;
                case 2:
                    strSecondTitle = mContext.getString(R.string.list_home_attendance_out_comeschool);
                    strCommonType = mContext.getString(R.string.list_home_attendance_out_comeschool_time);
                    break;
            }

            tvSecondTitle.setText(strSecondTitle);
            tvCommonType.setText(strCommonType);
            // The time cell shows created_at formatted with DateUtils.DATE_FORMAT8.
            tvCommonScreen.setText(DateUtils.getTime(attendanceEntity.getCreated_at(), DateUtils.DATE_FORMAT8));
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });

            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 8 temperature entries, whose payload is a TemperatureModel.
     */
    class TemperatureViewHolder extends BaseViewHolder {

        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.tvSecondTitle)
        ColorTextView tvSecondTitle;
        @BindView(R.id.tvCommonType)
        TextView tvCommonType;
        @BindView(R.id.tvCommonScreen)
        TextView tvCommonScreen;

        public TemperatureViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            // 体温
            TemperatureModel attendanceEntity = (TemperatureModel) homeAggregationEntity.getDataObj();
            String strSecondTitle;

            // Starts at -1 so that a value that cannot be parsed, including a null string whose
            // parse throws, falls into the abnormal branch.
            float temperatureValue = -1;
            // Both bounds are strict: "36.8" parses to 36.8 and counts as normal, while "36",
            // "37.5" and any unparsable string left at -1 count as abnormal and switch
            // tvSecondTitle to its second state.
            try {
                temperatureValue = Float.parseFloat(attendanceEntity.getTemperature());
            } catch (Exception e) {
                // 解析失败时按体温异常处理
            }

            //36度以上、37.5度以下为体温正常，其余为异常
            if (temperatureValue > 36 && temperatureValue < 37.5) {
                //体温正常
                tvSecondTitle.setState_1(true);
                strSecondTitle = mContext.getString(R.string.list_home_good_temperature);

            } else {
                //体温异常
                tvSecondTitle.setState_2(true);
                strSecondTitle = mContext.getString(R.string.list_home_bad_temperature);
            }
            tvSecondTitle.setText(strSecondTitle);

            // The raw temperature string, not the parsed float, fills the format, so the text
            // shown is exactly what the model holds, even when it did not parse.
            tvCommonScreen.setText(mContext.getString(R.string.format_list_home_temperature, attendanceEntity.getTemperature()));
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });

            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 7 family activities, whose payload is a FamilyActivityModel.
     */
    class FamilyActivityViewHolder extends BaseViewHolder {

        @BindView(R.id.llCourseContainer)
        LinearLayout llCourseContainer;
        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvSecondContent)
        TextView tvSecondContent;

        public FamilyActivityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            //亲子活动
            FamilyActivityModel familyActivityEntity = (FamilyActivityModel) homeAggregationEntity.getDataObj();
            String conent = familyActivityEntity.getContent();
            // Null or empty content hides the content view and clears its text.
            if (TextUtils.isEmpty(conent)) {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(familyActivityEntity.getContent());
                tvContent.setVisibility(View.VISIBLE);
            }

            List<FamilyActivityCourseEntity> courses = familyActivityEntity.getCourses();
            // The course row appears only when there is at least one course and shows the count;
            // for example, 2 courses fill the format with "2".
            if (courses != null && courses.size() > 0) {
                llCourseContainer.setVisibility(View.VISIBLE);
                tvSecondContent.setText(mContext.getString(R.string.format_list_home_family_upcourses, ("" + familyActivityEntity.getCourses().size())));
            } else {
                llCourseContainer.setVisibility(View.GONE);
                tvSecondContent.setText("");
            }
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });

            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 9 push messages, whose payload is a URLRelevantModel.
     */
    class PushMsgViewHolder extends BaseViewHolder {

        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;

        public PushMsgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindData(position, homeAggregationEntity);
            //推送信息
            URLRelevantModel urlRelevantEntity = (URLRelevantModel) homeAggregationEntity.getDataObj();
            // The model's title replaces whatever the inherited bindData put in tvTitle, because
            // this runs after that call.
            tvTitle.setText(urlRelevantEntity.getTitle());
            tvSubTitle.setText(urlRelevantEntity.getSub_title());
            //有可能没有副内容Content
            String content = urlRelevantEntity.getContent();
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(urlRelevantEntity.getContent());
            }
            // Push message rows hide the creation time shown by the inherited layout.
            tvCreatedAt.setVisibility(View.GONE);
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity homeAggregationEntity) {
            super.bindImg(position, homeAggregationEntity);
            //推送信息
            URLRelevantModel urlRelevantEntity = (URLRelevantModel) homeAggregationEntity.getDataObj();
            // Only type 1 messages load source_url into the image; other types leave the image
            // view as it was.
            int type = urlRelevantEntity.getType();
            if (type == 1) {
                simpleDraweeView.setImageURI(urlRelevantEntity.getSource_url());
            }
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });

            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 10 activities; it adds no bindData of its own and sets only the image and
     * the click handlers.
     */
    class ExcitingActivityViewHolder extends BaseViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.rlOptContainer)
        RelativeLayout rlOptContainer;
        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;

        public ExcitingActivityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity homeAggregationEntity) {
            super.bindImg(position, homeAggregationEntity);
            //精彩活动
            URLRelevantModel urlRelevantEntity = (URLRelevantModel) homeAggregationEntity.getDataObj();
            int type = urlRelevantEntity.getType();
            // Loads the image only for type 2 payloads; any other type keeps whatever the view
            // showed before.
            if (type == 2) {
                simpleDraweeView.setImageURI(urlRelevantEntity.getSource_url());
            }
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity homeAggregationEntity) {
            super.bindEvent(position, homeAggregationEntity);
            rlOptContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onKnowNowClick(homeAggregationEntity);
                    }
                }
            });
            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemActionCallBack != null) {
                        mOnItemActionCallBack.onMoreOptClick(v, homeAggregationEntity, position);
                    }
                }
            });
        }
    }

    /**
     * Holder for type 11 ads, built on AdViewHolder instead of BaseViewHolder.
     */
    class AdMomentViewHolder extends AdViewHolder{
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        //广告
        public AdMomentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity homeAggregationEntity) {
            super.bindImg(position, homeAggregationEntity);
            //广告
            URLRelevantModel urlRelevantEntity = (URLRelevantModel) homeAggregationEntity.getDataObj();
            // Always loads source_url, without the type check that the push message and activity
            // holders apply.
            simpleDraweeView.setImageURI(urlRelevantEntity.getSource_url());
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity homeAggregationEntity) {
            // Adds nothing to the inherited event binding.
            super.bindEvent(position, homeAggregationEntity);
        }
    }
}
