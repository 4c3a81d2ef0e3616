/*
 * Posts the parent's arrived-home confirmation for a chosen day and reports a single success or
 * failure to the view. The subscriber folds its three outcomes into two. Only a response whose
 * return code is "0" counts as success; an error, an empty result or any other code all lead to
 * onConfirmFail.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.telvavex.hbb.data.attendance.interactors.ConfirmBusAttendanceUsecase;
import com.telvavex.hbb.data.attendance.repository.impl.BusAttendanceRepoimpl;

import rx.Observable;

public class ConfirmAttendancePresenter {

    private ConfirmAttendanceView attendanceView;
    private Observable.Transformer mTransformer;

    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView) {
        this.attendanceView = attendanceView;
    }

    public ConfirmAttendancePresenter(ConfirmAttendanceView attendanceView, Observable.Transformer transformer) {
        this.attendanceView = attendanceView;
        mTransformer = transformer;
    }

    /**
     * 确认已到家
     * @param timeStamp 所选日期格式化后的日期字符串
     */
    public void postGoHomeDate(String timeStamp) {

        // timeStamp is the selected day already turned into a date string by the caller, and it is
        // sent unchanged.
        ConfirmBusAttendanceUsecase confirmBusAttendanceUsecase = new ConfirmBusAttendanceUsecase(timeStamp, new BusAttendanceRepoimpl());
        confirmBusAttendanceUsecase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                attendanceView.onConfirmFail();
            }

            @Override
            public void onEmpty() {
                attendanceView.onConfirmFail();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // "0" is the only accepted code, so a completed request that answers with "1" is
                // still routed to onConfirmFail.
                if(data.getReturn_code().equals("0")) {
                    attendanceView.onConfirmSuccess();
                }else {
                    attendanceView.onConfirmFail();
                }
            }
        }, mTransformer);
    }
}
