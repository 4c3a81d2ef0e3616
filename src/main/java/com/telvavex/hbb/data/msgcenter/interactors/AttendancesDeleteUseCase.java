/*
 * Use case that holds one item id, fixed at construction, and returns
 * MsgCenterRepo.deleteAttendanceByPushId for it.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 删除指定的出勤push
 */
public class AttendancesDeleteUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    /**
     * Never changes after construction, so deleting a different item needs a new instance.
     */
    private String itemId;

    public AttendancesDeleteUseCase(MsgCenterRepo mRepo, String itemId)
    {
        this.mRepo = mRepo;
        this.itemId = itemId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.deleteAttendanceByPushId(itemId);
    }
}
