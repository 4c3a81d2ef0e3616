/*
 * Shows a list of SettingModel rows in a RecyclerView and routes user input back through one
 * OnItemClickListener. bindData copies the given rows into the adapter's own list and redraws
 * everything. onBindViewHolder fills title, optional subtitle and value, then, by the row's code,
 * wires either the switch (seeded from SharedUtils under KEY_NO_DISTURB) or a click on the whole
 * row. The adapter only reads the stored switch state; saving a change is left to whoever handles
 * onChecked.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.settings.model.SettingModel;
import com.telvavex.hbb.android.common.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings rows. The row of code CODE_NO_DISTURB holds a switch (its state kept in the shared
 * preference "setting_no_disturb") and reports onChecked; every other row reports its code on a
 * tap.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    /**
     * Row code that turns a row into the switch row; any other code, e.g. 1 or 3, gives a tappable
     * row.
     */
    public static final int CODE_NO_DISTURB = 2;
    static final String KEY_NO_DISTURB = "setting_no_disturb";

    public interface OnItemClickListener {
        void onItemClick(int code);

        void onChecked(boolean isChecked);
    }

    private final Context mContext;
    private final List<SettingModel> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SettingAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Shows the rows of the list (a copy of it). */
    public void bindData(List<SettingModel> list) {
        mDatas.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.msg_listitem_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SettingModel model = mDatas.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvSubtitle.setText(model.getSubtitle());
        // An empty or null subtitle hides the view, so rows without one take up no space for it.
        holder.tvSubtitle.setVisibility(TextUtils.isEmpty(model.getSubtitle()) ? View.GONE : View.VISIBLE);
        holder.tvValue.setText(model.getValue());
        boolean isSwitch = model.getCode() == CODE_NO_DISTURB;
        holder.swCheck.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked: a recycled holder still carries the old row's
        // listener, and setting the stored state would otherwise fire onChecked as if the user had
        // toggled it.
        holder.swCheck.setOnCheckedChangeListener(null);
        if (isSwitch) {
            holder.swCheck.setChecked(SharedUtils.getBoolean(mContext, KEY_NO_DISTURB, false));
            holder.swCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onChecked(isChecked);
                    }
                }
            });
            // Clears any row click left on a recycled holder, so a tap on the switch row's body
            // does not report CODE_NO_DISTURB through onItemClick.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // model is the row bound at this time; the listener is read at click time,
                        // so a listener set after binding still receives the tap.
                        mOnItemClickListener.onItemClick(model.getCode());
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvSubtitle;
        final TextView tvValue;
        final CompoundButton swCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.msg_tv_title);
            tvSubtitle = (TextView) itemView.findViewById(R.id.msg_tv_subtitle);
            tvValue = (TextView) itemView.findViewById(R.id.msg_tv_value);
            swCheck = (CompoundButton) itemView.findViewById(R.id.msg_sw_check);
        }
    }
}
