/*
 * Use case that returns MsgCenterRepo.getLastGroupPushMsgByServiceType, the latest push for each
 * message group.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取每组的最后一条push消息
 */
public class LastGroupPushMsgUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public LastGroupPushMsgUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The repository is queried on each build; no result is kept between calls.
        return mRepo.getLastGroupPushMsgByServiceType();
    }
}
