/*
 * Keeps its own copy of the task rows. swapData replaces that copy and redraws the whole list.
 * While binding, each row compares its taskTitle with the row before it to decide whether to show
 * the group heading, so the rows must arrive sorted by group. A tap on "go" goes to whatever
 * listener is set at the moment of the tap.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The integral tasks, in the order the presenter flattened them. A row shows its group's title
 * above it when it is the first task of that group; each row shows the task, the score it gives,
 * today's progress, and a "go" button while it is not done (a tap reports OPT_TYPE_GO).
 */
public class IntegralTaskAdapter extends RecyclerView.Adapter<IntegralTaskAdapter.TaskViewHolder> {
    public static final int OPT_TYPE_GO = 1;

    private Context mContext;
    /**
     * Filled only by swapData, which copies the entries, so later changes to the caller's list do
     * not reach the rows until the next swap.
     */
    private List<IntegralTaskEntity> mDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public IntegralTaskAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    /** Replaces the rows; null clears them. */
    public void swapData(List<IntegralTaskEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Same value as getItemCount; it gives callers outside the RecyclerView the row count.
     */
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_integral_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        final IntegralTaskEntity entity = mDatas.get(position);
        // The position is captured when the row is bound, and that value is what the listener
        // receives on a tap.
        final int index = position;
        // Example: titles A, A, B give headings on rows 0 and 2 only. TextUtils.equals treats two
        // null titles as equal, and a null or empty title never shows a heading.
        boolean firstOfGroup = position == 0
                || !TextUtils.equals(entity.taskTitle, mDatas.get(position - 1).taskTitle);
        holder.tvTaskTitle.setVisibility(firstOfGroup && !TextUtils.isEmpty(entity.taskTitle) ? View.VISIBLE : View.GONE);
        holder.tvTaskTitle.setText(entity.taskTitle);
        holder.tvTaskLabel.setText(entity.getTask_label());
        holder.tvTaskScore.setText(mContext.getString(R.string.format_adddetail_integral, String.valueOf(entity.getScore())));
        holder.tvTaskProgress.setText(mContext.getString(R.string.misc_format_integral_task_progress,
                entity.getFinish_count(), entity.getTotal_count()));
        // Both branches set the text, the enabled state and the listener because holders are
        // recycled. Without this, a done row could keep the click listener left by a not-done row.
        if (entity.isFinished()) {
            holder.tvTaskStatus.setText(R.string.misc_integral_task_done);
            holder.tvTaskStatus.setEnabled(false);
            holder.tvTaskStatus.setOnClickListener(null);
        } else {
            holder.tvTaskStatus.setText(R.string.misc_integral_task_go);
            holder.tvTaskStatus.setEnabled(true);
            holder.tvTaskStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still works; with
                    // none set, the tap does nothing.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(entity, OPT_TYPE_GO, index);
                    }
                }
            });
        }
    }

    /**
     * Looks up the five views once per inflated row, and binding reuses them.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvTaskTitle;
        TextView tvTaskLabel;
        TextView tvTaskScore;
        TextView tvTaskProgress;
        TextView tvTaskStatus;

        TaskViewHolder(View itemView) {
            super(itemView);
            tvTaskTitle = (TextView) itemView.findViewById(R.id.tvTaskTitle);
            tvTaskLabel = (TextView) itemView.findViewById(R.id.tvTaskLabel);
            tvTaskScore = (TextView) itemView.findViewById(R.id.tvTaskScore);
            tvTaskProgress = (TextView) itemView.findViewById(R.id.tvTaskProgress);
            tvTaskStatus = (TextView) itemView.findViewById(R.id.tvTaskStatus);
        }
    }

    public interface OnItemOptListener {
        /**
         * From this adapter optType is always OPT_TYPE_GO, and position is the row index at bind
         * time.
         */
        void onOpt(IntegralTaskEntity entity, int optType, int position);
    }
}
