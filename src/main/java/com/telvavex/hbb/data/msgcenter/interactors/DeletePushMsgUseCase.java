/*
 * Use case that deletes one push message by item id through MsgCenterRepo.deletePushMsgById,
 * whatever group that message belongs to.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 删除指定的push消息
 */
public class DeletePushMsgUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;
    /**
     * Fixed at construction; a different message needs a new instance.
     */
    private String itemId;

    public DeletePushMsgUseCase(MsgCenterRepo mRepo, String itemId)
    {
        this.mRepo = mRepo;
        this.itemId = itemId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.deletePushMsgById(itemId);
    }
}
