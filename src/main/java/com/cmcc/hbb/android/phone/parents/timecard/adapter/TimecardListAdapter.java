/*
 * Lists the child's attendance cards, one row layout per card. Each row shows a title built from
 * the student name given at construction and the card's title, then the card number, and a lost
 * label when its status is CARD_STATUS_LOST. The screen changes rows by card number through
 * updateById and deleteById, and handles the more button through the opt listener inherited from
 * CommonBaseAdapter.
 */
package com.cmcc.hbb.android.phone.parents.timecard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.data.greendaodb.TimecardModel;

/**
 * The child's attendance cards: whose card it is (the child's name and the card title), its
 * number and whether it is reported lost. The "more" button hands the card on with opt type
 * {@link #OPT_TYPE_MORE}.
 */
public class TimecardListAdapter extends CommonBaseAdapter<TimecardModel> {

    public static final int OPT_TYPE_MORE = 1;
    /** cardStatus of a card reported lost. */
    public static final int CARD_STATUS_LOST = 2;

    private String mStudentName;

    public TimecardListAdapter(Context context, String studentName) {
        super(context);
        mStudentName = studentName;
    }

    @Override
    protected int onLayoutInflater(int type) {
        return R.layout.rest_listitem_timecard;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int type, View view) {
        return new TimecardViewHolder(view);
    }

    /**
     * Sets the status of the card with this number and redraws it; unknown numbers change nothing.
     */
    public void updateById(String cardNo, int cardStatus) {
        // Every card with this number is updated, not just the first. Adapter positions count the
        // header rows: with one header, the card at data index 0 is redrawn at position 1.
        for (int i = 0; i < mDatas.size(); i++) {
            TimecardModel model = mDatas.get(i);
            if (TextUtils.equals(cardNo, model.getCardNo())) {
                model.setCardStatus(cardStatus);
                notifyItemChanged(i + getHeaderCount());
            }
        }
    }

    /**
     * Removes the card with this number.
     */
    public void deleteById(String cardNo) {
        // Walking backwards means a removal shifts only items already checked; all cards with this
        // number are removed.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(cardNo, mDatas.get(i).getCardNo())) {
                remove(i);
            }
        }
    }

    class TimecardViewHolder extends RecyclerView.ViewHolder implements CommonBaseAdapter.IViewHolder<TimecardModel> {
        TextView tvTitle;
        TextView tvCardNo;
        TextView tvStatus;
        ImageView ivMore;

        TimecardViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCardNo = (TextView) itemView.findViewById(R.id.tvCardNo);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            ivMore = (ImageView) itemView.findViewById(R.id.ivMore);
        }

        @Override
        public void bindData(int position, TimecardModel data) {
            // The title format takes the student name first and the card title second.
            tvTitle.setText(mContext.getString(R.string.format_timecard_list_title, mStudentName, data.getTitle()));
            tvCardNo.setText(data.getCardNo());
            // Only status 2 shows the lost label; any other status hides it, which matters because
            // rows are reused.
            tvStatus.setVisibility(data.getCardStatus() == CARD_STATUS_LOST ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bindImg(int position, TimecardModel data) {
        }

        @Override
        public void bindEvent(final int position, final TimecardModel data) {
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap on more does nothing.
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, data, OPT_TYPE_MORE, position);
                    }
                }
            });
        }
    }
}
