/*
 * Use case for the child's attendance of a month: buildUseCaseObservable passes the stored month
 * to AttendanceRepo.getStudentMonthAttendance and returns that observable.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;

import rx.Observable;

/** The child's attendance of a month (yyyy-MM). */
public class GetStudentMonthAttendanceUseCase extends BaseUseCase {
    private final AttendanceRepo repo;
    /**
     * Not validated here; AttendanceRepoImpl sends it as the month query and groups the reply by
     * day.
     */
    private final String yearMonth;

    public GetStudentMonthAttendanceUseCase(AttendanceRepo repo, String yearMonth) {
        this.repo = repo;
        this.yearMonth = yearMonth;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.getStudentMonthAttendance(yearMonth);
    }
}
