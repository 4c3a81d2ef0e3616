/*
 * Lists message-box entries in a load-more RecyclerView, one row per MessageBoxEntity. Row clicks
 * go to an optional listener with the entity, OPT_TYPE_CLICK and the position. swapData, addAll,
 * add, removeAt and deleteDataById each edit mDatas and then send the matching RecyclerView
 * notification. On bind, a holder reads its entry from mDatas and picks the sender display by the
 * anonymity flag, the current user or the creator fields.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxReplyEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxAdapter extends LoadMoreRecylerViewAdapter {

    public static final int OPT_TYPE_CLICK = 1;

    /**
     * List arguments are copied into this list. getDatas returns the list itself, so a caller that
     * edits it must also send a notification.
     */
    private List<MessageBoxEntity> mDatas = new ArrayList<>();
    private Context mContext;

    protected OnItemOptListener mOnItemOptListener;

    public MessageBoxAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_message_box, parent, false);
        return new BodyViewHolder(convertView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateHolder only creates BodyViewHolder instances.
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        bodyViewHolder.bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces all rows. A null or empty list leaves the adapter empty, and the full refresh is
     * sent in every case.
     */
    public void swapData(List<MessageBoxEntity> list) {
        mDatas.clear();
        if (null != list && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows. A null or empty list changes nothing and sends no notification.
     */
    public void addAll(List<MessageBoxEntity> list) {
        if (null != list && list.size() > 0) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserting shifts later rows down, so the range change makes them rebind and pick up new
     * positions for their click callbacks. For example, with 5 rows, adding at 2 moves old rows
     * 2–4 to 3–5.
     */
    public void add(int position, MessageBoxEntity object) {
        if (object != null) {
            mDatas.add(position, object);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, getCount());
        }
    }

    /**
     * Scans in order and removes only the first entry whose id equals mailId. If nothing matches,
     * the list is left as it is.
     */
    public void deleteDataById(String mailId) {
        int len = getCount();
        MessageBoxEntity entity;
        for (int i = 0; i < len; i++) {
            entity = mDatas.get(i);
            if (entity.get_id().equals(mailId)) {
                removeAt(i);
                break;
            }
        }
    }

    /**
     * Out-of-range positions are ignored: with 3 rows, position 3 fails the check because 3 > 2,
     * and the method returns.
     */
    public void removeAt(int position) {
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that moved up, so their click callbacks carry the right positions.
        notifyItemRangeChanged(position, getCount());
    }

    public List<MessageBoxEntity> getDatas() {
        return mDatas;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvReply)
        TextView tvReply;

        public BodyViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        private void bindData(int position) {
            MessageBoxEntity messageBoxEntity = mDatas.get(position);
            // The anonymous flag is checked first, so an anonymous message shows the anonymous
            // avatar and name even when the current user sent it.
            if (messageBoxEntity.getIs_anonymous() == 1) {
                // 匿名发件
                FrescoImageUtils.loadResImage(simpleDraweeView, R.mipmap.ic_anonymous);
                tvCreatorDisplayName.setText(R.string.anonymous);
            } else if (GlobalConstants.userId.equals(messageBoxEntity.getCreator_id())) {
                // 当前用户发件
                FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
                tvCreatorDisplayName.setText(GlobalConstants.user_name);
            } else {
                // 其他人发件
                FrescoImageUtils.loadCircleImage(simpleDraweeView, messageBoxEntity.getCreator_display_name(), messageBoxEntity.getCreator_avatar());
                tvCreatorDisplayName.setText(messageBoxEntity.getCreator_display_name());
            }
            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, messageBoxEntity.getCreated_at()));
            tvClassName.setText(messageBoxEntity.getClass_name());
            tvContent.setText(messageBoxEntity.getContent());

            List<MessageBoxReplyEntity> replyList = messageBoxEntity.getReply();
            // A null or empty reply list shows the not-replied text. Otherwise the reply count
            // fills the format string; for example, 3 replies puts 3 into it.
            if (replyList == null || replyList.size() == 0) {
                tvReply.setText(R.string.message_box_not_reply);
            } else {
                String format = mContext.getString(R.string.format_message_box_reply_count);
                tvReply.setText(String.format(format, replyList.size()));
            }

            bindEvent(position, messageBoxEntity);
        }

        private void bindEvent(final int position, final MessageBoxEntity messageBoxEntity) {
            // Replaces any listener set on an earlier bind. The captured position is the one at
            // bind time, and the range notifications after insert and remove keep it current.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(messageBoxEntity, OPT_TYPE_CLICK, position);
                    }
                }
            });
        }
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onOpt(MessageBoxEntity messageBoxEntity, int optType, int position);
    }
}
