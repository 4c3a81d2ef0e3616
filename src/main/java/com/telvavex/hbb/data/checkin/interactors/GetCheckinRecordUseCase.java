/*
 * Wires the check-in list to the attendance repository. The use case takes no parameters and
 * returns the repository's observable unchanged.
 */
package com.telvavex.hbb.data.checkin.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;

import rx.Observable;

/** The child's check-ins at the school gate, newest first. */
public class GetCheckinRecordUseCase extends BaseUseCase {
    /**
     * Each use case instance builds its own repository. The field is final, so it cannot be
     * swapped after construction.
     */
    private final AttendanceRepo mRepo = new AttendanceRepoImpl();

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getCheckinRecords();
    }
}
