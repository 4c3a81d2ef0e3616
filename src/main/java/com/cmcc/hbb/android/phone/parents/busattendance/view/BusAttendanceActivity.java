/*
 * Shows a parent one day's school bus boarding records, with a collapsible month calendar for
 * picking other past days. The selected day lives in mSelectDecorator as a one-element list, and
 * every path that needs the current day reads element 0 of it. Those paths load the list through
 * BusAttendancePresenter, post the arrived-home confirmation through ConfirmAttendancePresenter
 * and refresh the title. MonthAttendancePresenter returns holiday data through MonthDataCallBack,
 * which marks days disabled on the calendar. initViews must create the presenters before
 * initCalendarView, because that call selects today and requests its data at once.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.busattendance.adapter.BusAttendanceAdapter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.BusAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.ConfirmAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BusAttendacceSelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.common.utils.DateFormatUtils;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 校车考勤
 */
@Route(path = "/baby/bus_attendance")
public class BusAttendanceActivity extends BaseParentsActivity implements BusAttendanceView, ConfirmAttendanceView {

    @BindView(R.id.recycler_view)    RecyclerView recyclerView;
    @BindView(R.id.calendarView)     MaterialCalendarView calendarView;
    @BindView(R.id.today_time)       TextView todayTime;
    @BindView(R.id.back_today)       TextView backToday;
    @BindView(R.id.titleBar)         ColorTitleBar titleBar;
    @BindView(R.id.sliding_layout)   SlidingUpPanelLayout panelLayout;

    private BusAttendanceAdapter adapter;
    private BusAttendancePresenter presenter;
    private ConfirmAttendancePresenter confirmPresenter;
    private ImageView rightImage;
    private LoadingDialog loadDialog;
    private MonthAttendancePresenter mAttendancePresenter;

    /**
     * Kept as a field so MonthDataCallBack can hand it new disabled days when holiday data
     * arrives.
     */
    private DisableDecorator mDisableDecorator;
    private BroadDecorator mBroadDecorator;

    private boolean isFromNotification = false;  //判断是否是因为考勤消息而进该界面

    public static final String EXTRA_NOTIFICATION = "notification";

    /**
     * Created at field initialisation so it exists before togoToday or any listener reads the
     * selected day; each setDays call in this class passes a single-day list.
     */
    private BusAttendacceSelectDecorator mSelectDecorator = new BusAttendacceSelectDecorator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only warns; the screen still builds and issues its requests without a network.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

    /**
     * Callers pass true when opening from an attendance notification; initViews reads the flag
     * back and defaults to false when it is absent.
     */
    public static Intent newInstence(Context context, boolean isFromNotification) {

        Intent intent = new Intent(context, BusAttendanceActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_busattendance;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);

        loadDialog = new LoadingDialog(this);

        // The calendar icon is added as a title bar item and then looked up by its id, so its
        // visibility can be switched when the panel changes state.
        titleBar.addRightItem(new TitleBarItem(R.id.rightImage, ContextCompat.getDrawable(this, R.drawable.icon_titlebar_calendar)));
        rightImage = (ImageView) titleBar.findViewById(R.id.rightImage);

        // With touch dragging off, the panel moves only through the setPanelState calls made by
        // the calendar icon, date selection and the back-today button.
        panelLayout.setTouchEnabled(false);
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        adapter = new BusAttendanceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // All three presenters get transformers bound to DESTROY, so pending results are dropped
        // once the activity is destroyed and no callback reaches released views.
        confirmPresenter = new ConfirmAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        presenter = new BusAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        mAttendancePresenter = new MonthAttendancePresenter(new MonthDataCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        // Must come after the presenters are created, because initCalendarView ends in togoToday,
        // which calls getData and therefore presenter.getBusAttendanceList.
        initCalendarView();

        //因考勤消息进入考勤界面，需要清除考勤消息标识为已读
        if(isFromNotification) {
            MsgCenterPresenter msgCenterPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            msgCenterPresenter.setAllAttendanceReaded(null);
        }
    }

    private void initCalendarView() {

        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        // The selectable range runs from 36 months before now to the last day of the month five
        // years ahead. For example, on the 10th of a month the maximum becomes the final day of
        // that same month five years later.
        Calendar mixTime = Calendar.getInstance();
        mixTime.add(Calendar.MONTH, -36);
        Calendar maxTime = Calendar.getInstance();
        maxTime.add(Calendar.YEAR, 5);
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));

        calendarView.addDecorators(new DefaultDecorator(this), mDisableDecorator, mBroadDecorator, mSelectDecorator);
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        // Single selection pairs with mSelectDecorator, and the rest of the activity reads the
        // selected day from that decorator rather than from the widget.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).setMinimumDate(mixTime.getTime()).setMaximumDate(maxTime.getTime()).commit();

