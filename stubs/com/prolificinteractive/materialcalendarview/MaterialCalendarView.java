// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served. Only what the app calls: a month or week grid that turns page
// by a horizontal swipe (or the top bar's arrows), a minimum and maximum date, single or range
// selection, decorators applied through DayViewFacade, and the listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    /** A tap selects the day alone. */
    public static final int SELECTION_MODE_SINGLE = 1;
    /** A first tap selects a day, a second one the range between them; a third starts over. */
    public static final int SELECTION_MODE_RANGE = 3;
    /** Show the days decorators disabled (greyed by their spans); without it they are hidden. */
    public static final int SHOW_DECORATED_DISABLED = 4;

    private static final int SELECTION_COLOR = 0xFF3BA5F0;
    private static final int TILE_DP = 44;

    private final LinearLayout topbar;
    private final TextView title;
    private final WeekTitleView weekDays;
    private final LinearLayout[] rows = new LinearLayout[6];
    private final DayView[] dayViews = new DayView[42];

    private CalendarMode mode = CalendarMode.MONTHS;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private boolean cacheCalendarPosition;
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private CalendarDay currentPage;

    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates = SHOW_DECORATED_DISABLED;
    private boolean dynamicHeight;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<DayViewFacade> decoratorResults = new ArrayList<>();
    private final DayViewFacade accumulator = new DayViewFacade();

    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private OnRangeSelectedListener rangeListener;

    private final int touchSlop;
    private float downX;
    private float downY;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int tile = Math.round(TILE_DP * getResources().getDisplayMetrics().density);

        topbar = new LinearLayout(context);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnPage(-1);
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView next = arrow(context, "\u203A");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnPage(1);
            }
        });
        topbar.addView(previous, new LayoutParams(tile, tile));
        topbar.addView(title, new LayoutParams(0, tile, 1f));
        topbar.addView(next, new LayoutParams(tile, tile));
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDays = new WeekTitleView(context);
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A screen that puts a WeekTitleView above the calendar sets mcv_showWeekDays false.
        int showWeekDays = getResources().getIdentifier("mcv_showWeekDays", "attr", context.getPackageName());
        if (attrs != null && showWeekDays != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[] {showWeekDays});
            weekDays.setVisibility(values.getBoolean(0, true) ? VISIBLE : GONE);
            values.recycle();
        }

        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClicked((DayView) v);
            }
        };
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayView dayView = new DayView(context, SELECTION_COLOR);
                dayView.setOnClickListener(dayClick);
                row.addView(dayView, new LayoutParams(0, tile, 1f));
                dayViews[r * 7 + c] = dayView;
            }
            rows[r] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        currentPage = pageStart(CalendarDay.today());
        showPage();
    }

    private static TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setGravity(Gravity.CENTER);
        arrow.setText(text);
        return arrow;
    }

    // ---- settings ----

    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** When on, a month shows only the weeks it needs (four to six rows) instead of six. */
    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeight = enabled;
        showPage();
    }

    public void setDateTextAppearance(int resId) {
        for (DayView dayView : dayViews) {
            dayView.setDateTextAppearance(resId);
        }
        applyDecorations();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_SINGLE && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
        }
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        showPage();
    }

    /** @param arrayRes a string array of seven week-day names, Sunday's first */
    public void setWeekDayLabels(int arrayRes) {
        weekDays.setLabels(getResources().getTextArray(arrayRes));
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public State state() {
        return new State();
    }

    // ---- pages ----

    /** The first day of the page shown: the 1st of the month, or the week's first day. */
    public CalendarDay getCurrentDate() {
        return currentPage;
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar), true);
    }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day != null) {
            // The smooth-scroll flag is ignored in this stub, so the page always changes at once;
            // the library's widget animates the change to the new page when the flag is true.
            goToPage(pageStart(day));
        }
    }

    private void turnPage(int direction) {
        Calendar calendar = currentPage.getCalendar();
        if (mode == CalendarMode.WEEKS) {
            calendar.add(Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            calendar.add(Calendar.MONTH, direction);
        }
        CalendarDay page = CalendarDay.from(calendar);
        if (isPageInRange(page)) {
            goToPage(page);
        }
    }

    private void goToPage(CalendarDay page) {
        page = clampPage(page);
        if (page.equals(currentPage)) {
            return;
        }
        currentPage = page;
        showPage();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, page);
        }
    }

    private CalendarDay pageStart(CalendarDay day) {
        if (mode == CalendarMode.MONTHS) {
            return CalendarDay.from(day.getYear(), day.getMonth(), 1);
        }
        return weekStart(day);
    }

    private CalendarDay weekStart(CalendarDay day) {
        Calendar calendar = day.getCalendar();
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return CalendarDay.from(calendar);
    }

    private CalendarDay pageEnd(CalendarDay page) {
        Calendar calendar = page.getCalendar();
        if (mode == CalendarMode.MONTHS) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 6);
        }
        return CalendarDay.from(calendar);
    }

    private boolean isPageInRange(CalendarDay page) {
        return (minDate == null || !pageEnd(page).isBefore(minDate))
                && (maxDate == null || !page.isAfter(maxDate));
    }

    private CalendarDay clampPage(CalendarDay page) {
        if (minDate != null && pageEnd(page).isBefore(minDate)) {
            return pageStart(minDate);
        }
        if (maxDate != null && page.isAfter(maxDate)) {
            return pageStart(maxDate);
        }
        return page;
    }

    private boolean isInRange(CalendarDay day) {
        return (minDate == null || !day.isBefore(minDate)) && (maxDate == null || !day.isAfter(maxDate));
    }

    /** Lays the page's days into the grid, then decorates them. */
    private void showPage() {
        title.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(currentPage.getDate()));
        Calendar cursor = weekStart(currentPage).getCalendar();
        int rowCount = 1;
        if (mode == CalendarMode.MONTHS) {
            rowCount = 6;
            if (dynamicHeight) {
                Calendar first = currentPage.getCalendar();
                int lead = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
                int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
                rowCount = (lead + days + 6) / 7;
            }
        }
        for (int r = 0; r < rows.length; r++) {
            rows[r].setVisibility(r < rowCount ? VISIBLE : GONE);
            for (int c = 0; c < 7; c++) {
                dayViews[r * 7 + c].setDay(CalendarDay.from(cursor));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        applyDecorations();
    }

    // ---- decorators ----

    public void addDecorators(DayViewDecorator... newDecorators) {
        for (DayViewDecorator decorator : newDecorators) {
            if (decorator != null) {
                decorators.add(decorator);
            }
        }
        invalidateDecorators();
    }

    /** Asks every decorator again (its decorate once, its shouldDecorate for each day shown). */
    public void invalidateDecorators() {
        decoratorResults.clear();
        for (DayViewDecorator decorator : decorators) {
            DayViewFacade facade = new DayViewFacade();
            decorator.decorate(facade);
            decoratorResults.add(facade);
        }
        applyDecorations();
    }

    private void applyDecorations() {
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDay();
            accumulator.reset();
            for (int i = 0; i < decoratorResults.size(); i++) {
                if (decorators.get(i).shouldDecorate(day)) {
                    decoratorResults.get(i).applyTo(accumulator);
                }
            }
            dayView.applyFacade(accumulator);
            boolean otherMonth = mode == CalendarMode.MONTHS && day.getMonth() != currentPage.getMonth();
            boolean hiddenDisabled = dayView.isDecoratedDisabled()
                    && (showOtherDates & SHOW_DECORATED_DISABLED) == 0;
            // Days of another month and days outside the minimum and maximum date are always made
            // invisible here, whatever showOtherDates holds; the library shows them when its
            // SHOW_OTHER_MONTHS or SHOW_OUT_OF_RANGE bit is set, while this stub reads only the
            // SHOW_DECORATED_DISABLED bit.
            dayView.setVisibility(otherMonth || !isInRange(day) || hiddenDisabled ? INVISIBLE : VISIBLE);
        }
    }

    // ---- selection ----

    /** The selected days, a copy. */
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    /** Makes the date the only selected one, without telling the listener. */
    public void setSelectedDate(Date date) {
        selectedDates.clear();
        CalendarDay day = CalendarDay.from(date);
        if (day != null) {
            selectedDates.add(day);
        }
    }

    private void onDayClicked(DayView dayView) {
        CalendarDay day = dayView.getDay();
        boolean wasSelected = selectedDates.contains(day);
        if (dayView.isDecoratedDisabled()) {
            if (dateListener != null) {
                dateListener.onDisableDateSelected(this, day, wasSelected);
            }
            return;
        }
        if (selectionMode == SELECTION_MODE_RANGE) {
            boolean nowSelected = !wasSelected;
            setDateSelected(day, nowSelected);
            if (selectedDates.size() > 2) {
                selectedDates.clear();
                setDateSelected(day, nowSelected);
                dispatchDateSelected(day, nowSelected);
            } else if (selectedDates.size() == 2) {
                CalendarDay a = selectedDates.get(0);
                CalendarDay b = selectedDates.get(1);
                dispatchRangeSelected(a.isAfter(b) ? b : a, a.isAfter(b) ? a : b);
            } else {
                dispatchDateSelected(day, nowSelected);
            }
        } else {
            selectedDates.clear();
            selectedDates.add(day);
            dispatchDateSelected(day, true);
        }
    }

    private void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            selectedDates.remove(day);
        }
    }

    private void dispatchDateSelected(CalendarDay day, boolean selected) {
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, selected);
        }
    }

    private void dispatchRangeSelected(CalendarDay first, CalendarDay last) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar cursor = first.getCalendar();
        CalendarDay day = first;
        while (!day.isAfter(last)) {
            setDateSelected(day, true);
            days.add(day);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
            day = CalendarDay.from(cursor);
        }
        if (rangeListener != null) {
            rangeListener.onRangeSelected(this, days);
        }
    }

    // ---- swipe to turn the page ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                return dx > touchSlop && dx > Math.abs(event.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub turns the page once, when a swipe wider than three touch slops is released,
        // and the grid neither follows the finger nor slides; the library's pager drags the page
        // with the finger and animates it into place.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop * 3) {
                turnPage(dx < 0 ? 1 : -1);
            }
        }
        return true;
    }

    // ---- state ----

    /** The display mode and the date range; change them through {@link #edit()}. */
    public class State {
        final CalendarMode calendarMode = mode;
        final CalendarDay minimumDate = minDate;
        final CalendarDay maximumDate = maxDate;
        final boolean cachePosition = cacheCalendarPosition;

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode;
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;
        private boolean cachePosition;

        StateBuilder(State state) {
            calendarMode = state.calendarMode;
            minimumDate = state.minimumDate;
            maximumDate = state.maximumDate;
            cachePosition = state.cachePosition;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public StateBuilder setMinimumDate(Date date) {
            return setMinimumDate(CalendarDay.from(date));
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(Date date) {
            maximumDate = CalendarDay.from(date);
            return this;
        }

        /**
         * When on, switching between month and week keeps the place: the week of the selected
         * day if the month shows it, else the month's first week (and back to that week's
         * month). When off, a switch goes to the selected day, or today.
         */
        public StateBuilder isCacheCalendarPositionEnabled(boolean enabled) {
            cachePosition = enabled;
            return this;
        }

        public void commit() {
            CalendarMode oldMode = mode;
            CalendarDay oldPage = currentPage;
            CalendarDay oldEnd = pageEnd(oldPage);
            mode = calendarMode;
            minDate = minimumDate;
            maxDate = maximumDate;
            cacheCalendarPosition = cachePosition;
            CalendarDay focus = oldPage;
            if (oldMode != mode) {
                CalendarDay selected = selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
                if (!cachePosition) {
                    focus = selected != null ? selected : CalendarDay.today();
                } else if (selected != null && !selected.isBefore(oldPage) && !selected.isAfter(oldEnd)) {
                    focus = selected;
                }
            }
            CalendarDay page = clampPage(pageStart(focus));
            if (page.equals(currentPage)) {
                showPage();
            } else {
                // currentPage still holds the old page, so goToPage sees the change.
                goToPage(page);
            }
        }
    }
}
