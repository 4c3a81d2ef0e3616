/*
 * Fills a two-column grid of square cards, choosing per position between a member card and an
 * invite card. For a main account the list always reports six positions, so slots past the loaded
 * members become invite cards; otherwise the base adapter's count is used. Member cards show the
 * manager badge, unbind icon and permission label according to isManager and isCanUnbind. Tapping
 * the unbind icon reveals an overlay whose container is remembered, so hideUnbindRelationTextView
 * can close it when a touch lands outside. Unbind and invite taps are passed to the base adapter's
 * option listener with OPT_TYPE_UNBIND or OPT_TYPE_INVITE.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.AvoidFastClick;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ViewUtils;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

public class FamilyMemberAdapter extends CommonBaseAdapter<FamilyMemberModel> {

    private boolean mIsMainAccount;
    private String mStudentPhone;
    public static final int OPT_TYPE_UNBIND = 1;
    public static final int OPT_TYPE_INVITE = 2;

    private static final int MAX_FAMILY_MEMBER_COUNT = 6;
    private static final int ITEM_TYPE_NO_DATA = 1;
    private static final int ITEM_TYPE_HAS_DATA = 2;

    private int mItemWidth;

    public FamilyMemberAdapter(Context context, boolean isMainAccount, String studentPhone) {
        super(context);
        this.mIsMainAccount = isMainAccount; //主账号
        this.mStudentPhone = studentPhone;
        // Half of the screen width left after a 24dp margin gives two columns; e.g. a 1080px
        // screen at density 3 gives (1080 - 72) / 2 = 504px per card.
        this.mItemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px
                (mContext, 24.0F)) / 2;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return viewType == ITEM_TYPE_HAS_DATA ? R.layout.listitem_family_member_card : R.layout.listitem_family_member_card_invite;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return viewType == ITEM_TYPE_HAS_DATA ? new HasDataViewHolder(view) : new NoDataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        //主账号固定显示6个位置，空位显示邀请
        return mIsMainAccount ? MAX_FAMILY_MEMBER_COUNT : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond the data size is treated as an empty invite slot, which only
        // occurs when getItemCount exceeds the data size.
        return position >= getDataSize() ? ITEM_TYPE_NO_DATA : ITEM_TYPE_HAS_DATA;
    }

    /**
     * Item
     */
    class HasDataViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<FamilyMemberModel> {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvRelation)
        TextView tvRelation;
        @BindView(R.id.tvUnbindRelation)
        TextView tvUnbindRelation;
        @BindView(R.id.flContainer)
        FrameLayout flContainer;
        @BindView(R.id.ivUnbind)
        ImageView ivUnbind;
        @BindView(R.id.tvManager)
        TextView tvManager;
        @BindView(R.id.tvParentName)
        TextView tvParentName;
        @BindView(R.id.tvAdmin)
        TextView tvAdmin;

        public HasDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, final FamilyMemberModel entity) {
            //设置Item大小
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Width and height are both set to mItemWidth, so every card is square.
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            // Every bind hides the unbind overlay, so a recycled holder never shows an overlay
            // left open from an earlier row.
            flContainer.setVisibility(View.GONE);

            if (isManager(entity)) {  //是管理员
                tvManager.setVisibility(View.VISIBLE);
            } else {
                tvManager.setVisibility(View.GONE);
            }
            if (isCanUnbind(entity)) {//可以解除绑定
                ivUnbind.setVisibility(View.VISIBLE);
            } else {
                ivUnbind.setVisibility(View.GONE);
            }
            // Only the card of the currently active parent gets its relation put through the
            // format string; other members show the raw relation.
            if (ParentConstant.currentActiveParent.getParent_id().equals(entity.getParent_id())) {
                tvRelation.setText(mContext.getString(R.string.format_list_family_member_relation, entity.getRelation()));
            } else {
                tvRelation.setText(entity.getRelation());
            }
            tvParentName.setText(entity.getParent_name());

            // The permission label follows the same manager test as the badge, so both always
            // agree.
            if (isManager(entity)) {
                tvAdmin.setText(R.string.list_static_permission_admin);
            } else {
                tvAdmin.setText(R.string.list_static_permission_view);
            }
        }

        @Override
        public void bindImg(int position, FamilyMemberModel entity) {
            // The avatar URL gets the domain added before loading, and the parent name is passed
            // along with it.
            FrescoImageUtils.loadCircleImage(simpleDraweeView, entity.getParent_name(),FileUrlUtils.getImageUrlWithDomain(entity.getParent_avatar()));
        }

        @Override
        public void bindEvent(final int position, final FamilyMemberModel entity) {
            ivUnbind.setOnClickListener(new View.OnClickListener() {
                @AvoidFastClick
                @Override
                public void onClick(View v) {
                    flContainer.setVisibility(View.VISIBLE);
                    // Only the most recently revealed overlay is remembered; the outside-touch
                    // check works on this one container.
                    mFlUnbindRelation = flContainer;
                }
            });
            tvUnbindRelation.setOnClickListener(new View.OnClickListener() {
                @AvoidFastClick
                @Override
                public void onClick(View v) {
                    // The entity and position reported are the ones captured when bindEvent last
                    // ran for this holder.
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_UNBIND, position);
                }
            });
        }
    }


    /**
     * Null until the first unbind icon is tapped.
     */
    FrameLayout mFlUnbindRelation;

    /**
     * Takes touch coordinates and hides the remembered overlay only when they fall outside its
     * bounds; it does nothing before any overlay has been shown.
     */
    public void hideUnbindRelationTextView(float x, float y) {
        if (mFlUnbindRelation != null) {
            if (!ViewUtils.isInViewRect(mFlUnbindRelation, x, y)) {
                mFlUnbindRelation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 空白和邀请Item
     */
    class NoDataViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<FamilyMemberModel> {

        @BindView(R.id.tvInvite)
        TextView tvInvite;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, FamilyMemberModel entity) {
            //设置Item大小
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Invite cards use the same square size as member cards, so the grid stays even.
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemWidth;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindImg(int position, FamilyMemberModel entity) {
        }

        @Override
        public void bindEvent(final int position, final FamilyMemberModel entity) {
            tvInvite.setOnClickListener(new View.OnClickListener() {
                @AvoidFastClick
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(v, entity, OPT_TYPE_INVITE, position);
                }
            });
        }
    }

    /**
     * 是否能解绑
     * 主账号可以解绑除本人以外的成员，子账号只能解绑本人
     */
    private boolean isCanUnbind(FamilyMemberModel familyMemberModel) {
        // A main account may unbind every member except itself; a sub account may unbind only
        // itself. For example, for a sub account viewing another parent's card, both clauses are
        // false, so the icon stays hidden.
        return (mIsMainAccount && !StudentDataUtils.isCurrentParent(familyMemberModel.getParent_id())) ||
                (!mIsMainAccount && StudentDataUtils.isCurrentParent(familyMemberModel.getParent_id()));
    }

    /**
     * 是否是管理员
     */
    private boolean isManager(FamilyMemberModel familyMemberModel) {
        if (mIsMainAccount) { //主账号关系，家庭成员是当前本人即为管理员
            // For a main account, the member who is the current parent is the manager.
            return StudentDataUtils.isCurrentParent(familyMemberModel.getParent_id());
        } else { //子账号关系，关联的主账号手机号跟家庭成员的手机号相等
            // For a sub account, the manager is the member whose phone equals the phone given to
            // the constructor; an empty phone never matches.
            return !TextUtils.isEmpty(familyMemberModel.getParent_phone()) && familyMemberModel.getParent_phone().equals(mStudentPhone);
        }
    }
}
