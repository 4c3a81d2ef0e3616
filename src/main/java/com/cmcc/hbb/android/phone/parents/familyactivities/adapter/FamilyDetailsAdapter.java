/*
 * Shows one ActivityDetailEntity as a list. bindData stores the entity and redraws. Row 0 is a
 * head built from the activity itself, and each later row is one of its homeworks, so homework i
 * sits at position i + 1 in every method here. Taps never act on data directly: they go to the
 * OnItemOptionsClicklistener the host sets, which can then call remove to drop a homework row.
 * remove edits the list that getHomeworks returns, in place.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity;

import java.util.List;

/**
 * A family activity in full: first what to do with its courses (a tap opens one) and, for an
 * activity answered with photos (type 1), "hand in" with the "sync to class moments" choice; then
 * the user's homework, newest first, each deletable.
 */
public class FamilyDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: position 0 gets TYPE_HEAD and every other position gets TYPE_HOMEWORK.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_HOMEWORK = 1;

    private final Context mContext;
    /**
     * Null until bindData. While it is null getItemCount is 0, so the bind methods are never
     * reached with a null entity.
     */
    private ActivityDetailEntity mEntity;
    private OnItemOptionsClicklistener mListener;

    public FamilyDetailsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole content, so a full refresh is used: the head and every row may differ.
     */
    public void bindData(ActivityDetailEntity entity) {
        mEntity = entity;
        notifyDataSetChanged();
    }

    /** Removes the homework at position (a position of this list; 0 is the activity itself). */
    public void remove(int position) {
        if (mEntity == null) {
            return;
        }
        // Shifts past the head row. Example: position 3 gives index 2, the third homework.
        // Position 0 (the head), or a position past the end, falls outside the list and nothing
        // changes.
        int index = position - 1;
        List<HomeworkEntity> homeworks = mEntity.getHomeworks();
        if (index >= 0 && index < homeworks.size()) {
            homeworks.remove(index);
            // A full refresh rather than notifyItemRemoved, so every later row is rebound and its
            // delete click captures its new position.
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptionsClicklistener(OnItemOptionsClicklistener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_HOMEWORK;
    }

    @Override
    public int getItemCount() {
        // One head row plus one per homework. getHomeworks must not return null once an entity is
        // bound.
        return mEntity == null ? 0 : 1 + mEntity.getHomeworks().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.listitem_familydetails_head, parent, false));
        }
        return new HomeworkHolder(inflater.inflate(R.layout.listitem_familydetails_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            final HeadHolder head = (HeadHolder) holder;
            head.tvContent.setText(mEntity.getContent());
            // Holders are reused, so the course views from the previous bind are cleared first;
            // otherwise the courses would be added again on top of them.
            head.llCourses.removeAllViews();
            for (final CourseEntity course : mEntity.getCourses()) {
                TextView courseView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.listitem_familydetails_course, head.llCourses, false);
                courseView.setText(course.getTitle());
                courseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Each loop pass captures its own course, so every course view reports
                            // its own URL.
                            mListener.onCourseClick(course.getUrl());
                        }
                    }
                });
                head.llCourses.addView(courseView);
            }
            // Only type 1 shows the hand-in block. The click handler below is set whatever the
            // type.
            head.llPublish.setVisibility(mEntity.getType() == 1 ? View.VISIBLE : View.GONE);
            head.tvPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The sync box is read when the tap happens, not at bind time, so the
                        // user's latest choice is sent.
                        mListener.onPublishClick(mEntity.get_id(), head.cbSync.isChecked());
                    }
                }
            });
            return;
        }
        // Homework rows are offset by one because of the head row.
        final HomeworkEntity homework = mEntity.getHomeworks().get(position - 1);
        HomeworkHolder item = (HomeworkHolder) holder;
        item.tvName.setText(homework.getUser_display_name());
        item.tvTime.setText(timeOf(homework.getCreated_at()));
        item.tvContent.setText(homework.getContent());
        // Null or empty text hides the view, so an image-only homework leaves no blank gap.
        item.tvContent.setVisibility(homework.getContent() == null || homework.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        item.flowImage.showImgs(homework.getImages(), homework.getImages_source());
        item.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the one captured at bind time. It stays correct because remove
                    // rebinds every row. The id passed is the homework's id.
                    mListener.onItemDelete(position, homework.get_id());
                }
            }
        });
    }

    /**
     * Turns a created_at string of digits into display text through DateUtils. Text that is not a
     * whole number is shown as it is; that includes null, for which parseLong throws
     * NumberFormatException, and null shows as an empty string. Example: "abc" shows as "abc".
     */
    private String timeOf(String createdAt) {
        try {
            return DateUtils.getFamilyExerciseCreateTime(mContext, Long.parseLong(createdAt));
        } catch (NumberFormatException e) {
            return createdAt == null ? "" : createdAt;
        }
    }

    /**
     * Looks up the head views once per holder, so binding does no view searches.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        LinearLayout llCourses;
        LinearLayout llPublish;
        CheckBox cbSync;
        TextView tvPublish;

        HeadHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            llCourses = (LinearLayout) itemView.findViewById(R.id.llCourses);
            llPublish = (LinearLayout) itemView.findViewById(R.id.llPublish);
            cbSync = (CheckBox) itemView.findViewById(R.id.cbSync);
            tvPublish = (TextView) itemView.findViewById(R.id.tvPublish);
        }
    }

    static class HomeworkHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        FlowImgLayout flowImage;
        TextView tvDelete;

        HomeworkHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            flowImage = (FlowImgLayout) itemView.findViewById(R.id.flow_image);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        }
    }

    /**
     * Implemented by the host screen. Every call is skipped while no listener is set.
     */
    public interface OnItemOptionsClicklistener {
        void onCourseClick(String url);

        void onPublishClick(String activityId, boolean checked);

        void onItemDelete(int position, String activityId);
    }
}
