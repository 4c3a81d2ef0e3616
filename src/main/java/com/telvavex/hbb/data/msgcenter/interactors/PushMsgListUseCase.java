/*
 * Returns the repository's list stream for one service type by calling
 * MsgCenterRepo.getAllPushMsgByServiceType each time buildUseCaseObservable runs. The repository
 * and service type are set once in the constructor.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取一个服务类型的push list (newest first)
 */
public class PushMsgListUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    private int serviceType;

    public PushMsgListUseCase(MsgCenterRepo mRepo, int serviceType)
    {
        this.mRepo = mRepo;
        this.serviceType = serviceType;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.getAllPushMsgByServiceType(serviceType);
    }
}
