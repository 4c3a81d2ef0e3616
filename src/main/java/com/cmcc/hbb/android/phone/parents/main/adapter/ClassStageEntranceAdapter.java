/*
 * Delegate adapter that renders a list of class entrance entries, each with an image and a title,
 * inside a vlayout DelegateAdapter using the layout helper passed in. setDatas swaps the list and
 * refreshes everything. onBindViewHolder first paints the item and then installs a fresh click
 * listener that forwards the entry to the listener set with setOnItemOptListener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

public class ClassStageEntranceAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ClassEntranceEntity> mDatas;
    private LayoutHelper mLayoutHelper;
    OnItemOptListener mOnItemOptListener;

    public ClassStageEntranceAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout's own layout params apply.
        View view = mInflater.inflate(R.layout.list_item_baby_class_entrance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Not reached while mDatas is null, since getItemCount then reports 0 items.
        ClassEntranceEntity entity = mDatas.get(position);
        ((ViewHolder) viewHolder).bindData(position, entity);
        ((ViewHolder) viewHolder).registerListener(position, entity);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show only after another notify call.
     */
    public void setDatas(List<ClassEntranceEntity> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvEntranceName)
        TextView tvEntranceName;
        private final Drawable mDefaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout's own background is saved once so a recycled holder can restore it.
            mDefaultBackground = itemView.getBackground();
        }

        public void bindData(int position, ClassEntranceEntity entity) {
            // Example: positions 0 to 3 get the window_background colour; a holder reused at
            // position 5 goes back to the saved background instead of keeping the colour.
            if (position < 4) {
                ViewCompat.setBackground(itemView, new ColorDrawable(ContextCompat.getColor(mContext, R.color.window_background)));
            } else {
                ViewCompat.setBackground(itemView, mDefaultBackground);
            }
            FrescoImageUtils.loadResImage(simpleDraweeView, entity.imgResId);
            tvEntranceName.setText(entity.navTitleResId);
        }

        public void registerListener(int position, final ClassEntranceEntity entity) {
            itemView.setOnClickListener(new ClassStageEntranceAdapter$ViewHolder$1(ClassStageEntranceAdapter.this, entity));
        }
    }

    /**
     * Until this is called the field is null, and a click's onOpt call throws inside the listener,
     * where the exception is caught and printed.
     */
    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener{
        void onOpt(ClassEntranceEntity entity, int sign);
    }
}
