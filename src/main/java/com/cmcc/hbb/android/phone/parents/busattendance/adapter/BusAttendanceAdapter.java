/*
 * Builds a two-section timeline of a child's bus trip for a RecyclerView: an enter-school section
 * followed by a leave-school section, each a fixed sequence of attendance-type stops. bindDatas
 * keys raw attendance records by their numeric type. createData then rebuilds both lists through
 * getDatas, which also recomputes lastPosition (the latest stop with a recorded time), and finally
 * refreshes the view. onBindViewHolder maps each adapter position onto enters first and leaves
 * after, and picks label, icon, colours and highlight from the entity's type and time string,
 * where an empty time means the stop is not reached yet. The go-home button on the final stop
 * reports taps through OnGoHomeClickListener.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.data.attendance.entity.BusAttendanceEntity;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item count is enters.size() + leaves.size(); once createData has run, each list holds at least
 * two rows, which the fixed indexes used while binding depend on.
 */
public class BusAttendanceAdapter extends RecyclerView.Adapter<BusAttendanceAdapter.ViewHolder> {

    /**
     * Enter-school rows: a type "0" start placeholder, then types 1 and 2 when recorded, then type
     * 3 (recorded or an empty placeholder), so 2 to 4 entries.
     */
    private List<BusAttendanceEntity> enters = new ArrayList<>();
    /**
     * Leave-school rows: type 4 (recorded or placeholder), types 1 and 2 when recorded, then type
     * 5 (recorded or placeholder), so 2 to 4 entries.
     */
    private List<BusAttendanceEntity> leaves = new ArrayList<>();
    private Context context;
    /**
     * Adapter position of the latest stop with a time; 0 means none, and position 0 (the start
     * placeholder) is never highlighted.
     */
    private int lastPosition = 0;
    /**
     * May be null; the go-home click checks it before calling.
     */
    OnGoHomeClickListener onGoHomeClickListener;

    public BusAttendanceAdapter(Context mContext) {
        this.context = mContext;
        // Builds the placeholder-only timeline so the list can render before any records arrive.
        this.bindEmptyData();
    }

    /**
     * Keys each record by its attendance type parsed as an integer, so a non-numeric type throws
     * NumberFormatException and a later record of the same type replaces an earlier one. Records
     * whose type is not in the sequences used by createData are never read.
     */
    public void bindDatas(List<BusAttendanceModel.BusAttendance> mEnters, List<BusAttendanceModel.BusAttendance> mLeaves){
        Map<Integer,BusAttendanceModel.BusAttendance> enterMaps = new HashMap<>();
        Map<Integer,BusAttendanceModel.BusAttendance> leaveMaps = new HashMap<>();
        for (int i = 0;i<mEnters.size(); i++){
            BusAttendanceModel.BusAttendance busAttendance = mEnters.get(i);
            enterMaps.put(Integer.parseInt(busAttendance.getAttendance_type()),busAttendance);
        }
        for (int i = 0;i<mLeaves.size(); i++){
            BusAttendanceModel.BusAttendance busAttendance = mLeaves.get(i);
            leaveMaps.put(Integer.parseInt(busAttendance.getAttendance_type()),busAttendance);
        }
        createData(enterMaps,leaveMaps);
    }

    /**
     * With empty maps, enters becomes [0, 3] and leaves [4, 5], all with empty times, and
     * lastPosition ends at 0.
     */
    public void bindEmptyData(){
        createData(new HashMap<Integer,BusAttendanceModel.BusAttendance>(),new HashMap<Integer,BusAttendanceModel.BusAttendance>());
    }

