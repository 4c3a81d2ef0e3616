/*
 * Submits a leave request for the signed-in child and reports the outcome to an ILeaveView.
 * addLeaveInfo first signals loading, fills the request from GlobalConstants plus the given dates
 * and leave type, then runs AddLeaveAttendanceUseCase with the transformer given at construction,
 * turning each subscriber outcome into onFail or onSuccess on the view.
 */
package com.cmcc.hbb.android.phone.parents.checkin.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.telvavex.hbb.data.attendance.interactors.AddLeaveAttendanceUseCase;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import rx.Observable;

public class LeavePresenter {

    private ILeaveView iLeaveView;
    /**
     * Handed to the use case's execute call together with the subscriber on every request.
     */
    private Observable.Transformer mTransformer;

    public LeavePresenter(ILeaveView iLeaveView, Observable.Transformer transformer) {
        this.iLeaveView = iLeaveView;
        this.mTransformer = transformer;
    }

    /**
     * leaveDates is sent exactly as given, so the caller decides the date format; LeavePopWin
     * passes a one-element list. A new repository and use case are built on each call, so no state
     * is shared between requests.
     */
    public void addLeaveInfo(List<String> leaveDates, String leaveType) {
        iLeaveView.onLoading();
        LeaveAttendanceRequestEntity requestEntity = new LeaveAttendanceRequestEntity();
        requestEntity.setUser_id(GlobalConstants.userId);
        requestEntity.setAttendances(leaveDates);
        requestEntity.setClass_id(GlobalConstants.classId);
        requestEntity.setSchool_id(GlobalConstants.schoolId);
        requestEntity.setUser_name(GlobalConstants.user_name);
        requestEntity.setLeave_type(leaveType);
        AttendanceRepo attendanceRepo = new AttendanceRepoImpl();
        AddLeaveAttendanceUseCase addLeaveAttendanceUseCase = new AddLeaveAttendanceUseCase(attendanceRepo, requestEntity);
        addLeaveAttendanceUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                // Only the exception's message reaches the view, and it can be null for an
                // exception created without one.
                iLeaveView.onFail(e.getMessage());
            }

            // An empty response means the request completed without error, so it is reported as success.
            @Override
            public void onEmpty() {
                iLeaveView.onSuccess();
            }

            @Override
            public void onSuccess(ResponseEntity o) {
                // The response body is not inspected; any non-empty response counts as success.
                iLeaveView.onSuccess();
            }
        }, mTransformer);

    }
}
