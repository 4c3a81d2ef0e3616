package com.cmcc.hbb.android.phone.parents.checkin.view;

import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

/** A month's attendance and the school's days off of it, for a calendar. */
public interface IMonthAttendanceView {
    void onLoading();

    void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas);

    void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> vacationsEntities);

    void onEmpty();

    void onFail(String message);

    void onGetHolidayFail();
}
