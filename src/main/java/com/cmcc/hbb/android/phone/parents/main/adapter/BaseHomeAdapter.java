/*
 * Shared base for the home feed adapter. It holds the view holders that draw each row, and the
 * lookup tables that pick a title string and an icon from a row's business type. A holder binds in
 * three steps: bindData sets the text, bindImg sets the images and bindEvent sets the taps. Each
 * subclass holder calls super first and then adds its own views. Taps go through
 * mOnItemActionCallBack, and its OptForwarder turns them into opt codes for the item listener
 * inherited from LoadMoreBaseAdapter.
 */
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
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home feed adapter. Each row shows its type icon, title and time; class moment rows
 * (business types 1 to 4) add the creator, the text and the image grid.
 * <p>
 * Row actions are reported through mOnItemActionCallBack, which hands them to the item listener
 * as opt codes: 1 share, 2 open the item, 3 like, 4 confirm receipt, 5 "check now", 6 "don't show
 * this kind", 17 open the item from its video.
 */
public abstract class BaseHomeAdapter extends LoadMoreBaseAdapter<HomeAggregationEntity> {

    /**
     * Opt codes passed to the item listener's onOpt. A listener switches on these values, so
     * changing one changes what it receives.
     */
    public static final int OPT_TYPE_TRANSMIT = 1;
    public static final int OPT_TYPE_OPEN = 2;
    public static final int OPT_TYPE_LIKE = 3;
    public static final int OPT_TYPE_CONFIRM_RECEIPT = 4;
    public static final int OPT_TYPE_KNOW_NOW = 5;
    public static final int OPT_TYPE_NOT_RECEIVE = 6;
    public static final int OPT_TYPE_VIDEO = 17;

    /**
     * Never null: row holders call it directly, and it does nothing while no item listener is set.
     */
    protected OnItemActionCallBack mOnItemActionCallBack = new OptForwarder();

    /**
     * The context goes to the parent adapter. The holders later read it as mContext for date text
     * and for starting the image preview.
     */
    public BaseHomeAdapter(Context context) {
        super(context);
    }

    /**
     * A class moment that has no moment_id was never published (it is queued or failed).
     */
    final boolean isPublishFailed(ClassGroupEntity entity) {
        // TextUtils.isEmpty is true for both null and "", so a moment whose id is missing or empty
        // counts as unsent.
        return TextUtils.isEmpty(entity.getMoment_id());
    }

    /**
     * Actions a row can report.
     */
    interface OnItemActionCallBack {
        void onItemClick(View view, HomeAggregationEntity entity, int position);

        void onTransmitClick(HomeAggregationEntity entity, int position);

        void onCommentClick(HomeAggregationEntity entity, int position);

        void onLikeClicked(HomeAggregationEntity entity, int position);

        void onVideoClick(HomeAggregationEntity entity);

        void onConfirmReceiptClick(HomeAggregationEntity entity, int position);

        void onKnowNowClick(HomeAggregationEntity entity);

        void onMoreOptClick(View view, HomeAggregationEntity entity, int position);
    }

    /**
     * Turns row actions into opt codes for the item listener. Actions that carry no view or
     * position pass null and -1.
     */
    private class OptForwarder implements OnItemActionCallBack {

        /**
         * Every action funnels through here. While the inherited listener is null, the tap is
         * dropped silently.
         */
        private void opt(View view, HomeAggregationEntity entity, int optType, int position) {
            if (mOnItemOptListener != null) {
                mOnItemOptListener.onOpt(view, entity, optType, position);
            }
        }

        @Override
        public void onItemClick(View view, HomeAggregationEntity entity, int position) {
            // A row tap and a comment tap both send OPT_TYPE_OPEN, so the listener cannot tell
            // them apart by code, only by whether the view is null.
            opt(view, entity, OPT_TYPE_OPEN, position);
        }

        @Override
        public void onTransmitClick(HomeAggregationEntity entity, int position) {
            opt(null, entity, OPT_TYPE_TRANSMIT, position);
        }

        @Override
        public void onCommentClick(HomeAggregationEntity entity, int position) {
            opt(null, entity, OPT_TYPE_OPEN, position);
        }

        @Override
        public void onLikeClicked(HomeAggregationEntity entity, int position) {
            opt(null, entity, OPT_TYPE_LIKE, position);
        }

