/*
 * Wraps PushMsgRepo.setAllReadedByServiceTypeOperateTypes as a BaseUseCase, so the mark-all-read
 * request covers one service type and the operate types given to the varargs constructor.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class ReadedCenterMsgUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private int[] mOperateTypes;
    private int mServiceType;

    /**
     * Passing no operate types leaves an empty array.
     */
    public ReadedCenterMsgUseCase(PushMsgRepo repo, int serviceType, int... operateTypes){
        mRepo = repo;
        mServiceType = serviceType;
        mOperateTypes = operateTypes;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setAllReadedByServiceTypeOperateTypes(mServiceType, mOperateTypes);
    }
}
