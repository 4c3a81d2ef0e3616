/*
 * Forwards to MsgCenterRepo.setAllReadedByServiceType with the repository and service type fixed
 * in the constructor, so each build asks the repository afresh for the same service type.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 一个服务类型的push全部已读
 */
public class PushMsgAllReadedUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    private int serviceType;

    public PushMsgAllReadedUseCase(MsgCenterRepo mRepo, int serviceType)
    {
        this.mRepo = mRepo;
        this.serviceType = serviceType;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.setAllReadedByServiceType(serviceType);
    }
}
