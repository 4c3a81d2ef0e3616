/*
 * Shows family activity and course entries as rows of a load-more recycler list, one row per
 * element of infos. Each row is inflated from activity_family_item and its views are reached
 * through ItemViewHolder. onBindHolder picks course styling or activity styling from the entry
 * type and the completed styling from mStatus, then wires clicks that pass the entry to the two
 * listener interfaces. swapData, addAll and clear change the shared infos list and refresh the
 * whole list, and getMin reads its last entry.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭活动 adapter
 */
public class FamilyAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Backing list for the rows; the constructor replaces it with the caller's own list object, so
     * later swapData, addAll and clear change that same list.
     */
    List<FamilyActivityEntity> infos = new ArrayList<>();
    OnItemOptionsClickListener optionsClickListener;
    OnCourseTitleClickListener oncourseTitleClickListener;
    private Context context;
    /**
     * Fixed at construction: 1 gives rows the completed look (yellow star, "already"), any other
     * value the pending look.
     */
    private int mStatus;
    /**
     * Camera icon shared by all activity rows; it is prepared once here instead of on every bind.
     */
    private Drawable drawableLeft;

    public FamilyAdapter(Context context, List<FamilyActivityEntity> infos, int mStatus) {
        this.context = context;
        this.infos = infos;
        this.mStatus = mStatus;
        drawableLeft = context.getResources().getDrawable(R.mipmap.camera); // 相机图标
        // setCompoundDrawables draws a drawable at its current bounds, so bounds are set here from
        // the icon's minimum size or the icon would not show.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }

    @Override
    public int getCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.activity_family_item, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes infos directly, so getCount and the list contents must agree when the
        // list is refreshed.
        final FamilyActivityEntity familyActivity = infos.get(position);
        List<CourseEntity> courseEntities = familyActivity.getCourses();
        final ItemViewHolder vh = (ItemViewHolder) holder;
        final TextView className = vh.family_class_name;
        String date = DateUtils.getFamilyExerciseCreateTime(context, familyActivity.getUpdated_at());
        vh.famly_date.setText(date);
        // Only the first course is checked: a non-null, non-empty title shows the course name,
        // link icon and today marker, and anything else hides all three.
        if (courseEntities.size() != 0) {
            if (courseEntities.get(0).getTitle() != null &&
                    !"".equals(courseEntities.get(0).getTitle())) {         //判断有无关联课程
                vh.lianjie.setVisibility(View.VISIBLE);                     //有关联课程的样式
                vh.family_class_name.setVisibility(View.VISIBLE);
                vh.family_class_name.setText(courseEntities.get(0).getTitle());
                vh.family_today.setVisibility(View.VISIBLE);
            } else {
                vh.family_class_name.setVisibility(View.GONE);
                vh.lianjie.setVisibility(View.GONE);
                vh.family_today.setVisibility(View.GONE);
            }
        } else {
            vh.family_class_name.setVisibility(View.GONE);          //没有关联课程,课程隐藏
            vh.lianjie.setVisibility(View.GONE);                    //连接号隐藏
            vh.family_today.setVisibility(View.GONE);
        }
        // Type 2 means a course. setGone then hides family_today and lianjie again, overriding
        // what the title check above just showed, so the order of these two blocks matters.
        if (familyActivity.getType() == 2) {                                  //判断是课程还是家庭活动
            setGone(vh.family_syn, vh.family_candone, vh.view, vh.family_activity, vh.family_today, vh.lianjie);
            setWhenIsCourse(vh.famly_type, vh.family_ifdone, vh.family_class_name);
        } else {
            // Each branch sets every view it depends on, because a recycled holder may still carry
            // the other type's visibility, text, icon and layout.
            setWhenIsActivity(vh.famly_type, vh.family_syn, vh.family_candone, vh.family_activity, vh.view, vh.family_ifdone);
            vh.family_class_content.setText(familyActivity.getContent());
            className.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));
            // Example: mStatus 1 gives a yellow star and "next" on the action text, while 0 gives
            // a gray star, a blue "wating" label and "now".
            if (mStatus == 1) {                               //判断已完成和未完成的基本样式
                vh.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_yellow));
                vh.family_wating.setText(context.getResources().getString(R.string.already));
                vh.family_wating.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                vh.family_ifdone.setText(context.getResources().getString(R.string.next));
            } else {
                vh.family_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.star_gray));
                vh.family_wating.setText(context.getResources().getString(R.string.wating));
                vh.family_wating.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));
                vh.family_ifdone.setText(context.getResources().getString(R.string.now));
            }
        }
        // The title click listener is only attached when the entry has courses; it looks up infos
        // at click time using the position captured in this bind.
        if (courseEntities.size() != 0) {
            className.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    oncourseTitleClickListener.click(infos.get(position));//课程链接点击
                }
            });
        }
        vh.family_realitive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A null listener makes row clicks do nothing instead of throwing.
                if (optionsClickListener != null) {
                    optionsClickListener.onItemClick(infos.get(position));
                }
            }
        });
        vh.family_wipe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (optionsClickListener != null) {
                    // The checkbox state is read when the click happens, not when the row is
                    // bound.
                    optionsClickListener.onDoneClick(vh.family_syn.isChecked(), infos.get(position)); // 完成被点击
                }
            }
        });
    }

    /**
     * Activity styling: shows the activity-only views, puts the camera icon left of the action
     * text and pins that text to the right edge, vertically centered, with a right margin of 20
     * pixels.
     */
    private void setWhenIsActivity(TextView famly_type, CheckBox family_syn, LinearLayout family_candone, LinearLayout family_activity, View view, TextView family_ifdone) {
        famly_type.setText(context.getString(R.string.from_familyactivity));      //不是课程时,显示家庭活动相关的控件
        family_syn.setVisibility(View.VISIBLE);
        family_candone.setVisibility(View.VISIBLE);
        family_activity.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        family_ifdone.setCompoundDrawables(drawableLeft, null, null, null);
        // New params replace whatever a previous course binding set, so rules such as
        // CENTER_IN_PARENT do not carry over to this row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);//居中显示
        params.setMargins(0, 0, 20, 0);
        family_ifdone.setLayoutParams(params);
    }

    /**
     * Course styling: the action text says "see" with no icon and is centered in its parent.
     */
    private void setWhenIsCourse(TextView famly_type, TextView family_ifdone, TextView family_class_name) {
        famly_type.setText(context.getString(R.string.classresourse));
        family_ifdone.setText(context.getResources().getString(R.string.see));
        // Clears the camera icon that a recycled activity row may still show.
        family_ifdone.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        family_ifdone.setLayoutParams(params);
        family_class_name.setTextColor(context.getResources().getColor(R.color.hbb_secondary_blue_color));           //课程标题设置为蓝色，代表可点击

    }

    /**
     * Hides the six views that only activity rows use; it is called for course rows before
     * setWhenIsCourse.
     */
    public void setGone(CheckBox family_syn, LinearLayout family_candone, View view, LinearLayout family_activity, TextView family_today, ImageView lianjie) {
        //是课程时,隐藏家庭活动相关的控件
        family_syn.setVisibility(View.GONE);
        family_candone.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        family_activity.setVisibility(View.GONE);
        family_today.setVisibility(View.GONE);
        lianjie.setVisibility(View.GONE);
    }


    /**
     * Copies the given entries into the existing list instead of keeping the argument; a null or
     * empty argument leaves the list empty. The list refreshes in both cases.
     */
    public void swapData(List<FamilyActivityEntity> infos) {
        if (infos != null && 0 != infos.size()) {
            this.infos.clear();
            this.infos.addAll(infos);
            notifyDataSetChanged();
        } else {
            this.infos.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Appends entries for the next page; a null or empty argument changes nothing and triggers no
     * refresh.
     */
    public void addAll(List<FamilyActivityEntity> infos) {
        if (infos != null && 0 != infos.size()) {
            this.infos.addAll(infos);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.infos.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: if the last entry's updated_at is 1500 this returns "1500", and for an empty list
     * it returns "0".
     */
    public String getMin() {

        return infos.size() != 0 ? "" + infos.get(infos.size() - 1).getUpdated_at() : "0";
    }

    public void setOnItemOptionsClickListener(OnItemOptionsClickListener optionsClickListener) {
        this.optionsClickListener = optionsClickListener;
    }

    public void setOnCourseTitleClickListener(OnCourseTitleClickListener oncourseTitleClickListener) {
        this.oncourseTitleClickListener = oncourseTitleClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.famly_date)
        TextView famly_date;
        @BindView(R.id.family_class_name)
        TextView family_class_name;
        @BindView(R.id.family_class_content)
        TextView family_class_content;
        @BindView(R.id.family_wating)
        TextView family_wating;
        @BindView(R.id.family_ifdone)
        TextView family_ifdone;
        @BindView(R.id.family_today)
        TextView family_today;
        @BindView(R.id.famly_type)
        TextView famly_type;
        @BindView(R.id.family_star)
        ImageView family_star;
        @BindView(R.id.family_tab)
        ImageView family_tab;
        @BindView(R.id.lianjie)
        ImageView lianjie;
        @BindView(R.id.family_wipe)
        RelativeLayout family_wipe;
        @BindView(R.id.family_realitive)
        RelativeLayout family_realitive;
        @BindView(R.id.family_candone)
        LinearLayout family_candone;
        @BindView(R.id.family_view)
        View view;
        @BindView(R.id.family_activity)
        LinearLayout family_activity;
        @BindView(R.id.family_syn)
        CheckBox family_syn;
    }

    /**
     * Callbacks for whole-row clicks and for the done area, which also reports the checkbox state.
     */
    public interface OnItemOptionsClickListener {
        void onItemClick(FamilyActivityEntity item);

        void onDoneClick(boolean checked, FamilyActivityEntity item);
    }

    /**
     * Callback for clicks on the linked course title.
     */
    public interface OnCourseTitleClickListener {
        void click(FamilyActivityEntity entity);
    }
}
