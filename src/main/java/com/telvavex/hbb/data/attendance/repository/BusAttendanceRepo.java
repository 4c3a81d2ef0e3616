package com.telvavex.hbb.data.attendance.repository;

import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;

import java.util.Map;

import rx.Observable;

/** School-bus attendance: a day's trips, confirming the child home, the safe-car list. */
public interface BusAttendanceRepo {

    Observable getParentBusAttendance(String datetime);

    Observable confirmGoHome(String datetime);

    Observable getSafeCarInfo(Map<String, String> params);

    Observable updateSafeCarInfo(UpdateSafeCarParam param);
}
