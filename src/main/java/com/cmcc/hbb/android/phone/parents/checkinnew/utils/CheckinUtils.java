/*
 * Turns the date strings in holiday and attendance records into CalendarDay values for the
 * calendar, parsing each one with DateUtils.DATE_FORMAT7.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.utils;

import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckinUtils {

    public static List<CalendarDay> getHolidays(List<MonthHolidayRespEn.VacationsEntity> datas) {
        List<CalendarDay> calendarDays = new ArrayList();
        for (MonthHolidayRespEn.VacationsEntity vacation : datas) {
            // Only status "1" or "2" yields a day; for example, statuses "1", "0", "2" produce two
            // days. A null status makes equals throw.
            if (vacation.getStatus().equals("1") || vacation.getStatus().equals("2")) {
                //已经请假
                Date date = DateUtils.formartToDate(vacation.getDay(), DateUtils.DATE_FORMAT7);
                CalendarDay calendarDay = CalendarDay.from(date);
                calendarDays.add(calendarDay);
            }
        }
        return calendarDays;
    }

    public static CalendarDay getCalendarDay(AttendanceEntity entity) {
        CalendarDay calendarDay = CalendarDay.from(DateUtils.formartToDate(entity.getAttendance_day(), DateUtils.DATE_FORMAT7));
        return calendarDay;
    }

    public static List<CalendarDay> getCalendarDays(AttendanceEntity entity) {
        // Wraps the single attendance day in a new list, the form the decorators' setDate and
        // setDays take.
        List<CalendarDay> days = new ArrayList<CalendarDay>();
        days.add(getCalendarDay(entity));
        return days;
    }
}
