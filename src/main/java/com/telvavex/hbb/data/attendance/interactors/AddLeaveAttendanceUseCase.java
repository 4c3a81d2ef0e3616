/*
 * A use case that passes one leave request, fixed at construction, to the attendance repository;
 * buildUseCaseObservable returns the repository's observable for that request.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

/** Asks leave for the child on some days. */
public class AddLeaveAttendanceUseCase extends BaseUseCase {
    private final AttendanceRepo repo;
    private final LeaveAttendanceRequestEntity requestEntity;

    public AddLeaveAttendanceUseCase(AttendanceRepo repo, LeaveAttendanceRequestEntity requestEntity) {
        this.repo = repo;
        this.requestEntity = requestEntity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository is asked again on each build, always with the same stored request.
        return repo.addLeaveAttendance(requestEntity);
    }
}
