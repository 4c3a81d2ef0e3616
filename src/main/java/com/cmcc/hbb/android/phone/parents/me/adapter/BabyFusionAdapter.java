/*
 * Holds the timeline entries in one list that feeds both the rows and the sticky day headers.
 * Callers replace the list with swapData on refresh, append pages with addAll and drop a deleted
 * entry with removeAt. Each of these changes calls notifyDataSetChanged so rows and headers are
 * recomputed. A delete tap reports the entity and its bound position to the registered listener,
 * which decides what to do.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

/**
 * The baby's timeline: one row per moment (who posted it, its text, its time, a delete button
 * reporting OPT_DELETE), under a sticky header per day ("yyyy-MM-dd").
 */
public class BabyFusionAdapter extends LoadMoreRecylerViewAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public static final int OPT_DELETE = 1;

    public interface OnItemOptListener {
        void onOpt(TimeLineEntity timeLineEntity, int type, int position);
    }

    private final Context mContext;
    /**
     * Final and owned by the adapter; getDatas returns this same live list, so changes made
     * through it show only after a notify call.
     */
    private final List<TimeLineEntity> mDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public BabyFusionAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    public List<TimeLineEntity> getDatas() {
        return mDatas;
    }

    /**
     * A null list simply empties the adapter.
     */
    public void swapData(List<TimeLineEntity> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<TimeLineEntity> list) {
        // Null or empty pages change nothing and skip the redraw.
        if (list != null && !list.isEmpty()) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /** Removes the entry; a position outside the list is ignored. */
    public void removeAt(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        // A full redraw also recomputes header ids, so a day whose last entry is removed loses its
        // header.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_timeline, parent, false));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder body = (BodyViewHolder) holder;
        final TimeLineEntity entity = mDatas.get(position);
        body.tvName.setText(entity.getCreator_display_name());
        body.tvContent.setText(entity.getContent());
        body.tvTime.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));
        // The position is captured at bind time; it stays current because every list change here
        // triggers a full rebind.
        body.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the delete tap does nothing.
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onOpt(entity, OPT_DELETE, position);
                }
            }
        });
    }

    /** The day of the entry (yyyyMMdd as a number); -1 (no header) for the load-more footer. */
    @Override
    public long getHeaderId(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return -1;
        }
        // Uses the device's default time zone, so entries are grouped by local calendar day;
        // created_at is read as milliseconds.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(mDatas.get(position).getCreated_at());
        // Month is zero-based, hence the +1; a month index of 2 on day 5 gives year*10000 + 305.
        // Adjacent rows with equal ids share one header.
        return day.get(Calendar.YEAR) * 10000L + (day.get(Calendar.MONTH) + 1) * 100L + day.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_header_timeline, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HeaderViewHolder) holder).tvDate.setText(
                DateUtils.formartToDate(new Date(mDatas.get(position).getCreated_at()), DateUtils.DATE_FORMAT7));
    }

    /**
     * Holds the row's views; tvDelete is kept as a plain View because only its click is used.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final View tvDelete;

        BodyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.msg_tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.msg_tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.msg_tv_time);
            tvDelete = itemView.findViewById(R.id.msg_tv_delete);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.msg_tv_date);
        }
    }
}
