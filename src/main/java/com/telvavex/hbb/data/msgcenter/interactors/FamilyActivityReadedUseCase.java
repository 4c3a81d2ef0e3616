/*
 * Use case that marks the family activity message with the given item id as read, through
 * MsgCenterRepo.setFamilyActivityReaded.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 将指定的FamilyActivity设置为已读
 */
public class FamilyActivityReadedUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    /**
     * Set once in the constructor; marking another item read needs a new instance.
     */
    private String itemId;

    public FamilyActivityReadedUseCase(MsgCenterRepo mRepo, String itemId)
    {
        this.mRepo = mRepo;
        this.itemId = itemId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.setFamilyActivityReaded(itemId);
    }
}