        @Override
        public void onVideoClick(HomeAggregationEntity entity) {
            // There is no position here, so the listener gets -1 and must not use it as an index.
            opt(null, entity, OPT_TYPE_VIDEO, -1);
        }

        @Override
        public void onConfirmReceiptClick(HomeAggregationEntity entity, int position) {
            opt(null, entity, OPT_TYPE_CONFIRM_RECEIPT, position);
        }

        @Override
        public void onKnowNowClick(HomeAggregationEntity entity) {
            // Also sent with -1: an ad tap has no position for the listener to use.
            opt(null, entity, OPT_TYPE_KNOW_NOW, -1);
        }

        @Override
        public void onMoreOptClick(View view, HomeAggregationEntity entity, int position) {
            // The close mark on an ad row reports code 6, so the listener receives the row's view
            // and position to hide that kind of entry.
            opt(view, entity, OPT_TYPE_NOT_RECEIVE, position);
        }
    }

    /**
     * Title of a row by business type; 0 when the row sets its own.
     */
    static int getTitleResIdByType(int businessType) {
        // The cases map one to one to string resources. Type 9 or any unlisted value returns 0,
        // which bindData turns into an empty title.
        switch (businessType) {
            case 1:
                return R.string.list_title_class_exciting_moment;
            case 2:
                return R.string.list_title_class_notification;
            case 3:
                return R.string.list_title_class_course_plan;
            case 4:
                return R.string.list_title_class_weekly_cookbook;
            case 5:
                return R.string.list_title_class_behavior_record;
            case 6:
                return R.string.list_title_class_attendance;
            case 7:
                return R.string.list_title_class_family_activity;
            case 8:
                return R.string.list_title_class_temperature;
            case 10:
                return R.string.maina_list_title_home_exciting_activity;
            case 11:
                return R.string.maina_list_title_home_ad;
            default:
                return 0;
        }
    }

    /**
     * Type icon of a row by business type.
     */
    static int getTypeLogoResIdByType(int businessType) {
        // Only types 1 to 8 have their own icon. Every other value, such as the activity type 10
        // or the ad type 11, falls to the default icon.
        switch (businessType) {
            case 1:
                return R.mipmap.icon_class_exciting_moment;
            case 2:
                return R.drawable.icon_class_notification;
            case 3:
                return R.drawable.icon_class_course_plan;
            case 4:
                return R.mipmap.icon_class_weekly_cookbook;
            case 5:
                return R.mipmap.icon_class_behavior_record;
            case 6:
                return R.mipmap.icon_class_attendance;
            case 7:
                return R.mipmap.icon_class_family_activity;
            case 8:
                return R.mipmap.icon_class_temperature;
            default:
                return R.drawable.maina_icon_home_type_default;
        }
    }

