/*
 * Lists class-moment posts that are still uploading, one RecyclerView row per UploadProgressEvent
 * in mDatas, and keeps each row's status line current. swapData fills the list. onBindViewHolder
 * draws a row and records its status and delete views under the row's processingDBId, so
 * changeUploadTips can rewrite those views for progress events without a rebind; a failure (status
 * 5) is instead written into mDatas and the row is rebound. Status 5 shows the failure text with a
 * delete button, status 2 shows a percentage, and any other status shows plain uploading text.
 * Taps on a row go out through OnItemOptListener or, for video, ItemClickListener.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.classmoment.model.LabelTypeEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class UploadListAdapter extends RecyclerView.Adapter {
    /**
     * These values are passed as optType to OnItemOptListener.onOpt and tell the receiver which
     * row action fired.
     */
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_RESEND = 2;
    public static final int OPT_TYPE_EXPAND_STATE = 3;
    /**
     * Package-private so ItemClickListener can read the context and the rows directly.
     */
    Context mContext;
    List<UploadProgressEvent> mDatas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Label text and color for each key from getUniqueId, filled once from a string array in the
     * constructor.
     */
    private SparseArray<LabelTypeEntity> labelTypes = new SparseArray<>();
    /**
     * Expand state for each adapter position, shared with ExpandableTextView. Because it is keyed
     * by position, it is cleared whenever rows are replaced or removed, since positions then
     * shift.
     */
    private SparseBooleanArray collapsedStatus;

    /**
     * These map each row's processingDBId to the TextView last bound for it, so progress updates
     * can reach the view on screen directly.
     */
    private ConcurrentMap<Long, TextView> progressTextViews = new ConcurrentHashMap<>();
    private ConcurrentMap<Long, TextView> deleteTextViews = new ConcurrentHashMap<>();


    public UploadListAdapter(Context context) {
        mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        collapsedStatus = new SparseBooleanArray();
        setHasStableIds(true);

        // Runs after mContext is set, because it reads the label array from the context's
        // resources.
        initTypeData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = layoutInflater.inflate(R.layout.listitem_upload_manager, parent, false);
        return new BodyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BodyViewHolder.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        UploadProgressEvent progressEvent = mDatas.get(position);
        ClassGroupEntity entity = progressEvent.entity;

        // Register this holder's views under the row's id before the status switch, so later
        // progress events reach the views showing this row, and no longer the row they showed.
        progressTextViews.values().remove(bodyViewHolder.tvUploadStatus);
        deleteTextViews.values().remove(bodyViewHolder.tvDelete);
        progressTextViews.put(progressEvent.processingDBId, bodyViewHolder.tvUploadStatus);
        deleteTextViews.put(progressEvent.processingDBId, bodyViewHolder.tvDelete);

        // The status decides the text and whether delete shows; only a failed upload (5) offers
        // delete.
        switch (progressEvent.uploadStatus) {
            case 5://上传失败
                bodyViewHolder.tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.classgroup_publish_fail_fg_color));
                bodyViewHolder.tvUploadStatus.setText(R.string.list_title_upload_fail);
                bodyViewHolder.tvDelete.setVisibility(View.VISIBLE);
                break;

            case 2://图片上传中
                showUploadImgProgress(bodyViewHolder.tvUploadStatus, progressEvent);
                bodyViewHolder.tvDelete.setVisibility(View.GONE);
                break;

            default:
                showUploadTextProgress(bodyViewHolder.tvUploadStatus);
                bodyViewHolder.tvDelete.setVisibility(View.GONE);
                break;
        }

        //如果是自己，直接显示最新的头像和昵称
        if (GlobalConstants.userId.equals(entity.getCreator_id())) {
            entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));        //头像
            entity.setCreator_display_name(GlobalConstants.user_name);//name
        }

        FrescoImageUtils.loadCircleImage(((BodyViewHolder) holder).simpleDraweeView, entity.getCreator_display_name(), entity.getCreator_avatar());
        // The relation is appended directly after the name, with no separator.
        bodyViewHolder.tvCreatorDisplayName.setText(entity.getCreator_display_name() + entity.getRelation());

        long showTime;
        // The approval time wins when it is positive; for example, approval_at 0 falls back to
        // created_at.
        if (entity.getApproval_at() > 0) {
            showTime = entity.getApproval_at();
        } else {
            showTime = entity.getCreated_at();
        }
        String showTimeStr = DateUtils.getClassmomentCreateTime(mContext, showTime);

        bodyViewHolder.tvCreatedAt.setText(showTimeStr);

        // Uses the same key that initTypeData builds; for example, label type 3 with creator role
        // 2 gives 302.
        int id = getUniqueId(entity.getLabel_type(), entity.getCreator_role());
        LabelTypeEntity labelTypeEntity = labelTypes.get(id);
        if (labelTypeEntity != null) {
            bodyViewHolder.tvLabelType.setText(labelTypeEntity.text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the array's colors must be valid color strings.
            bodyViewHolder.tvLabelType.setTextColor(Color.parseColor(labelTypeEntity.fgColor));
        } else {
            bodyViewHolder.tvLabelType.setText("");
        }

        bodyViewHolder.expandableTextView.setText(entity.getContent(), collapsedStatus, position);
        // A position with no stored state counts as collapsed, so the toggle then reads 全文.
        bodyViewHolder.expandCollapse.setText(collapsedStatus.get(position, true) ? "全文" : "收起");

        int resourceType = entity.getResource_type();
        // Type 0 shows the image grid and hides the video area. Type 1 does the reverse and loads
        // the local cover only when a video entity is present.
        if (resourceType == 0) {//图片
            bodyViewHolder.flow149ImgLayout.setVisibility(View.VISIBLE);
            bodyViewHolder.rlContent.setVisibility(View.GONE);

            showImages(bodyViewHolder.flow149ImgLayout, entity);
        } else if (resourceType == 1) {//视频
            bodyViewHolder.flow149ImgLayout.setVisibility(View.GONE);
            bodyViewHolder.rlContent.setVisibility(View.VISIBLE);

            VideoEntity videoEntity = entity.getVideo();
            if (videoEntity != null) {
                FrescoImageUtils.loadFileImage(bodyViewHolder.sdvImage, videoEntity.getLocalCoverUrl());
            }
        }

        // Listeners are rebuilt on every bind so that they capture this row's position.
        initEvent((BodyViewHolder) holder, position);
    }

    /**
     * Rounds to the nearest whole percent and caps the result at 99. Example: 512 of 1024 gives
     * 50.0 + 0.5, cast to 50; 1023 of 1024 gives 100.4, cast to 100, then capped to 99. The float
     * division does not throw on a zero totalSize: positive progress gives Infinity, which casts
     * to Integer.MAX_VALUE and is capped to 99, and zero progress gives NaN, which casts to 0.
     */
    private void showUploadImgProgress(TextView tvUploadStatus, UploadProgressEvent progressEvent) {
        //进度最多显示到99%
        int percent = Math.min(99, (int) (progressEvent.totalProgress * 100.0f / progressEvent.totalSize + 0.5f));
        tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        tvUploadStatus.setText(mContext.getString(R.string.format_upload_progress_tips, percent));
    }

    private void showUploadTextProgress(TextView tvUploadStatus) {
        tvUploadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
        tvUploadStatus.setText(R.string.list_title_uploading);
    }

    /**
     * A failure is stored in the matching row and that row is rebound, so the fail text and delete
     * button come from onBindViewHolder. Any other status is not stored in mDatas. It only edits
     * the views cached for that id, and does nothing when no view has been bound for it.
     */
    public void changeUploadTips(UploadProgressEvent progressEvent) {
        if (progressEvent.uploadStatus == 5) {
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                UploadProgressEvent item = mDatas.get(i);
                if (item.processingDBId == progressEvent.processingDBId) {
                    item.uploadStatus = 5;
                    notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // Delete is hidden because only failed rows offer it.
            TextView tvDelete = deleteTextViews.get(progressEvent.processingDBId);

            if (tvDelete != null) {
                tvDelete.setVisibility(View.GONE);
            }

            //不直接刷新UI而是直接取历史中的View（缓存数据）修改显示
            TextView tvUploadStatus = progressTextViews.get(progressEvent.processingDBId);

            if (tvUploadStatus != null) {
                if (progressEvent.uploadStatus == 2) {
                    showUploadImgProgress(tvUploadStatus, progressEvent);
                } else {
                    showUploadTextProgress(tvUploadStatus);
                }
            }
        }
    }

    /**
     * 通过标记删除
     */
    public void removeByTag(long tag) {
        // Scans the list for a matching processingDBId. Only the first match is removed, and an
        // unknown tag changes nothing.
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            UploadProgressEvent progressEvent = mDatas.get(i);
            if (progressEvent.processingDBId == tag) {
                removeAt(i);
                break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<UploadProgressEvent> getDatas() {
        // Returns the live list, not a copy; changes made through it reach the screen only after a
        // notify call.
        return mDatas;
    }


    public synchronized void swapData(List<UploadProgressEvent> entities) {
        // Expand state is dropped first because it is keyed by position.
        collapsedStatus.clear();
        mDatas.clear();

        if(entities != null && entities.size() > 0) {
            // Entries are copied into the existing list rather than replacing it, so a list
            // obtained from getDatas is still the adapter's list. Null or empty input leaves it
            // empty.
            mDatas.addAll(entities);
        }

        notifyDataSetChanged();
    }

    /**
     * 获取所有的重发的动态
     */
    public synchronized List<ClassGroupEntity> getAllPreResendDatas() {
        // Collects the entities of rows whose status is 5 (failed), in list order.
        List<ClassGroupEntity> resendDatas = new ArrayList<>();
        for(UploadProgressEvent progressEvent : mDatas) {
            if(progressEvent.uploadStatus == 5) {
                resendDatas.add(progressEvent.entity);
            }
        }

        return resendDatas;
    }

    /**
     * 若重新上传了，则隐藏该item的删除按钮
     */
    public synchronized void hideItemDeleteBtn(ClassGroupEntity momentEntity) {
        int itemCount = getItemCount();
        for(int i = 0; i < itemCount; i++) {
            UploadProgressEvent uploadProgressEvent = mDatas.get(i);
            // Rows are matched by native id. Status 1 falls to the default branch on rebind, which
            // shows the uploading text and hides delete. Only the first match is changed.
            if(uploadProgressEvent.entity.getNative_id() == momentEntity.getNative_id()) {
                uploadProgressEvent.uploadStatus = 1;
                notifyItemChanged(i);
                break;
            }

        }
    }

    public void removeAt(int position) {
        // Positions outside 0..size-1, such as -1 or size, are ignored.
        if (0 <= position && position <= mDatas.size() - 1) {
            // Expand state is cleared because every row after the removed one moves up one
            // position.
            collapsedStatus.clear();
            mDatas.remove(position);
            notifyItemRangeRemoved(position, 1);
            // Also rebinds the row that has moved into the removed slot.
            notifyItemChanged(position);
        }
    }

    /**
     * Shows the entity's native image list in the grid, hides the grid when that list is null or
     * empty, and opens PreviewActivity at the tapped index with the same list.
     */
    private void showImages(final Flow149ImgLayout flow149ImgLayout, ClassGroupEntity entity) {
        final List<String> images = entity.getNative_images();
        final List<String> native_images = entity.getNative_images();

        flow149ImgLayout.setVisibility(View.VISIBLE);
        if (native_images != null && native_images.size() > 0) {
            flow149ImgLayout.showImgs(native_images);
        } else if (images != null && images.size() > 0) {
            List<String> imagePaths = FileUrlUtils.getImageUrlWithDomain(images);
            flow149ImgLayout.showImgs(imagePaths);
        } else {
            flow149ImgLayout.setVisibility(View.GONE);
        }

        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int position) {
                PreviewActivity.start(mContext, (ArrayList<String>) images, (ArrayList<String>) images, position);
            }
        });
    }

    /**
     * Splits each array entry on underscores into label type, creator role, text and color; for
     * example, an entry whose first two parts are 3 and 2 is stored under key 302. A non-integer
     * first or second part, or fewer than four parts, makes the constructor throw, and a text
     * containing an underscore is cut at that underscore.
     */
    private void initTypeData() {

        String[] filterArray = mContext.getResources().getStringArray(R.array.class_group_label_type_arr);
        for (String item : filterArray) {
            String[] strings = item.split("_");

            int labelType = Integer.parseInt(strings[0]);
            int creatorRole = Integer.parseInt(strings[1]);
            String text = strings[2];
            String bgColor = strings[3];

            int id = getUniqueId(labelType, creatorRole);
            LabelTypeEntity labelTypeEntity = new LabelTypeEntity(id, text, bgColor);

            labelTypes.put(id, labelTypeEntity);
        }
    }

    /**
     * Combines label type and role into one key: labelType times 100, plus 2 only when the role is
     * 2. Examples: (3, 2) gives 302, while (3, 1) and (3, 5) both give 300, so every role other
     * than 2 shares one entry per label type.
     */
    private int getUniqueId(int labelType, int creatorRole) {
        int bulkValue = labelType * 100;
        int chargeValue = creatorRole == 2 ? creatorRole : 0;

        int id = bulkValue + chargeValue;

        return id;
    }

    private OnItemOptListener mOnItemOptListener;

    public interface OnItemOptListener {
        /**
         * position is the adapter position captured when the row was last bound.
         */
        void onOpt(ClassGroupEntity entity, int optType, int position);
    }

    /**
     * Wires a row's expand toggle, delete button and video area for the given position. The expand
     * and delete handlers report through mOnItemOptListener.
     */
    private void initEvent(final BodyViewHolder holder, final int position) {
        holder.expandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Both directions report the same OPT_TYPE_EXPAND_STATE. The receiver gets the
                // entity and position but not the direction; the toggle text is updated here.
                ClassGroupEntity entity = mDatas.get(position).entity;

                if (isExpanded) {
                    holder.expandCollapse.setText("收起");
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_EXPAND_STATE, position);//展开
                } else {
                    holder.expandCollapse.setText("全文");
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_EXPAND_STATE, position);//收起
                }
            }
        });

        // throttleFirst passes the first tap and ignores further taps for the next 500 ms, so a
        // double tap sends one delete.
        RxView.clicks(holder.tvDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Any exception, such as a position no longer in mDatas, is swallowed, and the tap
                // then does nothing.
                try {
                    ClassGroupEntity entity = mDatas.get(position).entity;
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_DELETE, position);//删除
                } catch (Exception e) {
                }
            }
        });

        //播放本地视频
        holder.rlContent.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * Should be set before rows can be expanded or deleted, because those handlers call the
     * listener without a null check.
     */
    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * Fields are package-private so the binding class can assign them during ButterKnife.bind and
     * clear them in its unbind.
     */
    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUploadStatus)
        TextView tvUploadStatus;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvLabelType)
        TextView tvLabelType;
        @BindView(R.id.tv_created_at)
        TextView tvCreatedAt;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.expandableTextView)
        ExpandableTextView expandableTextView;
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
