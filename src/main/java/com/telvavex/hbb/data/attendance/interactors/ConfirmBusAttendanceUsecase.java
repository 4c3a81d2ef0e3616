/*
 * Use case that confirms the child home for one day: buildUseCaseObservable passes the stored date
 * to the bus-attendance repository's confirmGoHome.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;

import rx.Observable;

/** Confirms the child home on the day (yyyy-MM-dd). */
public class ConfirmBusAttendanceUsecase extends BaseUseCase {
    /**
     * Not parsed or checked here; whatever string is given reaches the repository as is.
     */
    private final String timeStamp;
    private final BusAttendanceRepo repo;

    public ConfirmBusAttendanceUsecase(String timeStamp, BusAttendanceRepo repo) {
        this.timeStamp = timeStamp;
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.confirmGoHome(timeStamp);
    }
}
