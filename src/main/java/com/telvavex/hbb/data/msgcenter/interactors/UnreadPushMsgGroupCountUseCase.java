/*
 * Needs only the repository and returns MsgCenterRepo.getUnreadPushMsgGroupCountByServiceType as
 * it is, so the group order and counts are whatever that repository call defines.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取各组未读push条数
 */
public class UnreadPushMsgGroupCountUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public UnreadPushMsgGroupCountUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.getUnreadPushMsgGroupCountByServiceType();
    }
}
