/*
 * A use case bound at construction to one day string and a bus-attendance repository, whose
 * observable for that day it returns on each build.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;

import rx.Observable;

/** The child's school-bus trips of a day (yyyy-MM-dd). */
public class BusAttendanceUsecase extends BaseUseCase {
    private final String date;
    private final BusAttendanceRepo repo;

    public BusAttendanceUsecase(String date, BusAttendanceRepo repo) {
        this.date = date;
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The date string goes on unchanged; no format check happens here.
        return repo.getParentBusAttendance(date);
    }
}
