/*
 * Shows teachers in a RecyclerView, one row per entry of a private list that only swapBodyDatas
 * replaces. Each bind fills the name and class texts and a circular avatar. It then installs click
 * handlers that pass the bound teacher, an operation code and the row position to the single
 * listener. With no listener set, taps do nothing.
 */
package com.cmcc.hbb.android.phone.parents.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers to call: avatar, name, class and a phone button (opt OPT_CALL; shown only when the
 * teacher has a number). A tap on the row reports OPT_CLICK.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.BodyViewHolder> {

    /**
     * Operation codes sent as optType: OPT_CLICK for a tap anywhere on the row, OPT_CALL for a tap
     * on the call icon.
     */
    public static final int OPT_CLICK = 1;
    public static final int OPT_CALL = 2;

    public interface OnItemOptListener {
        void onBodyOpt(TeacherEntity teachersEntity, int optType, int position);
    }

    private final Context mContext;
    /**
     * The adapter owns this list: addAll copies the entries, so later changes to the caller's list
     * do not reach it until the next swap.
     */
    private final List<TeacherEntity> mBodyDatas = new ArrayList<>();
    private OnItemOptListener mOnItemOptListener;

    public MessageAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }

    /** Replaces the teachers with a copy of the list (none for null). */
    public void swapBodyDatas(List<TeacherEntity> datas) {
        mBodyDatas.clear();
        if (datas != null) {
            mBodyDatas.addAll(datas);
        }
        // A full refresh rebinds every visible row, so the positions captured by the click
        // handlers follow the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBodyDatas.size();
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_teacher_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, final int position) {
        // position is also captured by the handlers below. It stays correct because the list only
        // changes through swapBodyDatas, which refreshes every row.
        final TeacherEntity teacher = mBodyDatas.get(position);
        holder.tvName.setText(teacher.getUser_display_name());
        holder.tvClass.setText(teacher.getClass_name());
        FrescoImageUtils.loadCircleImage(holder.sdvAvatar, teacher.getUser_display_name(), teacher.getUser_avatar());
        // TextUtils.isEmpty treats null and an empty string alike, so a teacher without a number
        // gets no visible call icon and cannot produce OPT_CALL.
        holder.ivCall.setVisibility(TextUtils.isEmpty(teacher.getPhone()) ? View.GONE : View.VISIBLE);
        // Holders are recycled, so listeners are set again on every bind. Each new listener
        // captures this bind's teacher and position and replaces the one left from the row the
        // holder showed before.
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onBodyOpt(teacher, OPT_CALL, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    mOnItemOptListener.onBodyOpt(teacher, OPT_CLICK, position);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per holder so binds skip findViewById. ivCall is kept as a
     * plain View because only its visibility and click listener are used.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView sdvAvatar;
        final TextView tvName;
        final TextView tvClass;
        final View ivCall;

        BodyViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = (SimpleDraweeView) itemView.findViewById(R.id.msg_sdv_teacher_avatar);
            tvName = (TextView) itemView.findViewById(R.id.msg_tv_teacher_name);
            tvClass = (TextView) itemView.findViewById(R.id.msg_tv_class_name);
            ivCall = itemView.findViewById(R.id.msg_iv_call);
        }
    }
}
