/*
 * List adapter for the user's class-moment messages. Callers append pages with addAll, empty the
 * list with clearData, or drop every message about one moment with deleteById. Each row shows the
 * operator's avatar and name, a fixed text for a like or the operator's comment otherwise, and a
 * time, and it opens the moment when tapped.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class-moment messages: who liked or commented on which of the user's moments, and when. A tap
 * opens that moment.
 */
public class ClassGroupAlertAdapter extends RecyclerView.Adapter<ClassGroupAlertAdapter.AlertViewHolder> {
    private final Context mContext;
    /**
     * Rows are drawn from this list in the order the messages were added.
     */
    private final List<PushMessageEntity> mDatas = new ArrayList<>();

    public ClassGroupAlertAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces; a null or empty batch is ignored and causes no redraw.
     */
    public void addAll(List<PushMessageEntity> datas) {
        if (datas != null && !datas.isEmpty()) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /** Removes every message about the item (a moment id). */
    public void deleteById(String itemId) {
        // The iterator's remove is used so entries can be dropped during the pass without a
        // ConcurrentModificationException.
        Iterator<PushMessageEntity> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getItem_id();
            // A null itemId matches nothing, yet the list is still redrawn below.
            if (itemId != null && itemId.equals(id)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_classgroup_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        final PushMessageEntity entity = mDatas.get(position);
        FrescoImageUtils.loadCircleImage(holder.sdvAvatar, entity.getOperator_name(),
                FileUrlUtils.getImageUrlWithDomain(entity.getOperator_avatar()));
        holder.tvName.setText(entity.getOperator_name());
        // Type 1 (a like) shows the fixed text. Every other type shows operator_content, so a
        // message without content leaves that text empty.
        if (entity.getOperate_type() == ClassGroupPresenter.PUSH_OPERATE_THUMBUP) {
            holder.tvContent.setText(R.string.misc_alert_thumbup);
        } else {
            holder.tvContent.setText(entity.getOperator_content());
        }
        holder.tvTime.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getOperated_at()));
        // A new listener is set on each bind, so a reused row opens the moment of its current
        // entity, which the listener holds as final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassGroupInfoActivity.showActivity(mContext, entity.getItem_id());
            }
        });
    }

    static class AlertViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        AlertViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdvAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
