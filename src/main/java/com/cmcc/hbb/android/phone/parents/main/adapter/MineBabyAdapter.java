/*
 * Shows a list of babies in two kinds of rows: babies created by this account, with an invite code
 * and an edit button, and all other babies. Each model's type picks the row kind, which in turn
 * picks both the layout and the view holder, and the holders fill rows through bindData, bindImg
 * and bindEvent. A section heading shows on the first row and wherever the type changes from the
 * row above, so rows of one type are expected to sit together. swapMainBabyData replaces one row's
 * student and redraws only that row.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.ClipboardUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * 我的宝贝列表
 */

public class MineBabyAdapter extends CommonBaseAdapter<MineBabyDataModel> {

    /**
     * View type ids handed to RecyclerView; getItemViewType maps the model's own type field onto
     * these.
     */
    private static final int ITEM_TYPE_MAIN_BABY = 1;
    private static final int ITEM_TYPE_CONCERN_BABY = 2;

    public MineBabyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int onLayoutInflater(int itemType) {
        // Any type other than ITEM_TYPE_MAIN_BABY gets the concern layout, matching the holder
        // choice in onCreateHolder.
        return itemType == ITEM_TYPE_MAIN_BABY ?
                R.layout.listitem_mine_baby_main_baby :
                R.layout.listitem_mine_baby_concern_or_accepted_invite;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int itemType, View itemView) {
        return itemType == ITEM_TYPE_MAIN_BABY ?
                new MainBabyViewHolder(itemView) :
                new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every model type other than 1 maps to the concern row; for example type 2 or 3 both give
        // ITEM_TYPE_CONCERN_BABY.
        MineBabyDataModel entity = mDatas.get(position);
        // model type 1 is the baby created by this account
        return entity.type != 1 ?
                ITEM_TYPE_CONCERN_BABY :
                ITEM_TYPE_MAIN_BABY;
    }

    /**
     * Finds the first row whose student has the same user id as confirmedEntity, swaps in the new
     * entity and refreshes just that row; if no row matches, nothing changes.
     */
    public void swapMainBabyData(StudentEntity confirmedEntity) {
        for (int i = 0; i < getDataSize(); i++) {
            MineBabyDataModel dataModel = mDatas.get(i);
            if (dataModel.realObj.getUser_id().equals(confirmedEntity.getUser_id())) {
                dataModel.realObj = confirmedEntity;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Gender "0" gives the girl label, "1" the boy label, and anything else, including null, the
     * generic gender label.
     */
    private void setSexText(TextView tvSex, String sex) {
        int sexResId = R.string.gender;
        if ("0".equals(sex)) {
            sexResId = R.string.girl_baby;
        } else if ("1".equals(sex)) {
            sexResId = R.string.boy_baby;
        }
        tvSex.setText(sexResId);
    }

    /**
     * For types [1, 2, 2], rows 0 and 1 show a heading and row 2 does not.
     */
    private boolean isShowSplitTitle(int position) {
        boolean isShow = true;
        if (position != 0) {
            MineBabyDataModel preModel = mDatas.get(position - 1);
            MineBabyDataModel curModel = mDatas.get(position);
            if (preModel.type == curModel.type) {
                isShow = false;
            }
        }
        return isShow;
    }

    /**
     * Holder for the non-created rows and base of the created-baby row; ButterKnife.bind in the
     * constructor fills the annotated fields.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder implements IViewHolder<MineBabyDataModel> {
        @BindView(R.id.llSplitTitle)
        LinearLayout llSplitTitle;
        @BindView(R.id.tvSplitTitle)
        TextView tvSplitTitle;
        @BindView(R.id.sdvUser_avatar)
        SimpleDraweeView sdvUserAvatar;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.tvSex)
        TextView tvSex;
        @BindView(R.id.tvStudentAge)
        TextView tvStudentAge;
        @BindView(R.id.tvRelation)
        TextView tvRelation;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @CallSuper
        @Override
        public void bindData(int position, MineBabyDataModel entity) {
            // Both branches set visibility because a recycled view may still carry the other
            // state; GONE keeps a hidden heading from taking space.
            if (isShowSplitTitle(position)) {
                llSplitTitle.setVisibility(View.VISIBLE);
                // The heading text follows this row's own type: 1 gives the created heading,
                // anything else the followed one.
                if (entity.type == 1) {
                    tvSplitTitle.setText(R.string.list_static_mine_baby_split_title_created);
                } else {
                    tvSplitTitle.setText(R.string.list_static_mine_baby_split_title_concern);
                }
            } else {
                llSplitTitle.setVisibility(View.GONE);
            }

            StudentEntity confirmedEntity = entity.realObj;
            tvStudentName.setText(confirmedEntity.getUser_display_name());
            setSexText(tvSex, confirmedEntity.getGender());
            tvStudentAge.setText(StudentDataUtils.getComputeAge(confirmedEntity.getBirthday()));
            // The relation value is placed into a resource format string rather than shown on its
            // own.
            tvRelation.setText(mContext.getString(R.string.format_mine_baby_relation, confirmedEntity.getRelation()));
        }

        @CallSuper
        @Override
        public void bindImg(int position, MineBabyDataModel entity) {
            StudentEntity confirmedEntity = entity.realObj;
            // The stored avatar path is made into a full URL before loading, and the display name
            // is passed along with it.
            FrescoImageUtils.loadCircleImageWithBorder(sdvUserAvatar, confirmedEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(confirmedEntity.getUser_avatar()));
        }

        /**
         * Base rows add no listeners; the empty body lets subclasses call super as the CallSuper
         * annotation asks.
         */
        @CallSuper
        @Override
        public void bindEvent(int position, MineBabyDataModel entity) {
        }
    }

    /**
     * Row for a baby created by this account, adding the edit icon and the invite code.
     */
    class MainBabyViewHolder extends BaseViewHolder {
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.tvInviteCode)
        TextView tvInviteCode;

        public MainBabyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, MineBabyDataModel entity) {
            super.bindData(position, entity);
            StudentEntity confirmedEntity = entity.realObj;
            tvInviteCode.setText(confirmedEntity.getInvitation_code());
        }

        @Override
        public void bindEvent(int position, MineBabyDataModel entity) {
            super.bindEvent(position, entity);
            // Listeners are set again on each bind, replacing the ones left from the row's earlier
            // data.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // realObj is read at click time, so a student swapped in by swapMainBabyData
                    // is what the edit screen receives.
                    StudentEntity confirmedEntity = entity.realObj;
                    BabyInfoEditActivity.showActivity(mContext, confirmedEntity);
                }
            });
            tvInviteCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    StudentEntity confirmedEntity = entity.realObj;
                    // Returning false with no code leaves the long press unhandled; otherwise the
                    // shown text is copied under the label inviteCode and the press is consumed.
                    if (TextUtils.isEmpty(confirmedEntity.getInvitation_code())) {
                        return false;
                    } else {
                        ClipboardUtils.copyText(mContext, "inviteCode", tvInviteCode.getText(), true);
                        return true;
                    }
                }
            });
        }
    }
}
