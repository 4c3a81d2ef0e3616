package com.cmcc.hbb.android.phone.parents.smartlab.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;

import java.util.List;

/**
 * Why a monitor cannot be watched: closed by the school, or (given the monitor) outside its
 * opening times, which it lists. A tap anywhere closes it.
 */
public class TimeListPopwin extends PopupWindow {

    /** The monitor is closed by the school. */
    public TimeListPopwin(Context context) {
        this(context, null);
    }

    /** The monitor is outside its opening times: they are listed. */
    public TimeListPopwin(Context context, VideoListEntity entity) {
        super(LayoutInflater.from(context).inflate(R.layout.rest_popwin_video_time_list, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        TextView tvTip = (TextView) content.findViewById(R.id.tvTip);
        TextView tvTimes = (TextView) content.findViewById(R.id.tvTimes);
        if (entity == null) {
            tvTip.setText(R.string.rest_video_closed_tip);
            tvTimes.setVisibility(View.GONE);
        } else {
            tvTip.setText(R.string.rest_video_not_in_time_tip);
            StringBuilder times = new StringBuilder();
            List<String> openTimes = entity.getOpen_times();
            if (openTimes != null) {
                for (String time : openTimes) {
                    if (times.length() > 0) {
                        times.append('\n');
                    }
                    times.append(time);
                }
            }
            tvTimes.setText(times);
        }
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showInCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
