/*
 * Shows one day's home contact book card for a child, with a calendar that marks days holding
 * cards and a box for the parent's reply. The intent picks normal mode (calendar, view toggle and
 * go-to-today button, starting on today in week view) or detail mode (a single given date,
 * calendar hidden). initParams reads the intent, initViews and initData prepare the widgets,
 * bindData creates the presenter and requests data, and registerListener wires user input.
 * Requests answer through the monthChangeBack, dayChangeBack and ParentReplayBack callbacks, and
 * changeMode swaps the loading, error, no-card and card panels.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.PointDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.SelectDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.presenter.HomeContactPresenter;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeContactCardView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeDetailView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IReplayView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.HomeCardEditText;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeContactBookActivity extends BaseParentsActivity {
    /**
     * Intent extra keys written by showActivity and read back in initParams.
     */
    private static final String MODE = "mode";
    private static final String DATE = "date";
    /**
     * Display modes carried in the MODE extra; initParams falls back to NORMALMEDE when the extra
     * is missing.
     */
    public static final int DETAILMODE = 0;
    public static final int NORMALMEDE = 1;
    /**
     * Wraps the scroll view to show loading and error overlays; created in initViews and
     * package-visible so NoMsgClickListener can show its loading view.
     */
    EmptyLayout mEmptyLayout;
    @BindView(R.id.parent_simpleDraweeView)
    SimpleDraweeView mParentSimpleDraweeView;
    @BindView(R.id.tv_parent_name)
    TextView mTvParentName;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.totalRatingBarView)
    RatingBarView mTotalRatingBar;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_parentReply)
    HomeCardEditText mEtParentReply;
    @BindView(R.id.btn_replay)
    Button mBtnReplay;
    @BindView(R.id.tv_parentTime)
    TextView mTvParentTime;
    @BindView(R.id.rl_parentLayout)
    RelativeLayout mRlParentLayout;
    @BindView(R.id.teacher_simpleDraweeView)
    SimpleDraweeView mTeacherSimpleDrawView;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacherReply)
    TextView mTvTeacherReply;
    @BindView(R.id.tv_teacherTime)
    TextView mTvTeacherTime;
    @BindView(R.id.rl_teacherLayout)
    RelativeLayout mRlTeacherLayout;
    @BindView(R.id.ll_contentLayout)
    LinearLayout mLlContentLayout;
    /**
     * View states for changeMode; they share no values with the display modes above, and any other
     * value leaves the panels as they are.
     */
    private static final int ERROR = 5;
    private static final int LOADING = 4;
    private static final int NONECARD = 2;
    private static final int SHOWCARD = 3;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.iv_nomsgimg)
    ImageView mIvNoMsgImg;
    @BindView(R.id.tv_notcard)
    TextView mTvNotCard;
    @BindView(R.id.ll_notcardLayout)
    LinearLayout mLlNotCardLayout;
    @BindView(R.id.obsertionLayout)
    ObsertionLayout mObsertionLayout;
    @BindView(R.id.tv_statExplain)
    TextView mTvStatExplain;
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.titleBar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.cbDicator)
    CheckBox mCbDicator;
    private HomeContactPresenter presenter;
    private LoadingDialog mDialog;

    /**
     * Holds the selected calendar day; in normal mode it is the source of the day sent with day
     * loads and replies, so it is package-visible for the listeners.
     */
    final SelectDecorator mSelectDecorator = new SelectDecorator(this);
    private DisableDecorator mDisableDecorator;//执行initData时赋值
    private BroadDecorator mBroadDecorator;//执行initData时赋值
    /**
     * Marks days that have a card; invalidateMonth fills its data set from month responses.
     */
    private final PointDecorator mBludPointDecorator = new PointDecorator(this, Color.parseColor("#9dbf9a"));

    /**
     * Date string from the intent; used as the day in detail mode and by RetryClickListener.
     */
    String mDate;
    /**
     * Last day entity delivered to dayChangeBack, null when that day has no card; replayProc takes
     * the card id, student and teacher from it.
     */
    private HomeContactBookStudentEntity mStudentEntity;
    private TextView mTvTitle;
    int mMode;
    private TextView mRightView;

    /**
     * Callers pass DETAILMODE with a date string that selectOther and the presenter can parse, or
     * NORMALMEDE, in which case today is selected instead of the date.
     */
    public static void showActivity(Context context, int mode, String date) {
        Intent intent = new Intent(context, HomeContactBookActivity.class);
        intent.putExtra(DATE, date);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact_book;
    }

    @Override
    protected void initParams() {
        mDate = getIntent().getStringExtra(DATE);
        mMode = getIntent().getIntExtra(MODE, NORMALMEDE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TitleBarItem titleBarItemCenter = new TitleBarItem(R.id.center_text, getString(R.string.default_title_time));
        mTitleBar.addCenterText(R.id.center_layout, titleBarItemCenter);
        mTvTitle = (TextView) mTitleBar.findViewById(R.id.center_text);
        mTitleBar.addRightItem(R.string.action_to_now, R.color.sel_titlebar_right_text_color);
        mRightView = (TextView) mTitleBar.findViewById(R.id.right_text);
        // The total rating bar only displays the grade from the day's card, so input on it is
        // turned off.
        mTotalRatingBar.setEnable(false);
        mCalendarView.setTopbarVisible(false);//只显示日历，
        // 高度会根据日历的行数进行自适应
        mCalendarView.setDynamicHeightEnabled(true);
        mCalendarView.setWeekDayLabels(R.array.contactbook_array);
        mEmptyLayout = new EmptyLayout(this, mSvContent);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowErrorButton(true);
        mDialog = new LoadingDialog(this);
        initData();
    }

    private void initData() {
        mDisableDecorator = new DisableDecorator(HomeContactBookActivity.this);
        mBroadDecorator = new BroadDecorator(HomeContactBookActivity.this);
        // Selectable range runs from 36 months before today to the last day of the month one year
        // ahead, e.g. day 15 of a 30-day month gives day 30 of that month next year as the
        // maximum.
        Calendar mixTime = Calendar.getInstance();
        mixTime.add(Calendar.MONTH, -36);
        Calendar maxTime = Calendar.getInstance();
        maxTime.add(Calendar.YEAR, 1);
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));
        mCalendarView.state().edit()
                .setMinimumDate(mixTime.getTime())
                .setMaximumDate(maxTime.getTime())
                .isCacheCalendarPositionEnabled(true)
                .commit();
        // Decorators are registered once here; later code only changes their data and calls
        // invalidateDecorators to redraw.
        mCalendarView.addDecorators(mBludPointDecorator, new DefaultDecorator(HomeContactBookActivity.this), mDisableDecorator, mBroadDecorator, mSelectDecorator);
        // Normal mode starts on today in week view with the calendar controls visible; detail mode
        // selects the intent date and hides the calendar, toggle and go-to-today button.
        if (mMode == NORMALMEDE) {
            selectNow();
            mCalendarView.setVisibility(View.VISIBLE);
            mCbDicator.setVisibility(View.VISIBLE);
            mRightView.setVisibility(View.VISIBLE);
            weekMode();
        } else {
            selectOther(mDate);
            mCalendarView.setVisibility(View.GONE);
            mCbDicator.setVisibility(View.GONE);
            mRightView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void bindData() {
        // Requests made through this presenter are bound to the activity until DESTROY, so they
        // end with it; both refresh methods need this presenter to exist.
        presenter = new HomeContactPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Loads card markers for the month of the selected day, in both modes.
        refreshMonthData(mSelectDecorator.getSelectData().getCalendar());
        String day;
        // The day string is DATE_FORMAT7 of the selected day in normal mode or the raw intent date
        // in detail mode, matching replayProc and NoMsgClickListener.
        if (mMode == NORMALMEDE)
            day = DateUtils.formartToDate(mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
        else {
            day = mDate;
            // Detail mode has no calendar, so the empty layout's loading overlay covers the screen
            // until dayChangeBack shows content or an error.
            mEmptyLayout.showLoading();
        }
        changeMode(LOADING);
        refreshDayData(day);
    }

    final void refreshMonthData(Calendar calendar) {
        presenter.getHomeContactBook(calendar, new monthChangeBack());
    }

    final void refreshDayData(String day) {
        presenter.getStudentDetailMsg(day, new dayChangeBack());
    }


    /**
     * Month request callback: success adds the returned days to the point markers, failure shows
     * the error panel.
     */
    class monthChangeBack implements IHomeContactCardView {
        @Override
        public void onSuccess(List<HomeContactParentCardEntity> parentCardEntities) {
            invalidateMonth(parentCardEntities);
        }

        @Override
        public void onFail(Throwable e) {
            changeMode(ERROR);
        }
    }

    /**
     * Day request callback that fills the card, or shows the no-card or error state.
     */
    class dayChangeBack implements IHomeDetailView {
        @Override
        public void onSuccess(HomeContactBookStudentEntity studentEntity) {
            mStudentEntity = studentEntity;
            // Clears any detail-mode loading overlay in both branches before the panel is chosen.
            mEmptyLayout.showContent();
            if (studentEntity == null) {
                changeMode(NONECARD);
            } else {
                mSvContent.setFocusable(true);
                mTvEvaluate.setText(getString(R.string.format_contactbook_parent, GlobalConstants.user_name));
                try {
                    // A grade that is missing or not a whole number falls back to 0 stars, e.g.
                    // null, an empty string or a decimal.
                    mTotalRatingBar.setGrade(Integer.parseInt(studentEntity.getOverall_comment()));
                } catch (Exception e) {
                    mTotalRatingBar.setGrade(0);
                }
                // Re-enabled first because a previous day may have locked it; a day that already
                // has a parent comment shows it read-only and disables the reply button.
                mEtParentReply.setEnabled(true);
                if (!TextUtils.isEmpty(studentEntity.getParent_comment())) {
                    mEtParentReply.setText(studentEntity.getParent_comment());
                    mEtParentReply.setEnabled(false);
                } else
                    mEtParentReply.setText("");
                mBtnReplay.setEnabled(TextUtils.isEmpty(studentEntity.getParent_comment()) ? true : false);
                //加载观察内容部分
                mObsertionLayout.addView(studentEntity.getCard_content(), false, true);
                //加载展示是否评星内容
                mTvStatExplain.setVisibility(isHaveStart(studentEntity.getCard_content()) ? View.VISIBLE : View.GONE);
                //加载老师评论内容
                String teacher_comment = studentEntity.getTeacher_comment();
                mTvTeacherReply.setText(TextUtils.isEmpty(teacher_comment) ? getString(R.string.msg_no_assess) : teacher_comment);
                FrescoImageUtils.loadCircleImage(mTeacherSimpleDrawView, studentEntity.getTeacher_name(), studentEntity.getTeacher_avatar());
                mTvTeacherName.setText(studentEntity.getTeacher_name());
                try {
                    // Cleared before parsing so a missing or non-numeric timestamp leaves the
                    // field empty instead of showing the previous day's time.
                    mTvTeacherTime.setText("");
                    mTvTeacherTime.setText(DateUtils.getClassmomentCreateTime(HomeContactBookActivity.this, Long.parseLong(studentEntity.getTeacher_comment_at())));
                } catch (Exception e) {

                }
                mTvParentName.setText(studentEntity.getStudent_name());
                FrescoImageUtils.loadCircleImage(mParentSimpleDraweeView, studentEntity.getStudent_name(), studentEntity.getStudent_avatar());
                //加载家长内容
                try {
                    // Same clear-then-parse pattern as the teacher time.
                    mTvParentTime.setText("");
                    mTvParentTime.setText(DateUtils.getClassmomentCreateTime(HomeContactBookActivity.this, Long.parseLong(studentEntity.getParent_comment_at())));
                } catch (Exception e) {

                }
                changeMode(SHOWCARD);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // The error panel replaces the card; in detail mode the empty layout's error view,
            // with its retry button, is shown as well.
            changeMode(ERROR);
            if (mMode == DETAILMODE) {
                mEmptyLayout.showError();
            }

        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        gotoNow();
                        break;
                    default:
                        break;
                }
            }
        });
        mSvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger anywhere on the content hides the keyboard; returning false
                // leaves the event to the scroll view so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    hideSoftInput();
                return false;
            }
        });
        mEtParentReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 200 characters remain, e.g. 37 typed gives 163; the number is
                // concatenated into a string for the format argument.
                mTvCount.setText(getString(R.string.homecard_text_num, 200 - s.length() + ""));
            }
        });
        mEtParentReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The counter is only visible while the reply box has focus.
                mTvCount.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mCbDicator.setOnClickListener(new CheckModeClickListener(HomeContactBookActivity.this));
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // A new pick moves the highlight, shows the loading panel and requests that day,
                // formatted with DATE_FORMAT7.
                mSelectDecorator.setDate(date);
                widget.invalidateDecorators();
                changeMode(LOADING);
                String refreshDay = DateUtils.formartToDate(date.getCalendar().getTime(), DateUtils.DATE_FORMAT7);
                refreshDayData(refreshDay);
            }

            // Taps on disabled days are ignored.
            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging the calendar retitles it and loads that month's markers.
                mTvTitle.setText(getTitleText(date.getCalendar()));
                refreshMonthData(date.getCalendar());
            }
        });
        mBtnReplay.setOnClickListener(new ReplayClickListener(HomeContactBookActivity.this));
        mEmptyLayout.setErrorButtonClickListener(new RetryClickListener(HomeContactBookActivity.this));
        mIvNoMsgImg.setOnClickListener(new NoMsgClickListener(HomeContactBookActivity.this));
    }

    /**
     * Reply callback; both outcomes dismiss the dialog that replayProc showed before sending.
     */
    class ParentReplayBack implements IReplayView {

        @Override
        public void onSuccess(Boolean data) {
            mDialog.dismiss();
            // A sent reply locks the box and button, the same state dayChangeBack sets for a day
            // that already has a parent comment.
            mEtParentReply.setEnabled(false);
            mBtnReplay.setEnabled(false);
            mTvParentTime.setText(getString(R.string.homecard_now));
            mTvCount.setVisibility(View.INVISIBLE);
            SingletonToastUtils.showToast(R.string.msg_contactbook_reply_success);
        }

        @Override
        public void onFail(Throwable e) {
            mDialog.dismiss();
            boolean ifSHowException = DataExceptionUtils.showException(e);
            if (!ifSHowException)
                SingletonToastUtils.showToast(R.string.msg_contactbook_reply_fail);
        }
    }

    /**
     * Sends the reply text for the day on screen, using the card loaded into mStudentEntity; an
     * empty box only raises a prompt toast and sends nothing.
     */
    final void replayProc() {
        String replayContent = mEtParentReply.getText().toString();
        if (TextUtils.isEmpty(replayContent)) {
            SingletonToastUtils.showToast(R.string.msg_contactbook_reply);
        } else {
            String day;
            // Same day choice as bindData, so the reply targets the day currently selected or the
            // one given by the intent.
            if (mMode == NORMALMEDE) day = DateUtils.formartToDate(mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
            else day = mDate;
            // The dialog stays up until ParentReplayBack dismisses it on success or failure.
            mDialog.show();
            presenter.parentReplay(day, mStudentEntity.get_id(), replayContent, mStudentEntity.getStudent_name(), mStudentEntity.getStudent_avatar(), mStudentEntity.getTeacher_id(), new ParentReplayBack());
        }
    }

    /**
     * Selects today in the decorator, title and calendar and shows the loading panel, but makes no
     * request; callers load the day's data themselves.
     */
    private void selectNow() {
        CalendarDay calendarDay = CalendarDay.from(Calendar.getInstance());
        mSelectDecorator.setDate(calendarDay);
        Calendar calendar = Calendar.getInstance();
        mTvTitle.setText(getTitleText(calendar));
        mCalendarView.setSelectedDate(calendar.getTime());
        changeMode(LOADING);
        mCalendarView.invalidateDecorators();
    }

    /**
     * Parses the intent date into a Date for the calendar, while the title is built from the
     * original string.
     */
    private void selectOther(String date) {
        Date date1 = new Date(DateUtils.getTimeMillisByDate1(date));
        CalendarDay calendarDay = CalendarDay.from(date1);
        mSelectDecorator.setDate(calendarDay);
        mCalendarView.setSelectedDate(date1);
        mTvTitle.setText(DateUtils.formatDateOnlyWithYear(date));
        changeMode(LOADING);
        mCalendarView.invalidateDecorators();
    }

    @SuppressLint("StringFormatMatches")
    private String getTitleText(Calendar calendar) {
        String date = DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT5);
        return DateUtils.formatDateOnlyWithYear(date);
    }

    /**
     * Called from CheckModeClickListener when the checkbox is checked; weekMode is used when it is
     * unchecked and at start in normal mode.
     */
    final void mouthMode() {
        mCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
    }

    final void weekMode() {
        mCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
    }

    /**
     * Reselects today, pages the calendar to it with animation and loads today's card.
     */
    private void gotoNow() {
        selectNow();
        CalendarDay calendarDay = CalendarDay.from(Calendar.getInstance());
        mCalendarView.setCurrentDate(calendarDay, true);
        CalendarDay day = CalendarDay.from(Calendar.getInstance());
        refreshDayData(DateUtils.formartToDate(day.getDate(), DateUtils.DATE_FORMAT7));
    }

    //各种切换模式
    final void changeMode(int mode) {
        // The loading, error and no-card states share one panel and differ only in its text;
        // SHOWCARD swaps it for the card content, and an unknown value changes nothing.
        switch (mode) {
            case LOADING:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.loading));
                break;
            case ERROR:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.loadingerror));
                break;
            case NONECARD:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.notcardmsg));
                break;
            case SHOWCARD:
                mLlNotCardLayout.setVisibility(View.GONE);
                mLlContentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * True when any card item has comment_type 1, which decides whether the star explanation
     * shows; null or empty lists give false.
     */
    private boolean isHaveStart(List<CardContent> list) {
        if (list == null || list.size() <= 0) return false;
        for (CardContent content : list) {
            if (content.getComment_type() == 1) return true;
        }
        return false;
    }

    //设置日历有来信的地方
    private void invalidateMonth(List<HomeContactParentCardEntity> entityList) {
        // Each entry's current_date is split on '-' into year, month and day, and the month is
        // reduced by one because CalendarDay.from takes a zero-based month, e.g. parts 3 and 5
        // give month index 2, day 5.
        for (HomeContactParentCardEntity entity : entityList) {
            try {
                String[] split = entity.getCurrent_date().split("-");
                //得到一个要设置时间
                CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                // Removing before adding keeps one entry per day when a month is loaded again; an
                // entry that fails to parse is skipped.
                mBludPointDecorator.getDatas().remove(calendarDay);
                mBludPointDecorator.getDatas().add(calendarDay);
            } catch (Exception e) {
            }
        }
        // One redraw after the loop applies all new markers.
        mCalendarView.invalidateDecorators();
    }
}
