/*
 * Notification list adapter that gives the base adapter its row layout and holder through
 * onLayoutInflater and onCreateHolder. Each holder drives a confirm-receipt button from the
 * entity's already_read value. Clicks reach the adapter's item listener; after a confirmed
 * receipt, confirmReceiptSuccess marks the entity read and rebinds its row.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public class ClassGroupNotificationAdapter extends BaseClassGroupAdapter {

    public static final int OPT_TYPE_CONFIRM_RECEIPT = 1;//确认回执


    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_class_group_notification;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new NotificationViewHolder(view);
    }

    public ClassGroupNotificationAdapter(Context context, int classGroupType) {
        super(context, classGroupType);
    }

    class NotificationViewHolder extends BaseViewHolder {
        @BindView(R.id.tvConfirmReceipt)
        TextView tvConfirmReceipt;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, final ClassGroupEntity entity) {
            super.bindData(position, entity);
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            // Both 1 and -1 count as handled: the button shows is_done and is disabled, so it
            // takes no clicks; any other value enables it.
            if (entity.getAlready_read() == 1 || entity.getAlready_read() == -1) {
                tvConfirmReceipt.setText(R.string.is_done);
                tvConfirmReceipt.setEnabled(false);
            } else {
                tvConfirmReceipt.setText(R.string.list_title_home_notification_confirm);
                tvConfirmReceipt.setEnabled(true);
            }

        }

        @Override
        public void bindEvent(final int position, final ClassGroupEntity entity) {
            super.bindEvent(position, entity);
            tvConfirmReceipt.setOnClickListener(new ClassGroupNotificationAdapter$NotificationViewHolder$1(
                    ClassGroupNotificationAdapter.this, entity, position));

        }
    }

    /**
     * Example: already_read 0 becomes 1 and notifyItemChanged rebinds the row into the disabled
     * is_done state; position must be the entity's current adapter position.
     */
    public void confirmReceiptSuccess(ClassGroupEntity notificationEntity, int position) {
        notificationEntity.setAlready_read(1);
        notifyItemChanged(position);
    }
}
