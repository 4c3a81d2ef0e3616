/*
 * Use case that returns the repository's attendance list observable, MsgCenterRepo.getAttendances,
 * unchanged.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取出勤push list
 */
public class AttendancesGetUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public AttendancesGetUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The repository is called on every build, so each call gets a fresh observable.
        return mRepo.getAttendances();
    }
}
