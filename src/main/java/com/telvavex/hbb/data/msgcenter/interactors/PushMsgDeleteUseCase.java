/*
 * Deletes through PushMsgRepo.deletePushMsg(int), the overload that takes only a service type. The
 * repository and service type are fixed in the constructor, and each build of the observable calls
 * the repository again.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 删除一个服务类型的全部推送消息 (emits whether the delete ran)
 */
public class PushMsgDeleteUseCase extends BaseUseCase
{
    private PushMsgRepo mRepo;
    private int serviceType;

    public PushMsgDeleteUseCase(PushMsgRepo mRepo, int serviceType)
    {
        this.mRepo = mRepo;
        this.serviceType = serviceType;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.deletePushMsg(serviceType);
    }
}
