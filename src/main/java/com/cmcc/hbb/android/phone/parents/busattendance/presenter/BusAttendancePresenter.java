/*
 * Loads one day's bus attendance record and clears the parent's bus attendance message, then
 * passes the results to the view interface. Each call builds a fresh use case and runs it with the
 * transformer given at construction. The activity binds that transformer to its lifecycle, so
 * results stop once it is destroyed. getBusAttendanceList maps its three subscriber outcomes
 * one-to-one onto the view. clearBusAttendanceMessage discards its outcome through a default
 * subscriber.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.telvavex.hbb.data.attendance.interactors.BusAttendanceUsecase;
import com.telvavex.hbb.data.attendance.interactors.ClearParentBusAttendanceMessageUseCase;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;

import rx.Observable;

/**
 * 描述：考勤Presenter
 */

public class BusAttendancePresenter {

    private BusAttendanceView busAttendanceView;
    private Observable.Transformer mTransformer;

    public BusAttendancePresenter(BusAttendanceView busAttendanceView, Observable.Transformer transformer) {
        this.busAttendanceView = busAttendanceView;
        mTransformer = transformer;
    }

    /**
     * date is a day string the caller has already formatted; the presenter passes it to the use
     * case unchanged.
     */
    public void getBusAttendanceList (String date) {

        BusAttendanceUsecase busAttendanceUsecase = new BusAttendanceUsecase(date, new BusAttendanceRepoimpl());
        busAttendanceUsecase.execute(new FeedSubscriber<BusAttendanceModel>() {
            @Override
            public void onFailed(Throwable e) {
                // Failure and empty outcomes reach the view through separate callbacks, though the
                // shown activity handles both the same way.
                busAttendanceView.onFail();
            }

            @Override
            public void onEmpty() {
                busAttendanceView.onEmpty();
            }

            @Override
            public void onSuccess(BusAttendanceModel attendanceModel) {
                busAttendanceView.onSuccess(attendanceModel);
            }
        }, mTransformer);
    }

    /**
     * 清除校车消息
     */
    public void clearBusAttendanceMessage() {
        // Unlike the list request, this use case also takes a job executor and a MainUI instance
        // besides its repository, and nothing observes its result.
        ClearParentBusAttendanceMessageUseCase clearParentBusAttendanceMessageUseCase = new ClearParentBusAttendanceMessageUseCase(JobExecutor.getInstance(), new MainUI(), new TeachingRepoImpl());
        clearParentBusAttendanceMessageUseCase.execute(new DefaultSubscriber(), mTransformer);
    }
}