    /**
     * Every home row: type icon, title and time. A tap on the row opens the item.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<HomeAggregationEntity> {
        /**
         * The three views shared by all rows. Their bindings are listed in the base ViewBinding,
         * which each subclass binding extends.
         */
        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binding from the holder's runtime class. A subclass holder is
            // therefore filled by its own binding, which fills these base fields first.
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            // For example, business type 2 gives the notification title, and type 9 gives 0 so the
            // else branch runs.
            int titleResId = getTitleResIdByType(entity.getBusiness_type());
            if (titleResId != 0) {
                tvTitle.setText(titleResId);
            } else {
                // Holders are recycled. Clearing the text stops a row with no title from showing
                // the previous row's title.
                tvTitle.setText("");
            }
            // Forced visible on each bind so a reused holder always shows its time. The date text
            // comes from DateUtils with the entity's created_at.
            tvCreatedAt.setVisibility(View.VISIBLE);
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
        }

        @CallSuper
        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            // This runs on every bind, so a recycled holder always switches to the icon for its
            // new business type.
            ivTypeLogo.setImageResource(getTypeLogoResIdByType(entity.getBusiness_type()));
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // The listener captures the position given at this bind. If the rows shift without a
            // rebind, it reports the old index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionCallBack.onItemClick(v, entity, position);
                }
            });
        }
    }

    /**
     * Class moment rows (business types 1 to 4): the creator, the text and the image grid. A moment
     * that is still being published shows its local images and an "uploading" time.
     */
    class ClassGroupViewHolder extends BaseViewHolder {
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;

        public ClassGroupViewHolder(View itemView) {
            // No ButterKnife call is needed here: the base constructor already binds through this
            // holder's own binding, which includes the creator, text and grid fields.
            super(itemView);
        }

        @Override
        public void bindData(int position, HomeAggregationEntity entity) {
            // super must run first because it sets the time, which the unsent check below may
            // overwrite.
            super.bindData(position, entity);
            // The cast assumes every row bound by this holder carries a ClassGroupEntity, which
            // holds for business types 1 to 4. Any other payload throws ClassCastException.
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            tvCreatorDisplayName.setText(classGroupEntity.getCreator_display_name());
            String content = classGroupEntity.getContent();
            // Null or empty text hides the text view, so the row collapses instead of leaving a
            // blank line.
            if (TextUtils.isEmpty(content)) {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(content);
                tvContent.setVisibility(View.VISIBLE);
            }
            // An unsent moment replaces the relative time with the "unsent" string that
            // super.bindData just set.
            if (isPublishFailed(classGroupEntity)) {
                tvCreatedAt.setText(R.string.maina_list_home_moment_unsent);
            }
        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            super.bindImg(position, entity);
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            // Resource type 1 is a video, so the grid is hidden and no images are looked up.
            if (classGroupEntity.getResource_type() == 1) {
                // A video moment shows its cover instead of the grid.
                flow149ImgLayout.setVisibility(View.GONE);
                return;
            }
            List<String> shown = getShownImages(classGroupEntity);
            // The grid is hidden when neither local nor server images exist, for example when both
            // lists are null.
            if (shown.isEmpty()) {
                flow149ImgLayout.setVisibility(View.GONE);
            } else {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(shown);
            }
        }

        @Override
        public void bindEvent(int position, HomeAggregationEntity entity) {
            super.bindEvent(position, entity);
            final ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int imgPosition) {
                    // The list is rebuilt at tap time, so the preview reflects the entity as it is
                    // then, not as it was at bind time.
                    ArrayList<String> shown = getShownImages(classGroupEntity);
                    // The second list is the raw server image list, copied. When the server list
                    // is null, for example for an unsent moment with only local files, the shown
                    // list is passed for both.
                    ArrayList<String> source = classGroupEntity.getImages() == null
                            ? shown : new ArrayList<>(classGroupEntity.getImages());
                    // imgPosition is the index of the tapped cell in the shown list, and the
                    // preview opens at that index.
                    PreviewActivity.start(mContext, shown, source, imgPosition);
                }
            });
        }

        /**
         * Local files of an unsent moment come first; otherwise the server images as URLs.
         */
        private ArrayList<String> getShownImages(ClassGroupEntity classGroupEntity) {
            // For example, local files ["a","b"] give ["a","b"] and the server list is ignored. No
            // local files with server images ["x"] gives the domain URL of x. Both lists null
            // gives an empty list.
            ArrayList<String> shown = new ArrayList<>();
            List<String> nativeImages = classGroupEntity.getNative_images();
            if (nativeImages != null && !nativeImages.isEmpty()) {
                shown.addAll(nativeImages);
            } else if (classGroupEntity.getImages() != null) {
                for (String image : classGroupEntity.getImages()) {
                    shown.add(FileUrlUtils.getImageUrlWithDomain(image));
                }
            }
            return shown;
        }
    }

    /**
     * Ad rows: a tap opens the ad's page ("check now"), the close mark hides ads ("don't show").
     */
    class AdViewHolder extends BaseViewHolder {
        /**
         * Only ad rows carry this close mark. Other row types that have one bind their own copy in
         * their own bindings.
         */
        @BindView(R.id.ivMoreOpt)
        ImageView ivMoreOpt;

        public AdViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // super sets the base tap listener, which then gets replaced. It is still called so
            // any future base steps run, but an ad tap reports code 5 and not code 2.
            super.bindEvent(position, entity);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionCallBack.onKnowNowClick(entity);
                }
            });
            // The close mark reports code 6 with its own view and the bound position, so the
            // listener can anchor a menu to it.
            ivMoreOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemActionCallBack.onMoreOptClick(v, entity, position);
                }
            });
        }
    }
}
