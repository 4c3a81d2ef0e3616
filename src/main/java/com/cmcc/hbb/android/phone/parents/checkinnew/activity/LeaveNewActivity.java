/*
 * Lets a parent request leave on a calendar that spans the current month and the two after it.
 * bindData asks MonthAttendancePresenter for attendance and weekday data for each of the three
 * months. Each reply through MonthDataCallBack adds days to the shared mDatas list, which the
 * disable decorator uses to tell the selection listeners which days to reject. A valid day or
 * range is highlighted and shown in tvLeaveStatus. Once a leave type is also chosen, tvSend sends
 * the usable dates through LeavePresenter, and the screen closes on success.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.LeavePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.MultiDisableDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.PointSelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.SelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.utils.CheckinUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.prolificinteractive.materialcalendarview.WeekTitleView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Registered with ARouter under this path, so it is opened by path through the router.
 */
@Route(path = "/attendance/absence")
public class LeaveNewActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.rgLeave)
    RadioGroup rgLeave;

    @BindView(R.id.rbSeak)
    RadioButton rbSeak;

    @BindView(R.id.rbThing)
    RadioButton rbThing;

    @BindView(R.id.weekTitleView)
    WeekTitleView weekTitleView;

    @BindView(R.id.tvLeaveStatus)
    TextView tvLeaveStatus;

    @BindView(R.id.tvSend)
    TextView tvSend;


    /**
     * Holds the dates accepted as leave days; mPointSelectDecorator instead receives taps on past
     * or disabled days, which never reach this decorator.
     */
    private SelectDecorator mSelectDecorator = new SelectDecorator(this);

    private PointSelectDecorator mPointSelectDecorator = new PointSelectDecorator(this);


    /**
     * Collects the disabled days from every month loaded so far, from both attendance and holiday
     * replies. It is only appended to and never cleared, and the same list is handed to
     * mDisableDecorator after each reply.
     */
    private ArrayList<CalendarDay> mDatas = new ArrayList<>();

    private MonthAttendancePresenter mPresenter;


    private BroadDecorator mBroadDecorator;

    private MultiDisableDecorator mDisableDecorator;

    private LoadingDialog mDialog;


    /**
     * Attendance replies set this flag and holiday replies set the next one. mIfAnyLoadFail
     * latches true on the first failure and stops either flag from being set again.
     */
    private boolean mIfLoadSuccess;
    private boolean mIfLoadHolidaySuccess;
    private boolean mIfAnyLoadFail;
    boolean mIfSel;    //标记radiogroup是都有选中
    /**
     * Taken from the tag of whichever radio button was clicked last; it stays null until a click,
     * which mIfSel also records.
     */
    String mLeaveType;

    @Override
    protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_leavenew;
    }

    @Override
    protected void initParams() {
        super.initParams();
        initCalendar();
    }

    private void initCalendar() {
        mDisableDecorator = new MultiDisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        // Runs to the last day of the month two months ahead; for example, March 10 becomes May 10
        // and then May 31, so all three loaded months can be browsed.
        Calendar maxTime = Calendar.getInstance();
        maxTime.add(Calendar.MONTH, 2);
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));

        // These are the shared decorator instances whose data the listeners and callbacks change;
        // invalidateDecorators is what makes the calendar redraw them.
        calendarView.addDecorators(
                new DefaultDecorator(this),
                mBroadDecorator,
                mDisableDecorator,
                mPointSelectDecorator,
                mSelectDecorator);
        calendarView.setTopbarVisible(false);

        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);

        //显示范围选择
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);
        //日历显示模式
        calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(calendarView.getCurrentDate())
                .setMaximumDate(maxTime.getTime())
                .commit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Starts with the current month and is later updated by the month-changed listener.
        titleBar.setTitle(getTitleText(Calendar.getInstance()));
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void bindData() {
        // Bound to the DESTROY event through RxLifecycle, so replies that arrive after the
        // activity is destroyed are not delivered to the callback.
        mPresenter = new MonthAttendancePresenter(new MonthDataCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        Calendar oneTime = Calendar.getInstance();
        oneTime.add(Calendar.MONTH, 1);

        Calendar twoTime = Calendar.getInstance();
        twoTime.add(Calendar.MONTH, 2);


        // Each of the three months gets two requests that answer independently, in no fixed order,
        // through MonthDataCallBack; selection is refused until the flags show successful replies.
        mPresenter.getMonthAttendanceInfo(calendarView.getCurrentDate().getCalendar());
        mPresenter.getMonthWeekdayInfo(calendarView.getCurrentDate().getCalendar());

        mPresenter.getMonthAttendanceInfo(oneTime);
        mPresenter.getMonthWeekdayInfo(oneTime);

        mPresenter.getMonthAttendanceInfo(twoTime);
        mPresenter.getMonthWeekdayInfo(twoTime);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The title bar's left item only closes the screen, without asking for
                // confirmation.
                if (position == R.id.left_layout) {
                    onLeaveSuccess();
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                titleBar.setTitle(getTitleText(date.getCalendar()));
            }
        });

        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                // A range is judged by its first day only; if that day is past or disabled, the
                // whole range goes to the point decorator and the selection and send state are
                // left as they were.
                if (dates.get(0).isBefore(CalendarDay.today())) {
                    mPointSelectDecorator.setDate(dates);
                } else if (mDisableDecorator.getDisableData().contains(dates.get(0))) {
                    mPointSelectDecorator.setDate(dates);
                } else {
                    // Selecting needs both load flags set. Any successful month sets a flag unless
                    // a month has failed, and any failure clears both for good.
                    if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
                        // Removes disabled days from the list in place before it reaches the
                        // decorator; for example, a Monday-to-Sunday range with Saturday and
                        // Sunday disabled highlights Monday to Friday only.
                        Iterator<CalendarDay> days = dates.iterator();
                        while (days.hasNext()){
                            CalendarDay day = days.next();
                            if(mDisableDecorator.getDisableData().contains(day)){
                                days.remove();
                            }
                        }

                        mSelectDecorator.setDate(dates);
                        // Send becomes possible only when at least one selected day is not
                        // disabled; getLeaveInfo filters again by itself, so it does not depend on
                        // the removal above.
                        setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
                        setRiliStatus();
                    } else {
                        SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
                    }
                }
                calendarView.invalidateDecorators();
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Single taps follow the same rules as ranges: past or disabled days are only
                // point-marked.
                if (date.isBefore(CalendarDay.today())) {
                    List<CalendarDay> calendarDays = new ArrayList<>();
                    calendarDays.add(date);
                    mPointSelectDecorator.setDate(calendarDays);
                } else if (mDisableDecorator.getDisableData().contains(date)) {
                    List<CalendarDay> calendarDays = new ArrayList<>();
                    calendarDays.add(date);
                    mPointSelectDecorator.setDate(calendarDays);
                } else {
                    if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
                        List<CalendarDay> selectDays = new ArrayList<>();
                        // On deselection the empty list clears the highlight, and the false
                        // selected value keeps send disabled.
                        if (selected) {
                            selectDays.add(date);
                        }
                        mSelectDecorator.setDate(selectDays);

                        setSendStatus(selected && getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
                        setRiliStatus();
                    } else {
                        SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
                    }
                }
                calendarView.invalidateDecorators();
            }

            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

            }
        });



        // Choosing a type does not change the selection; it only re-checks whether send can be
        // enabled with the dates already selected.
        rbSeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfSel = true;
                mLeaveType = (String) rbSeak.getTag();
                setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
            }
        });

        rbThing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfSel = true;
                mLeaveType = (String) rbThing.getTag();
                setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is no network only a toast is shown and no request is made, so the
                // dialog is never opened.
                if(!NetworkUtils.isNetworkAvailable(LeaveNewActivity.this)){
                    SingletonToastUtils.showLongToast(R.string.msg_net_exception);
                }else {
                    askForLeave();
                }
            }
        });
    }

    /**
     * Reads the calendar's own selection, not the filtered list. For example, if the 12th, 13th
     * and 15th are selected, the text shows the 12th to the 15th as min and max, hiding the gap.
     */
    private void setRiliStatus() {
        if (calendarView.getSelectedDates().size() <= 0) {
            tvLeaveStatus.setText(getString(R.string.msg_kaoqin_qingjia_tip));
        } else if (calendarView.getSelectedDates().size() == 1) {
            tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_dantian, getCalendarText(calendarView.getSelectedDates().get(0).getCalendar())));
        } else if (calendarView.getSelectedDates().size() > 1) {
            CalendarDay maxDay = Collections.max(calendarView.getSelectedDates());
            CalendarDay minDay = Collections.min(calendarView.getSelectedDates());
            tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_duotian, getCalendarText(minDay.getCalendar()), getCalendarText(maxDay.getCalendar())));
        }
    }

    /**
     * A new presenter is created for each send. The loading dialog stays open until LeaveCallBack
     * dismisses it, and the dates are filtered and formatted by getLeaveInfo before they are sent
     * with mLeaveType.
     */
    final void askForLeave(){
        LeavePresenter leavePresenter = new LeavePresenter(new LeaveCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        mDialog.show();
        leavePresenter.addLeaveInfo(getLeaveInfo(calendarView.getSelectedDates()),mLeaveType);
    }

    public String getTitleText(Calendar calendar){
        // Calendar.MONTH is zero-based, so January (0) is shown as 1.
        return getString(R.string.format_kaoqin_leave_title, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public String getCalendarText(Calendar calendar){
        return getString(R.string.format_kaoqin_leave_rili_status, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Keeps the input order, skips every day in the disabled list, and formats the rest with
     * DateUtils.DATE_FORMAT7; an empty or fully disabled selection gives an empty list.
     */
    final List<String> getLeaveInfo(List<CalendarDay> calendarDays) {
        List<String> leaveInfos = new ArrayList<>();
        for(CalendarDay calendarDay : calendarDays){
            if(!mDisableDecorator.getDisableData().contains(calendarDay)){
                leaveInfos.add(DateUtils.formatBaseDate(calendarDay.getDate(), DateUtils.DATE_FORMAT7));
            }
        }

        return leaveInfos;
    }

    final void setSendStatus(boolean ifCanSend) {
        // The button needs both load flags, a chosen leave type and the caller's own condition;
        // any one of them being false disables it.
        tvSend.setEnabled(mIfLoadSuccess && mIfLoadHolidaySuccess && mIfSel && ifCanSend);
    }

    //返回箭头事件处理
    @Override
    protected void goBack() {
        // Calls the base back handling first and then finishes the activity as well.
        super.goBack();
        onLeaveSuccess();
    }

    public void onLeaveSuccess(){
        finish();
    }


    /**
     * Reads only the first entity of each wrapper and redraws the decorators after each one is
     * added.
     */
    private void setMonthAttanceDatas(List<AttendanceEntityWrapper> datas) {
        for (AttendanceEntityWrapper wrapper : datas) {
            AttendanceEntity entity = wrapper.getAttendanceEntities().get(0);
            mDatas.addAll(CheckinUtils.getCalendarDays(entity));
            calendarView.invalidateDecorators();
        }
    }


    /**
     * On success the screen closes; on failure only the dialog is dismissed, so the selection
     * stays and the user can press send again.
     */
    public class LeaveCallBack implements ILeaveView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess() {
            mDialog.dismiss();
            SingletonToastUtils.showToast(R.string.send_leave_success);
            onLeaveSuccess();
        }

        @Override
        public void onFail(String msg) {
            mDialog.dismiss();
            SingletonToastUtils.showToast(R.string.send_leave_fail);
        }
    }

    /**
     * 加载日历回调
     */
    public class MonthDataCallBack implements IMonthAttendanceView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar mMonth, List<AttendanceEntityWrapper> mEntityList) {
            // The same growing mDatas list is passed again, so the decorator covers every month
            // loaded so far, not just this one.
            mIfLoadSuccess = !mIfAnyLoadFail;
            setMonthAttanceDatas(mEntityList);
            mDisableDecorator.setDisableData(mDatas);

            calendarView.invalidateDecorators();
        }

        @Override
        public void onGetHolidatSuccess(Calendar mMonth, List<MonthHolidayRespEn.VacationsEntity> vacations) {
            mIfLoadHolidaySuccess = !mIfAnyLoadFail;
            // Holiday days join the attendance days in the same list, so the listeners treat both
            // the same way when checking for disabled days.
            mDatas.addAll(CheckinUtils.getHolidays(vacations));
            mDisableDecorator.setDisableData(mDatas);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onFail(String msg) {
            // The attendance failure and the holiday failure below reset the state the same way.
            mIfAnyLoadFail = true;
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onGetHolidayFail() {
            mIfAnyLoadFail = true;
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }
    }
}