    /**
     * Appends to enters or leaves without clearing them, so it relies on createData having cleared
     * both first. Types are visited in the order of arrays. A missing type 1 or 2 is skipped,
     * while a missing 3 (enter) or 4 or 5 (leave) gets an empty-time placeholder, so the school
     * and home stops are always listed.
     */
    public void getDatas(Integer[] arrays,boolean isEnter,Map<Integer,BusAttendanceModel.BusAttendance> maps){

        if (isEnter) {
            // Every enter section starts with this type "0" row, whose colour and icon follow the
            // row after it.
            enters.add(new BusAttendanceEntity("", "", "", "0"));
        }

        for (int i = 0;i<arrays.length;i++) {
            BusAttendanceModel.BusAttendance attendance = maps.get(arrays[i]);
            if (attendance != null) {
                BusAttendanceEntity busAttendanceEntity = new BusAttendanceEntity(attendance.getStudent_id(),
                        attendance.getStudent_name(), attendance.getAttendance_time(), attendance.getAttendance_type());
                if(isEnter){
                    enters.add(busAttendanceEntity);
                }else{
                    leaves.add(busAttendanceEntity);
                }
            } else {
                if ((arrays[i] == 3) && isEnter) {
                    BusAttendanceEntity busAttendanceEntity = new BusAttendanceEntity("", "", "", arrays[i]+"");
                    enters.add(busAttendanceEntity);
                    continue;
                }
                if (((arrays[i] == 4) || (arrays[i] == 5)) && !isEnter) {
                    BusAttendanceEntity busAttendanceEntity = new BusAttendanceEntity("", "", "", arrays[i]+"");
                    leaves.add(busAttendanceEntity);
                    continue;
                }
            }
        }
        // Runs after each section is built; the call after the enter section sees an empty leaves
        // list, and the call after the leave section sets the final value.
        getLastPosition();
    }

