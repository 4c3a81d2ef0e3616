/*
 * Use case that deletes one family activity push through
 * MsgCenterRepo.deleteFamilyActivityByPushId, passing both an item id and an operator id.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 删除指定的FamilyActivity push
 */
public class FamilyActivityDeleteUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    private String itemId;
    /**
     * Passed to the repository together with itemId; both are fixed at construction and passed on
     * as given.
     */
    private String operatorId;

    public FamilyActivityDeleteUseCase(MsgCenterRepo mRepo, String itemId, String operatorId)
    {
        this.mRepo = mRepo;
        this.itemId = itemId;
        this.operatorId = operatorId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.deleteFamilyActivityByPushId(itemId, operatorId);
    }
}
