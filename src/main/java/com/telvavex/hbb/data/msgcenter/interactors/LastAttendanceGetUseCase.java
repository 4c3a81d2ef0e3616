/*
 * Use case that returns MsgCenterRepo.getLastAttendance, the latest attendance push in the message
 * center.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取最后一条消息中心的出勤push
 */
public class LastAttendanceGetUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public LastAttendanceGetUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The repository is queried on each build, so a newer push is picked up on the next call.
        return mRepo.getLastAttendance();
    }
}