    /**
     * Finds the last index with a time in each list and turns it into an adapter position, where
     * leave indexes are offset by enters.size(). A timed leave row wins over any enter row, even
     * when no enter row is timed. Example: enters [0, 1 timed, 3] and leaves [4 timed, 1 timed, 2
     * timed, 5] give leaveLast 2, moved to 3 because that row is type 2, so lastPosition is 3 + 3
     * = 6, the home row.
     */
    public void getLastPosition(){
        boolean isEnterLast = false,isLeaveLast=false;
        int enterLast = 0,leaveLast = 0;
        for (int i = 0;i<enters.size();i++){
            if(!enters.get(i).getAttendance_time().equals("")){
                enterLast = i;
                isEnterLast = true;
                continue;
            }
        }
        for(int i = 0; i<leaves.size(); i++){
            if(!leaves.get(i).getAttendance_time().equals("")){
                leaveLast = i;
                isLeaveLast = true;
                // When the latest timed leave row is type 2, the highlight moves to the last leave
                // row, the type 5 home stop.
                if(leaves.get(i).getAttendance_type().equals("2")){
                    leaveLast = leaves.size()-1;
                }
                continue;
            }
        }

        if(isEnterLast && !isLeaveLast){
            lastPosition = enterLast;
        }else if(!isEnterLast && !isLeaveLast){
            lastPosition = 0;
        }else{
            lastPosition = enters.size()+leaveLast;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_busattendace, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BusAttendanceEntity entity = null;
        //第一个上面加一个空白高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tripType.getLayoutParams();
        layoutParams.setMargins(0, position == 0 ? ScreenUtils.dip2px(context, 22) : 0, 0, 0);
        holder.tripType.setLayoutParams(layoutParams);
        if (position < enters.size()) {
            entity = enters.get(position);
            holder.tripType.setText(R.string.enter_school);
            holder.tripType.setBackgroundResource(R.drawable.green_radius);
            // The section label shows only on the first row of each section; it is set on every
            // bind because holders are reused across sections.
            holder.tripType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder, entity, true);
        } else {
            // Positions past the enter section index into leaves; with 3 enter rows, position 4 is
            // leaves[1].
            final int pos = position - enters.size();
            entity = leaves.get(pos);
            holder.tripType.setText(R.string.leave_school);
            holder.tripType.setBackgroundResource(R.drawable.blue_radius);
            holder.tripType.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            getImageStatus(holder, entity, false);
        }


        // Only the lastPosition row gets the coloured circle with 3dp padding; every other row is
        // reset to transparent with no padding, as holders are reused.
        if (0 != lastPosition && lastPosition == position) {
            if(lastPosition < enters.size()){
                holder.iconType.setBackgroundResource(R.drawable.green_circle);
            }else{
                holder.iconType.setBackgroundResource(R.drawable.blue_circle);
            }

            int padding = ScreenUtils.dip2px(context, 3f);
            holder.iconType.setPadding(padding, padding, padding, padding);
        } else {
            holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.iconType.setPadding(0, 0, 0, 0);
        }

        if (position == getItemCount() - 1) {
            // INVISIBLE hides the divider on the final row while keeping its space in the layout.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        int txtColor = 0;
        if (entity.getAttendance_type().equals("0")) {
            // After createData, enters always has an index 1 (type 1, 2 or 3), so the start row
            // stays grey until the first enter stop after it has a time.
            BusAttendanceEntity attendanceEntity = enters.get(1);
            if (attendanceEntity.getAttendance_time().equals("")) {
                txtColor = R.color.dark_gray_9999;
            } else {
                txtColor = R.color.black_text_color;
            }
        } else {
            if (entity.getAttendance_time().equals("")) {
                txtColor = R.color.dark_gray_9999;
            } else {
                txtColor = R.color.black_text_color;
            }
        }
        holder.title.setTextColor(context.getResources().getColor(txtColor));

        // leaves.size() - 2 is the row just before the home stop, valid because leaves holds at
        // least two rows. The button appears on the home row once the school arrival (the last
        // enter row) or that preceding row has a time.
        if (entity.getAttendance_type().equals("5")
                && (!enters.get(enters.size() - 1).getAttendance_time().equals("")
                || !leaves.get(leaves.size() - 2).getAttendance_time().equals(""))) {
            holder.enterGoHome.setVisibility(View.VISIBLE);

            // When the home row has no time and the row before it is not type 2, the button
            // becomes a red tappable prompt; otherwise it shows a green, non-clickable state and
            // clears the highlight circle behind the icon.
            if (entity.getAttendance_time().equals("") && (entity.getAttendance_time().equals("")
                    && !leaves.get(leaves.size() - 2).getAttendance_type().equals("2"))) {
                holder.title.setTextColor(context.getResources().getColor(R.color.dark_gray_9999));
                holder.enterGoHome.setText(context.getResources().getText(R.string.enter_go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.red_radius);
                holder.enterGoHome.setClickable(true);
                holder.enterGoHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onGoHomeClickListener != null){
                            onGoHomeClickListener.onClick();
                        }
                    }
                });
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.black_text_color));
                holder.enterGoHome.setText(context.getResources().getText(R.string.go_home));
                holder.enterGoHome.setBackgroundResource(R.drawable.green_radius);
                holder.enterGoHome.setClickable(false);
                holder.iconType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        } else {
            holder.enterGoHome.setVisibility(View.GONE);
        }

        // Title text and time are set after the go-home branch, which may already have replaced
        // the title colour chosen above.
        holder.title.setText(getText(entity));
        setTimeText(holder, entity);


    }

    @Override
    public int getItemCount() {
        return enters.size() + leaves.size();
    }

    public void createData(Map<Integer,BusAttendanceModel.BusAttendance> enterMaps,Map<Integer,BusAttendanceModel.BusAttendance> leaveMaps) {
        enters.clear();
        leaves.clear();
        Integer[] enterArrays = {1,2,3};
        getDatas(enterArrays,true,enterMaps);
        Integer[] leaveArrays = {4,1,2,5};
        getDatas(leaveArrays,false,leaveMaps);
        notifyDataSetChanged();
    }

    /**
     * Maps the type string to a title resource. Type 5 and any unknown type keep the default
     * trip_go_home, and types 3 and 4 pick a waiting text while their time is empty.
     */
    public int getText(BusAttendanceEntity data) {
        int ret = R.string.trip_go_home;
        if (data.getAttendance_type().equals("0")) {
            ret = R.string.trip_leave;
        } else if (data.getAttendance_type().equals("1")) {
            ret = R.string.trip_go_bus;
        } else if (data.getAttendance_type().equals("2")) {
            ret = R.string.trip_out_bus;
        } else if (data.getAttendance_type().equals("3")) {
            ret = data.getAttendance_time().equals("") ? R.string.trip_wait_go_school : R.string.trip_go_school;
        } else if (data.getAttendance_type().equals("4")) {
            ret = data.getAttendance_time().equals("") ? R.string.trip_wait_out_school : R.string.trip_out_school;
        } else if (data.getAttendance_type().equals("5")) {
        }
        return ret;
    }

    /**
     * Picks the label put before the time; any other type, including 0 and 5, falls back to
     * trip_time.
     */
    public int getTimeText(String time_type) {
        return time_type.equals("1") ? R.string.trip_go_bus_time : time_type.equals("2") ? R.string.trip_out_bus_time : time_type.equals("3") ? R.string.trip_go_school_time
                : time_type.equals("4") ? R.string.trip_out_school_time : R.string.trip_time;
    }

    /**
     * Hides time and status for rows without a time and for the home row. The text is written in
     * either case, as the label prefix followed by the raw time string.
     */
    public void setTimeText(final ViewHolder holder, BusAttendanceEntity data) {
        if (data.getAttendance_time().equals("") || data.getAttendance_type().equals("5")) {
            holder.time.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
        }
        holder.time.setText(context.getString(getTimeText(data.getAttendance_type())) + data.getAttendance_time());
    }

    /**
     * Grey icons mark stops without a time. Timed bus and school stops are green in the enter
     * section and blue in the leave section, and a timed home stop is blue. The start row follows
     * enters.get(1), like its text colour. A type outside 0 to 5 leaves imageId at 0.
     */
    public void getImageStatus(ViewHolder holder, BusAttendanceEntity entity, boolean isEnter) {
        int imageId = 0;
        if (entity.getAttendance_type().equals("0")) {
            BusAttendanceEntity attendanceEntity = enters.get(1);
            if (attendanceEntity.getAttendance_time().equals("")) {
                imageId = R.mipmap.ic_start_grey;
            } else {
                imageId = R.mipmap.ic_start_green;
            }
        } else if (entity.getAttendance_type().equals("1") || entity.getAttendance_type().equals("2")) {
            if (entity.getAttendance_time().equals("")) {
                imageId = R.mipmap.ic_bus_grey;
            } else {
                if (isEnter) {
                    imageId = R.mipmap.ic_bus_green;
                } else {
                    imageId = R.mipmap.ic_bus_blue;
                }

            }
        } else if (entity.getAttendance_type().equals("3") || entity.getAttendance_type().equals("4")) {
            if (entity.getAttendance_time().equals("")) {
                imageId = R.mipmap.ic_school_grey;
            } else {
                if (isEnter) {
                    imageId = R.mipmap.ic_school_green;
                } else {
                    imageId = R.mipmap.ic_school_blue;
                }
            }
        } else if (entity.getAttendance_type().equals("5")) {
            if (entity.getAttendance_time().equals("")) {
                imageId = R.mipmap.ic_home_grey;
            } else {
                imageId = R.mipmap.ic_home_blue;
            }
        }
        holder.iconType.setImageResource(imageId);
    }

    /**
     * Replaces any earlier listener; passing null makes go-home taps do nothing.
     */
    public void setOnGoHomeClickListener(OnGoHomeClickListener listener){
        this.onGoHomeClickListener = listener;
    }

    public interface OnGoHomeClickListener{
        void onClick();
    }


    /**
     * Looks up each child view once per holder, so binding a reused holder needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tripType;
        ImageView iconType;
        TextView title;
        TextView time;
        TextView status;
        LinearLayout contentLayout;
        TextView enterGoHome;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            tripType = (TextView) itemView.findViewById(R.id.trip_type);
            iconType = (ImageView) itemView.findViewById(R.id.icon_type);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            status = (TextView) itemView.findViewById(R.id.status);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            enterGoHome = (TextView) itemView.findViewById(R.id.enter_go_home);
            divider = itemView.findViewById(R.id.divider_two);
            this.itemView = itemView;
        }
    }
}
