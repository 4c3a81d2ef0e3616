/*
 * Shows one row of student avatars and names. Each row is a sixth of the screen width wide, and
 * the active student is marked with a check image and a dimmed avatar. swapData replaces the list
 * and refreshes all rows. getSelectedPos finds the active entry. A click on a row passes that
 * row's student and its bound position to the listener registered with setOnItemOptListener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTopBabyListAdapter extends RecyclerView.Adapter<HomeTopBabyListAdapter.BodyViewHolder> {

    private Context mContext;

    /**
     * Replaced only through swapData. Holders read this list directly by position.
     */
    List<StudentEntity> mDatas;

    private int mItemWidth;

    private static final int OPT_TYPE_CLICK = 1;


    public HomeTopBabyListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        // Six items fit across the screen. For example, a screen 1080 pixels wide gives 180-pixel
        // items. The value is computed once, at construction.
        mItemWidth = ScreenUtils.getScreenWidth(mContext) / 6;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_home_top_baby, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
        holder.bindEvent(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The entries are copied into this adapter's own list, so the caller's list is not kept. A
     * null or empty argument simply empties the list, and every case ends in a full refresh.
     */
    public void swapData(List<StudentEntity> entities) {
        mDatas.clear();
        if (entities != null && entities.size() > 0) {
            mDatas.addAll(entities);
        }
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        // Returns the index of the first entry whose active flag is true. An empty list or no
        // active entry also yields 0, the same as the first entry being active.
        int pos = 0;
        for (int i = 0; i < getItemCount(); i++) {
            StudentEntity studentEntity = mDatas.get(i);
            Boolean bActive = studentEntity.getActive();
            // getActive returns a Boolean that may be null. Checking for null first avoids the
            // exception that unboxing null would throw.
            if (bActive != null && bActive) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.tvUser_display_name)
        TextView tvUser_display_name;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position) {
            //设置item的宽度
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The width is forced on every bind so that each row takes a sixth of the screen,
            // whatever width the layout declares.
            layoutParams.width = mItemWidth;
            itemView.setLayoutParams(layoutParams);

            // The check image and alpha are reset before the active test because holders are
            // recycled. Without the reset, a reused row could keep the previous student's selected
            // state.
            ivSelected.setVisibility(View.GONE);
            StudentEntity studentEntity = mDatas.get(position);
            FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, studentEntity.getUser_display_name(), FileUrlUtils.getImageUrlWithDomain(studentEntity.getUser_avatar()));

            simpleDraweeView.setAlpha(1.0f);
            Boolean bActive = studentEntity.getActive();
            if (bActive != null && bActive) {
                ivSelected.setVisibility(View.VISIBLE);
                simpleDraweeView.setAlpha(0.5f);
            }
            tvUser_display_name.setText(studentEntity.getUser_display_name());
        }

        void bindEvent(final int position) {
            // 快速重复点击由 FastClickBlockAspect 织入过滤
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudentEntity studentEntity = mDatas.get(position);
                    // The position is the one captured at bind time. setOnItemOptListener must be
                    // called before any row is clicked, since the listener is used without a
                    // check.
                    mOnItemOptListener.onOpt(studentEntity, OPT_TYPE_CLICK, position);
                }
            });

        }
    }

    OnItemOptListener mOnItemOptListener;

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /**
     * opt is OPT_TYPE_CLICK for row clicks.
     */
    public interface OnItemOptListener {
        public void onOpt(StudentEntity studentEntity, int opt, int pos);
    }
}
