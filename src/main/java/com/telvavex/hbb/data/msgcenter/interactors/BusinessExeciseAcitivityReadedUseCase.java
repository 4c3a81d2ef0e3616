/*
 * Use case that marks a single business exercise activity item as read through
 * MsgCenterRepo.setBusinessExeciseActivityReaded.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class BusinessExeciseAcitivityReadedUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    private String mItemId;

    /**
     * Takes the item id first and the repository second, the reverse of the other use cases, so
     * check the argument order at call sites.
     */
    public BusinessExeciseAcitivityReadedUseCase(String itemId, MsgCenterRepo mRepo)
    {
        this.mItemId = itemId;
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.setBusinessExeciseActivityReaded(mItemId);
    }
}
