/*
 * Wraps PushMsgRepo.getPushMsgServiceTypesOperateTypes as a BaseUseCase; unlike its siblings it
 * takes arrays of both service types and operate types, which buildUseCaseObservable forwards as
 * stored.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class GetPushMsgServiceTypesOperateTypesUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private int[] mServiceTypes;
    private int[] mOperateTypes;

    /**
     * Both arrays are kept by reference, not copied.
     */
    public GetPushMsgServiceTypesOperateTypesUseCase(PushMsgRepo mRepo, int[] serviceTypes, int[] operateTypes) {
        this.mRepo = mRepo;
        this.mServiceTypes = serviceTypes;
        this.mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getPushMsgServiceTypesOperateTypes(mServiceTypes, mOperateTypes);
    }

}
