/*
 * Wraps PushMsgRepo.getAllMsgByServiceTypeOperateTypes as a BaseUseCase, forwarding one service
 * type and the operate types collected by the varargs constructor.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class GetAllMsgUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private int[] mOperateTypes;
    private int mServiceType;

    /**
     * Calling with no operate types stores an empty array, not null.
     */
    public GetAllMsgUseCase(PushMsgRepo repo, int serviceType, int... operateTypes){
        mRepo = repo;
        mServiceType = serviceType;
        mOperateTypes = operateTypes;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllMsgByServiceTypeOperateTypes(mServiceType, mOperateTypes);
    }
}
