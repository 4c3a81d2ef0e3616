/*
 * Holds a PushMsgRepo, one service type and any number of operate types for a BaseUseCase.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByServiceTypeOperateTypesUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private int[] mOperateTypes;
    private int mServiceType;

    public DelMsgByServiceTypeOperateTypesUseCase(PushMsgRepo repo, int serviceType, int... operateTypes){
        mRepo = repo;
        mServiceType = serviceType;
        // Operate types listed one by one arrive in a new array, while an int[] passed directly is
        // stored by reference.
        mOperateTypes = operateTypes;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
