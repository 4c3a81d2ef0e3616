/*
 * Shows a horizontal strip of baby avatars where exactly one entry is highlighted. The last entry
 * always stands for the family-members view. Each holder sizes its row and shows or dims it
 * according to the entity's isSelected flag. A row click reaches
 * BabyTopBabyAdapterItemClickListener, which calls exchangeStatus and then reports the click
 * through mOnItemOptListener. Selection lives in each entity's isSelected flag;
 * mLastSelectedPosition is a cached copy that the click listener compares against.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

public class BabyTopBabyAdapter extends CommonBaseAdapter<StudentEntity>
{
    public static final int OPT_TYPE_CLICK_BABY = 1;
    public static final int OPT_TYPE_CLICK_FAMILY_MEMBER = 2;

    /**
     * The click listener reads this to ignore taps on the item already selected. bindImg refreshes
     * it whenever it binds a selected entity.
     */
    int mLastSelectedPosition = 0;//默认第一个

    private int mItemWidth = 0;
    
    public BabyTopBabyAdapter(Context context) {
        super(context);
        // With a 1080 px wide screen, 1080/6 gives 180 px per item, so six items fill the width.
        // Integer division drops any remainder.
        mItemWidth = ScreenUtils.getScreenWidth(mContext)/6;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_baby_top_baby;
    }

    

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view)
    {
        return new BodyViewHolder(view);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<StudentEntity> {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;


        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindData(final int position, final StudentEntity entity) {

        }

        @Override
        public void bindImg(int position, StudentEntity entity)
        {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Every item gets the same fixed width, whatever width the layout file sets.
            params.width = mItemWidth;
            itemView.setLayoutParams(params);

           if(entity.isSelected)
           {
               mLastSelectedPosition = position;
               ivSelected.setVisibility(View.VISIBLE);
               simpleDraweeView.setAlpha(1.0f);
           }else
           {
               ivSelected.setVisibility(View.INVISIBLE);
               simpleDraweeView.setAlpha(0.5f);
           }

            // The last position shows a fixed family-member image instead of the entity's avatar,
            // even though an entity exists there.
            if(position == getDataSize() - 1)
            {
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.img_baby_top_family_member);
            }else
            {
                FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, entity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(entity.getUser_avatar()));
            }

        }

        @Override
        public void bindEvent(int position, StudentEntity entity) {
            itemView.setOnClickListener(new BabyTopBabyAdapterItemClickListener(BabyTopBabyAdapter.this, position, entity));
        }
    }

    //设置选中状态
    public void exchangeStatus(int position)
    {
        // At most one entity ends up selected. A position outside 0..size-1 leaves every entity
        // unselected. notifyDataSetChanged makes each row rebind, so bindImg redraws the check
        // mark and alpha.
        for (int i = 0; i < getDataSize(); i++)
        {
            StudentEntity entity = mDatas.get(i);

            if(position == i)
            {
                entity.isSelected = true;
            }else
            {
                entity.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    //获取当前选择的
    public int getSelectedPos()
    {

        for (int i = 0; i < getDataSize(); i++) {
            StudentEntity entity = mDatas.get(i);

            if (entity.isSelected) {
                return i;
            }
        }
        // Returning 0 also happens on an empty list, so callers cannot tell "nothing selected"
        // from "first item selected".
        return 0; //如果都没有，返回0

    }
    
    public void selecteMyFamily()
    {
        // On an empty list this passes -1, which clears all flags and selects nothing.
        exchangeStatus(getDataSize()-1);
    }
}
