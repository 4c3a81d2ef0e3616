/*
 * List adapter for a child's gate check-ins. swapData replaces the adapter's own copy of the
 * records and redraws. Each row shows arrival or departure, the date and time from two formats of
 * the same timestamp, the device name, and a photo only when the record has one.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;

import java.util.ArrayList;
import java.util.List;

/** The child's check-ins at the school gate: in or out, when, where, and the first photo. */
public class CheckinRecordAdapter extends RecyclerView.Adapter<CheckinRecordAdapter.RecordHolder> {
    private final Context mContext;
    /**
     * The adapter's own list, so later changes to the caller's list do not reach the rows until
     * the next swapData.
     */
    private final List<CheckinRecordEntity> mDatas = new ArrayList<>();

    public CheckinRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null clears the list; every call redraws all rows.
     */
    public void swapData(List<CheckinRecordEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_checkin_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        CheckinRecordEntity record = mDatas.get(position);
        // Only type "2" reads as leaving. Any other value, null included, reads as arriving, and
        // putting the constant first keeps a null type from throwing.
        holder.tvType.setText("2".equals(record.getCheckin_type()) ? R.string.misc_checkin_leave : R.string.misc_checkin_arrive);
        holder.tvTime.setText(DateUtils.getTime(record.getCheckin_time(), DateUtils.DATE_FORMAT2) + " "
                + DateUtils.getTime(record.getCheckin_time(), DateUtils.DATE_FORMAT8));
        holder.tvPlace.setText(record.getDevice_name());
        List<String> images = record.getImages();
        // Visibility is set on both branches because holders are reused: a row without images that
        // follows a row with a photo would otherwise keep showing the old picture.
        if (images == null || images.isEmpty()) {
            holder.sdvPhoto.setVisibility(View.GONE);
        } else {
            holder.sdvPhoto.setVisibility(View.VISIBLE);
            holder.sdvPhoto.setImageURI(Uri.parse(images.get(0)));
        }
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvPlace;
        SimpleDraweeView sdvPhoto;

        RecordHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tvCheckinType);
            tvTime = (TextView) itemView.findViewById(R.id.tvCheckinTime);
            tvPlace = (TextView) itemView.findViewById(R.id.tvCheckinPlace);
            sdvPhoto = (SimpleDraweeView) itemView.findViewById(R.id.sdvCheckinPhoto);
        }
    }
}
