/*
 * Shows a month of attendance on a calendar. Each visible month triggers two presenter requests,
 * one for attendance records and one for holidays, and their results arrive in MonthDataCallBack.
 * Records become coloured dots through three PointDecorators and counts in three text views, while
 * holidays go to the DisableDecorator. Month changes, date taps and the title bar's right item all
 * update the shared decorators and then call invalidateDecorators so the calendar redraws. A tip
 * banner follows a flag stored in shared preferences and updated by ShowTipEvent over EventBus,
 * which is registered in registerListener and unregistered in onDestroy.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkin.window.LeavePopWin;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.CheckinNewDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.PointDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.event.ShowTipEvent;
import com.cmcc.hbb.android.phone.parents.checkinnew.utils.CheckinUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.WeekTitleView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path rather than by class.
 */
@Route(path = "/attendance/checkin")
public class CheckinNewActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.moment_new_num) SquartTextView momentNewNum;

    @BindView(R.id.calendarView) MaterialCalendarView calendarView;
    @BindView(R.id.weekTitleView) WeekTitleView weekTitleView;

    @BindView(R.id.tvLeave) TextView tvLeave;
    @BindView(R.id.tvHasArrive) TextView tvHasArrive;
    @BindView(R.id.tvQueqin) TextView tvQueqin;
    @BindView(R.id.llQiandao) LinearLayout llQiandao;
    @BindView(R.id.llTip) LinearLayout llTip;
    @BindView(R.id.ivDelete) ImageView ivDelete;

    /**
     * This list is replaced wholesale on each holiday success and passed to mDisableDecorator.
     */
    private List<CalendarDay> mHolidays = new ArrayList<>();

    private DisableDecorator mDisableDecorator;
    private BroadDecorator mBroadDecorator;

    /**
     * Draws the selected day; goToToday and onDateSelected each hand it a one-element list before
     * invalidating decorators.
     */
    private CheckinNewDecorator mSelectDecorator = new CheckinNewDecorator(this);
    //请假占点decorator
    private PointDecorator mLeavePointDecorator = new PointDecorator(this, Color.parseColor("#fec734"));
    //缺勤占点decorator
    private PointDecorator mQueqinPointDecorator = new PointDecorator(this, Color.parseColor("#ee7070"));
    //入园/实际考勤占点decorator
    private PointDecorator mRuyuanPointDecorator = new PointDecorator(this, Color.parseColor("#9dbf9a"));

    @Override protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_checkin_new;
    }

    @Override protected void initParams() {
        super.initParams();
        initCalendar();
    }

    /**
     * Created in bindData; onResume and refreshMonthCheckin call it, so bindData must have run
     * before the first onResume.
     */
    private MonthAttendancePresenter mPresenter;
    @Override protected void onResume() {
        super.onResume();
        // Reloads the visible month on every resume, so records changed elsewhere show up on
        // return.
        refreshMonthCheckin(calendarView.getCurrentDate());
        // Defaults to false when nothing is stored, so the tip stays visible until showTip
        // persists true.
        mIfLoadRecordSuccess = SharedUtils.getBoolean(this, "kaoqin_record_if_sucess", false);
        llTip.setVisibility(mIfLoadRecordSuccess ? View.GONE : View.VISIBLE);
    }

    private void initCalendar() {
        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        // The lower navigation bound is 36 months before now.
        Calendar mixTime = Calendar.getInstance();
        mixTime.add(Calendar.MONTH, -36);
        Calendar maxTime = Calendar.getInstance();
        // The upper bound is the last day of the same month one year ahead: from the 10th of a
        // month it becomes the 30th or 31st of that month next year, depending on its length.
        maxTime.add(Calendar.YEAR, 1);
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));

        // All decorators share one redraw: every change below updates a decorator's data and then
        // calls invalidateDecorators.
        calendarView.addDecorators(
                mRuyuanPointDecorator,
                mLeavePointDecorator,
                mQueqinPointDecorator,
                new DefaultDecorator(this),
                mBroadDecorator,
                mDisableDecorator,
                mBroadDecorator,
                mSelectDecorator
        );

        // The widget's own month header is hidden; the title bar shows the month through
        // getTitleText instead.
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Limits navigation to the range computed above.
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(mixTime.getTime())
                .setMaximumDate(maxTime.getTime())
                .commit();
        // Starts on today, selected, in the current month.
        goToToday();
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // The title starts at the current month, matching the page goToToday opens.
        titleBar.setTitle(getTitleText(Calendar.getInstance()));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_to_now), R.color.sel_titlebar_right_text_color));
        // Kept so onMonthChanged can show the right item only away from the current month; it is
        // hidden at start because the calendar opens on today.
        mRightView = titleBar.findViewById(R.id.right_layout);
        mRightView.setVisibility(View.INVISIBLE);
    }

    @Override protected void bindData() {
        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity's lifetime, so
        // results stop arriving once it is destroyed.
        mPresenter = new MonthAttendancePresenter(new MonthDataCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void refreshMonthCheckin(CalendarDay date) {
        //设定为查询未返回
        mIfLoadHolidaySuccess = false;
        mIfLoadSuccess = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String year = dateFormat.format(date.getDate());
        // Four-digit year strings compare lexicographically in the same order as numbers, so
        // compareTo works as a numeric check against the enrolment year.
        if (year.compareTo(GlobalConstants.enrolment_year) >= 0) {
            //获取本月考勤纪录 定义在 GlobalConstants中的开园时间往后推,避免查询无效
            mPresenter.getMonthAttendanceInfo(date.getCalendar());
            //获取本月假期内容
            mPresenter.getMonthWeekdayInfo(date.getCalendar());
        } else {
            // Months before the enrolment year make no request and show zero for all three counts.
            tvHasArrive.setText("0");
            tvLeave.setText("0");
            tvQueqin.setText("0");
        }
    }

    @Override protected void registerListener() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar titleBar, int id) {
                // The left item closes the page; the right item jumps back to today.
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    goToToday();
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The right item appears only when the shown month differs from today's year and
                // month.
                mRightView.setVisibility(ifInThisMonth(date) ? View.GONE: View.VISIBLE);
                titleBar.setTitle(getTitleText(date.getCalendar()));
                // 刷新考勤相关信息
                refreshMonthCheckin(date);
                //刷新日历
                calendarView.invalidateDecorators();
            }
        });
        // 日期选取监听
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Selection mode is single, so the decorator receives just the tapped day and the
                // calendar then redraws.
                List<CalendarDay> days = new ArrayList<>();
                days.add(date);
                mSelectDecorator.setDate(days);
                calendarView.invalidateDecorators();
            }

            // Taps on disabled days are ignored.
            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        // Opens the record page; the listener holds a reference to this activity.
        llQiandao.setOnClickListener(new OpenRecordClickListener(this));

        // Hides the tip and clears only the in-memory flag, so the next onResume restores
        // visibility from the stored value.
        ivDelete.setOnClickListener(new ClearTipClickListener(this));
    }

    /**
     * Delivered on the main thread, so the view can be changed directly; the value is persisted so
     * onResume restores the same visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTip(ShowTipEvent event) {
        mIfLoadRecordSuccess = event.mIfLoadRecordSuccess;
        //写入缓存
        SharedUtils.setBoolean(this, "kaoqin_record_if_sucess", mIfLoadRecordSuccess);
        llTip.setVisibility(mIfLoadRecordSuccess ? View.GONE : View.VISIBLE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this instance, matching the register call in registerListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks today as selected and scrolls the calendar to the current month.
     */
    private void goToToday(){
        List<CalendarDay> datas = new ArrayList<>();
        datas.add(CalendarDay.today());
        mSelectDecorator.setDate(datas);
        calendarView.setCurrentDate(Calendar.getInstance());
        calendarView.invalidateDecorators();
    }

    /**
     * Opens a leave dialog centred over the calendar for the given day; on success it records a
     * local leave entry without reloading the month.
     */
    private void askForLeave(CalendarDay date) {
        LeavePopWin leavePopWin = new LeavePopWin(this, date.getDate(), bindUntilEvent(ActivityEvent.DESTROY));
        leavePopWin.showPopupWindow(this.calendarView, Gravity.CENTER);
        leavePopWin.setOnOptSuccessListener(new LeavePopWin.OnOptSuccessListener() {
            @Override
            public void onSuccess(String date, String leave_type_string) {
                // Builds one wrapper holding one type-3 (leave) entity, the shape
                // setMonthAttanceDatas reads through get(0), so the new day gets a leave dot.
                AttendanceEntity entity = new AttendanceEntity();
                entity.setAttendance_day(date);
                entity.setAttendance_type(3);
                entity.setLeave_type(leave_type_string);
                List<AttendanceEntity> attendanceEntities = new ArrayList<>();
                attendanceEntities.add(entity);
                AttendanceEntityWrapper attendanceEntityWrapper = new AttendanceEntityWrapper();
                attendanceEntityWrapper.setDate(date);
                attendanceEntityWrapper.setAttendanceEntities(attendanceEntities);
                List<AttendanceEntityWrapper> datas = new ArrayList<>();
                datas.add(attendanceEntityWrapper);
                setMonthAttanceDatas(datas);
                //统计增加一
                int num = Integer.parseInt(tvLeave.getText().toString());
                tvLeave.setText(""+(num+datas.size()));
            }

            @Override
            public void onDismiss() {

            }
        });

        //刷新选中
        mSelectDecorator.setDate(calendarView.getSelectedDates());
    }

    private View mRightView;
    /**
     * True only when both year and month match today; the day is ignored.
     */
    private boolean ifInThisMonth(CalendarDay calendarDay) {
        CalendarDay day = CalendarDay.today();
        return calendarDay.getYear() == day.getYear() && calendarDay.getMonth() == day.getMonth();
    }

    public String getTitleText(Calendar calendar) {
        // Calendar.MONTH counts from zero, so one is added: January is 0 and is shown as 1.
        return getString(R.string.attendances_time, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH)+ 1));
    }

    /**
     * 假期数据
     */
    private boolean mIfLoadHolidaySuccess;

    /**
     * 考勤数据
     */
    private boolean mIfLoadSuccess;
    /**
     * Package-visible so ClearTipClickListener can reset it; true hides the tip.
     */
    boolean mIfLoadRecordSuccess;

    /**
     * Routes each record's first entity to a dot decorator by type: 0 is absent, 1 and 2 both
     * count as arrival, and 3 is leave; other types draw nothing. Every wrapper needs at least one
     * entity, or get(0) throws.
     */
    private void setMonthAttanceDatas(List<AttendanceEntityWrapper> datas) {
        for (AttendanceEntityWrapper entry: datas) {
            AttendanceEntity entity = entry.getAttendanceEntities().get(0);
            if (entity.getAttendance_type() == 0) {
                //0表示缺勤
                mQueqinPointDecorator.setDates(CheckinUtils.getCalendarDays(entity));
            } else if (entity.getAttendance_type() == 1) {
                //1为入园
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(entity));
            } else if(entity.getAttendance_type() == 2){
                //2为实际上学天
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(entity));
            } else if (entity.getAttendance_type() == 3){
                //3为请假
                mLeavePointDecorator.setDates(CheckinUtils.getCalendarDays(entity));
            }
            // Redraws after each entry, so a month of N records triggers N redraws.
            calendarView.invalidateDecorators();
        }

    }

    /**
     * Counts one per wrapper by the first entity's type and overwrites all three totals: types 1,
     * 2, 0, 3, 3 give arrived 2, absent 1 and leave 2; unknown types are not counted.
     */
    private void updateTongji(List<AttendanceEntityWrapper> datas) {
        int hasArriveCountInMonth = 0;
        int leaveCountInMonth = 0;
        int queqingCountInMonth = 0;
        for (AttendanceEntityWrapper entry: datas) {
            AttendanceEntity  entity = entry.getAttendanceEntities().get(0);
            switch (entity.getAttendance_type()) {
                //1为入园, 2为实际上学天
                case 1:
                case 2:
                    hasArriveCountInMonth++;
                    break;
                //0表示缺勤
                case 0:
                    queqingCountInMonth++;
                    break;
                //3为请假
                case 3:
                    leaveCountInMonth++;
                    break;
                default:
                    break;
            }
        }
        tvHasArrive.setText(""+hasArriveCountInMonth);
        tvLeave.setText(""+leaveCountInMonth);
        tvQueqin.setText(""+queqingCountInMonth);
    }

    /**
     * Receives the presenter's callbacks; as an inner class it writes this activity's fields and
     * views directly.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas) {
            // Dots are set first, then counts, both from the same list.
            mIfLoadSuccess = true;
            setMonthAttanceDatas(datas);
            updateTongji(datas);
        }

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> vacationsEntities) {
            // The holidays go to mDisableDecorator, followed by a redraw.
            mIfLoadHolidaySuccess = true;
            mHolidays = CheckinUtils.getHolidays(vacationsEntities);
            //传递数据
            mDisableDecorator.setDisableData(mHolidays);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onFail(String message) {
            // Either failure clears both flags, whichever request failed.
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onGetHolidayFail() {
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }
    }
}
