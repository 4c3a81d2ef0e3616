/*
 * Wraps PushMsgRepo.setReadedByItemId as a BaseUseCase, passing a single item id together with a
 * service type and operate types, all stored by the constructor and forwarded unchanged.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class ReadedMsgByIdUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private String mItemId;
    private int[] mOperateTypes;
    private int mServiceType;

    /**
     * Takes the operate types as a plain array rather than varargs.
     */
    public ReadedMsgByIdUseCase(PushMsgRepo repo, String itemid, int serviceType, int[] operateTypes){
        mRepo = repo;
        mItemId = itemid;
        mServiceType = serviceType;
        mOperateTypes = operateTypes;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setReadedByItemId(mItemId, mServiceType, mOperateTypes);
    }
}
