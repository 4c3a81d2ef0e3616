/*
 * Three outcomes a loader reports to a bus-attendance screen: a model to show, a failure with no
 * detail, or no data.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface;

import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;

/** A day's school-bus trips. */
public interface BusAttendanceView {
    void onSuccess(BusAttendanceModel attendanceModel);

    void onFail();

    void onEmpty();
}
