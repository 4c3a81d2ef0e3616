/*
 * Loads one month of a student's attendance records and, separately, that month's holidays,
 * forwarding each result to an IMonthAttendanceView. Both methods format the given Calendar with
 * DateUtils.DATE_FORMAT5 into a month key, build a fresh repository and use case, and run it with
 * the transformer given at construction. The Calendar itself is handed back with successful
 * results, so the view can tell which month a reply belongs to. The two calls are independent, and
 * each triggers onLoading on its own.
 */
package com.cmcc.hbb.android.phone.parents.checkin.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.attendance.interactors.GetMonthHolidayUseCase;
import com.telvavex.hbb.data.attendance.interactors.GetStudentMonthAttendanceUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class MonthAttendancePresenter {

    private IMonthAttendanceView iMonthAttendanceView;
    private Observable.Transformer mTransformer;

    public MonthAttendancePresenter(IMonthAttendanceView iMonthAttendanceView, Observable.Transformer transformer) {
        this.iMonthAttendanceView = iMonthAttendanceView;
        this.mTransformer = transformer;
    }

    /**
     * An empty reply is a failure here, unlike in the leave submission, and reaches the view as
     * EmptyException's message through onFail.
     */
    public void getMonthAttendanceInfo(final Calendar calendar) {
        iMonthAttendanceView.onLoading();
        String yearMonth = DateUtils.DATE_FORMAT5.format(calendar.getTime());
        AttendanceRepo attendanceRepo = new AttendanceRepoImpl();
        GetStudentMonthAttendanceUseCase useCase = new GetStudentMonthAttendanceUseCase(attendanceRepo, yearMonth);

        useCase.execute(new FeedSubscriber<MonthAttendanceResponseEntity>() {


            // Left empty without calling super, so FeedSubscriber's own completion handling does
            // not run for this request.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable e) {
                iMonthAttendanceView.onFail(e.getMessage());
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iMonthAttendanceView.onFail(new EmptyException().getMessage());
            }

            @Override
            public void onSuccess(MonthAttendanceResponseEntity o) {
                Log.e("aaa", o.toString());
                // The wrapper list is passed through unchanged; nothing here filters or sorts it.
                List<AttendanceEntityWrapper> datas = o.getAttendanceEntityWrappers();
                iMonthAttendanceView.onSuccess(calendar,datas);
            }
        }, mTransformer);
    }

    /**
     * Holiday lookups report failure without any message, so errors and empty replies look the
     * same to the view.
     */
    public void getMonthWeekdayInfo(final Calendar cal) {
        iMonthAttendanceView.onLoading();
        String yearMonth = DateUtils.DATE_FORMAT5.format(cal.getTime());
        AttendanceRepo attendanceRepo = new AttendanceRepoImpl();
        GetMonthHolidayUseCase useCase = new GetMonthHolidayUseCase(attendanceRepo, yearMonth);
        useCase.execute(new FeedSubscriber<MonthHolidayRespEn>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable e) {
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onSuccess(MonthHolidayRespEn entity) {
                // Only the vacations list of the reply is used, paired with the Calendar of the
                // requested month.
                iMonthAttendanceView.onGetHolidatSuccess(cal, entity.getVacations());
            }
        }, mTransformer);
    }
}
