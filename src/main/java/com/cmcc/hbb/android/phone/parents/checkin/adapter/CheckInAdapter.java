/*
 * Feeds a RecyclerView with a timeline of attendance days, newest first, one row per wrapper, and
 * shows only the first entity in each wrapper. addAll, swapData and addData each change the
 * backing list, re-sort it and call notifyDataSetChanged. onBindViewHolder draws the connecting
 * lines, the date, and a status text, icon and colour from the attendance type. For a present day
 * that has images, it attaches an ImagePreviewClickListener, which reads this adapter's context
 * and changeDate.
 */
package com.cmcc.hbb.android.phone.parents.checkin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.ViewHolder> {

    /**
     * Used to inflate rows and resolve colours, and by ImagePreviewClickListener to start the
     * preview; that listener casts it to Activity, so it must be one.
     */
    Context context;
    private List<AttendanceEntityWrapper> list = new ArrayList<>();
    public CheckInAdapter(Context context){
        this.context = context;
    }


    /**
     * Appends to the current rows rather than replacing them; unlike swapData, a null argument is
     * not checked.
     */
    public void addAll(List<AttendanceEntityWrapper> list){
        this.list.addAll(list);
        sort();
        notifyDataSetChanged();
    }


    /**
     * A null or empty argument leaves the adapter empty but still notifies, so the list on screen
     * is cleared.
     */
    public void swapData(List<AttendanceEntityWrapper> datas) {
        list.clear();

        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            sort();
        }
        notifyDataSetChanged();
    }

    /**
     * Wraps a single entity in a new wrapper dated by its attendance day; a null entity is ignored
     * without notifying.
     */
    public void addData(AttendanceEntity data) {
        if (data == null) {
            return;
        }
        AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
        wrapper.setDate(data.getAttendance_day());
        List<AttendanceEntity> list=new ArrayList<AttendanceEntity>();
        list.add(data);
        wrapper.setAttendanceEntities(list);
        this.list.add(wrapper);
        sort();
        notifyDataSetChanged();
    }

    /**
     * Orders wrappers by their first entity's day in descending millis, e.g. lhs 2000 and rhs 1000
     * give -1, so lhs comes first. Comparing with conditionals avoids the overflow a long
     * subtraction could cause. Every wrapper must hold at least one entity, or get(0) throws.
     */
    private void sort(){
        Collections.sort(list, new Comparator<AttendanceEntityWrapper>() {
            @Override
            public int compare(AttendanceEntityWrapper lhs, AttendanceEntityWrapper rhs) {
                long lhsTime = DateUtils.getTimeMillisByDate(lhs.getAttendanceEntities().get(0).getAttendance_day());
                long rhsTime = DateUtils.getTimeMillisByDate(rhs.getAttendanceEntities().get(0).getAttendance_day());
                return lhsTime > rhsTime ? -1 : (lhsTime < rhsTime ? 1 : 0);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_checkin_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The first row hides the line above it and the last row hides the line below, so lines
        // join only neighbouring rows; with one item both are hidden.
        holder.startLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.endLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        AttendanceEntityWrapper entity = list.get(position);
        final AttendanceEntity attendanceEntity = entity.getAttendanceEntities().get(0);

        String checkinDate = DateUtils.formatDatewithNoYear(changeDate(attendanceEntity.getAttendance_day()));
        holder.tv_attendance_day.setText(checkinDate);

        ImageView iv_attendance_type = holder.iv_attendance_type;
        // The icon and colour are reset before the type branches because holders are recycled and
        // may keep another row's state.
        iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_greenhot);
        TextView tv_attendance_type = holder.tv_attendance_type;
        tv_attendance_type.setTextColor(ContextCompat.getColor(context,R.color.drak_text_color));

        int attendanceType = attendanceEntity.getAttendance_type();
        attendanceEntity.getLeave_type();
        // 0: not checked in, 3: on leave, anything else: present
        if (attendanceType == 0){
            tv_attendance_type.setText("未签到");
            tv_attendance_type.setTextColor(ContextCompat.getColor(context,R.color.red_text_color));
            iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_redhot);
            holder.imageRight.setVisibility(View.GONE);
            holder.view.setClickable(false);
        } else if (attendanceType == 3){
            tv_attendance_type.setText("请假");
            tv_attendance_type.setTextColor(ContextCompat.getColor(context,R.color.drak_text_color));
            iv_attendance_type.setImageResource(R.mipmap.kaoqin_details_icon_orangehot);
            holder.imageRight.setVisibility(View.GONE);
            holder.view.setClickable(false);
        }else {
            tv_attendance_type.setText("出勤");
            // A separate copy, so the listener keeps its own list.
            ArrayList<String> urls = new ArrayList<>();
            final List<String> checkinUrls = attendanceEntity.getImages();
            // Without images the row shows no arrow and does not react to clicks.
            if (checkinUrls == null || checkinUrls.size() == 0) {
                holder.imageRight.setVisibility(View.GONE);
                holder.view.setOnClickListener(null);
                holder.view.setClickable(false);
            } else {
                urls.addAll(checkinUrls);
                holder.imageRight.setVisibility(View.VISIBLE);

                holder.view.setOnClickListener(new ImagePreviewClickListener(this, urls, attendanceEntity));
            }
        }
    }

    /**
     * Replaces every "-0" with "-", e.g. "2016-05-03" becomes "2016-5-3" and "2016-10-05" becomes
     * "2016-10-5"; a null date throws.
     */
    public String changeDate(String date){
        if (date.contains("-0")){
            date=date.replace("-0","-");
        }
        return date;
    }

    @Override
    public int getItemCount() {
        // The list is never reassigned, so the null branch is only defensive.
        return list == null ? 0 : list.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the generated binding; view
     * keeps the row root so bind can set its click state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.tv_attendance_day)
        TextView tv_attendance_day;
        @BindView(R.id.tv_attendance_type)
        TextView tv_attendance_type;
        @BindView(R.id.start_line)
        View startLine;
        @BindView(R.id.end_line)
        View endLine;
        @BindView(R.id.iv_attendance_type)
        ImageView iv_attendance_type;

        @BindView(R.id.image_right)
        ImageView imageRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view=itemView;
        }
    }
}
