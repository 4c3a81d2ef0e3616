package com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface;

/** Confirming the child home. */
public interface ConfirmAttendanceView {
    void onConfirmSuccess();

    void onConfirmFail();
}
