/*
 * Use case that deletes one principal check push by item id through
 * MsgCenterRepo.deletePrincipalCheckByPushId.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 删除指定的园长检查push
 */
public class PrincipalCheckDeleteUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    /**
     * Fixed at construction and passed on as given; deleting a different push needs a new
     * instance.
     */
    private String itemId;

    public PrincipalCheckDeleteUseCase(MsgCenterRepo mRepo, String itemId)
    {
        this.mRepo = mRepo;
        this.itemId = itemId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.deletePrincipalCheckByPushId(itemId);
    }
}
