/*
 * Shows VideoListEntity items in a RecyclerView, each with its label and a status text chosen from
 * its status number. bindData replaces the list with a copy. changeStatusById changes the status
 * on the held entities in place and redraws each changed cell. A tap passes the bound entity to
 * the listener.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The class's video monitors in a grid: each cell shows the monitor's label and its state (open
 * now, closed, outside its opening times); a tap hands the monitor on.
 */
public class VideoControlAdapter extends RecyclerView.Adapter<VideoControlAdapter.VideoViewHolder> {

    private final Context mContext;
    private final List<VideoListEntity> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public VideoControlAdapter(Context context) {
        mContext = context;
    }

    public void bindData(List<VideoListEntity> datas) {
        mDatas.clear();
        // A null list leaves the grid empty.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** Sets the state of the monitor id and redraws it. */
    public void changeStatusById(String id, int status) {
        // Every entity with the id is updated, not just the first; TextUtils.equals also matches a
        // null id to entities whose id is null. An id that is not present changes nothing.
        for (int i = 0; i < mDatas.size(); i++) {
            if (TextUtils.equals(id, mDatas.get(i).get_id())) {
                // The entity object itself is changed, so an entity already handed to a listener
                // shows the new status as well.
                mDatas.get(i).setStatus(status);
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rest_listitem_video_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final VideoListEntity entity = mDatas.get(position);
        holder.tvLabel.setText(entity.getLabel());
        int state;
        // Status 1 picks rest_video_open and 2 picks rest_video_closed; any other value, e.g. 0 or
        // 3, falls through to rest_video_not_in_time.
        switch (entity.getStatus()) {
            case 1:
                state = R.string.rest_video_open;
                break;
            case 2:
                state = R.string.rest_video_closed;
                break;
            default:
                state = R.string.rest_video_not_in_time;
                break;
        }
        holder.tvStatus.setText(state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after the grid is shown still
                // works.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VideoListEntity entity);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;
        final TextView tvStatus;

        VideoViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