        togoToday();
    }

    /**
     * Resets the screen to today. The calendar pages to the current month, the select decorator
     * gets today as its only day, the decorators are redrawn and today's records are requested.
     */
    final void togoToday() {

        CalendarDay today = CalendarDay.today();
        List<CalendarDay> datas = new ArrayList<>();
        datas.add(today);
        calendarView.setCurrentDate(Calendar.getInstance());
        mSelectDecorator.setDays(datas);
        calendarView.invalidateDecorators();
        getData(Calendar.getInstance());
    }

    /**
     * 设置头部文字
     * @param date
     * @param isOpen
     */
    public void setCenterText(Calendar date, boolean isOpen) {

        // isOpen true gives the fixed bus title used while the list is open. false shows the given
        // month, so a date in month 3 gives the year followed by 年03月.
        if(isOpen) {
            titleBar.setTitle(R.string.title_safe_bus);
        }else {
            titleBar.setTitle(DateFormatUtils.formatDate("yyyy年MM月", date.getTimeInMillis()));
        }
    }

    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Back acts only while the panel is not collapsed; a press while it is collapsed
                // does nothing.
                if(id == R.id.left_layout) {
                    if(panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        if(isFromNotification) {
                            // When opened from a notification, the main screen is started before
                            // this activity finishes.
                            startActivity(new Intent(BusAttendanceActivity.this, MainActivity.class));
                        }
                        BusAttendanceActivity.this.finish();
                    }
                }else if(id == R.id.rightImage) {
                    if (panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        // This branch runs only when the panel is not collapsed, so the expression
                        // yields COLLAPSED and the calendar icon collapses the panel.
                        SlidingUpPanelLayout.PanelState state = panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED;
                        panelLayout.setPanelState(state);
                    }
                }
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                CalendarDay today = CalendarDay.today();
                // Future days are refused. Redrawing the decorators keeps the highlight on the day
                // mSelectDecorator still holds, and no data is requested.
                if(date.isAfter(today)) {
                    calendarView.invalidateDecorators();
                }
                else {
                    // For today or a past day, the tapped day becomes the single selected day, the
                    // title shows its month, its records load and the panel expands again.
                    List<CalendarDay> datas = new ArrayList<>();
                    datas.add(date);
                    mSelectDecorator.setDays(datas);
                    calendarView.invalidateDecorators();
                    setCenterText(date.getCalendar(), false);
                    getData(date.getCalendar());
                    panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }

            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging the calendar requests that month's holiday info so disabled days get
                // marked, and retitles the bar with the new month.
                mAttendancePresenter.getMonthWeekdayInfo(date.getCalendar());
                setCenterText(date.getCalendar(), false);
            }
        });

        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togoToday();
                panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });

        //确定此刻已到家
        adapter.setOnGoHomeClickListener(new BusAttendanceAdapter.OnGoHomeClickListener() {
            @Override
            public void onClick() {
                // Confirms for the selected day, which need not be today. The loading dialog shown
                // here is dismissed by onConfirmSuccess or onConfirmFail.
                confirmPresenter.postGoHomeDate(DateFormatUtils.formatDate(mSelectDecorator.getDays().get(0).getCalendar().getTimeInMillis()));
                loadDialog.show();
            }
        });

        panelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only the start of a drag is handled, keyed on the state being left. Leaving
                // COLLAPSED restores the day label, the calendar icon and the fixed title. Leaving
                // EXPANDED requests the selected month's holidays, shows the back-today button and
                // titles the bar with the month.
                if(newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    if (previousState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        todayTime.setVisibility(View.VISIBLE);
                        backToday.setVisibility(View.GONE);
                        titleBar.setLeftItem(true, false);
                        rightImage.setVisibility(View.VISIBLE);
                        setCenterText(mSelectDecorator.getDays().get(0).getCalendar(), true);
                    } else if (previousState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        mAttendancePresenter.getMonthWeekdayInfo(mSelectDecorator.getDays().get(0).getCalendar());
                        todayTime.setVisibility(View.GONE);
                        backToday.setVisibility(View.VISIBLE);
                        titleBar.setLeftItem(false, false);
                        rightImage.setVisibility(View.GONE);
                        setCenterText(mSelectDecorator.getDays().get(0).getCalendar(), false);
                    }
                }
            }
        });
    }

    public void getData(Calendar nowDate) {

        // The label uses the month-formatted text and the request uses the date-formatted string
        // of the same instant.
        todayTime.setText(DateFormatUtils.formatMonth(nowDate.getTimeInMillis()));
        String date = DateFormatUtils.formatDate(nowDate.getTime().getTime());
        presenter.getBusAttendanceList(date);
    }

    @Override
    public void onSuccess(BusAttendanceModel attendanceModel) {
        // The model carries separate enter and leave record lists, and both are bound together.
        adapter.bindDatas(attendanceModel.getEnter(), attendanceModel.getLeave());
    }

    @Override
    public void onFail() {
        // Failure and empty both reset the list to its empty state, so a failed load looks the
        // same as a day with no records.
        adapter.bindEmptyData();
    }

    @Override
    public void onEmpty() {
        adapter.bindEmptyData();
    }

    @Override
    public void onConfirmSuccess() {

        // Requests the selected day again after a successful confirmation; the dialog closes once
        // that request has been issued.
        getData(mSelectDecorator.getDays().get(0).getCalendar());
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_success);
    }

    @Override
    public void onConfirmFail() {
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_fail);
    }

    /**
     * Receives MonthAttendancePresenter results and uses only the holiday data; the attendance,
     * loading, empty and failure callbacks do nothing.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> datas) {

            // A null or empty list leaves the disabled days and the calendar as they were.
            if(datas !=null && datas.size() > 0){
                Collection<CalendarDay> datalist = new ArrayList<>();
                for(MonthHolidayRespEn.VacationsEntity entity : datas){
                    // Only entries with status "1" or "2" become disabled days; three entries with
                    // statuses "1", "0" and "2" give two disabled days.
                    if(entity.getStatus().equals("1") || entity.getStatus().equals("2")){
                        Date dateDay = DateUtils.formartToDate(entity.getDay());
                        CalendarDay calendarDay = CalendarDay.from(dateDay);
                        datalist.add(calendarDay);
                    }
                }
                // The collected days go to the disable decorator, and invalidateDecorators redraws
                // the calendar so they appear.
                mDisableDecorator.setDisableData(datalist);
                calendarView.invalidateDecorators();
            }
        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas) {

        }

        @Override
        public void onFail(String msg) {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onGetHolidayFail() {

        }
    }

}
