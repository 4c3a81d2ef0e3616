/*
 * Use case that returns MsgCenterRepo.getUnreadMsgCenterInfo, the total number of unread messages
 * in the message center.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取消息中心message center未读总条数
 */
public class MsgCenterUnreadCountUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public MsgCenterUnreadCountUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // Each build asks the repository again, so the count reflects the store at that time.
        return mRepo.getUnreadMsgCenterInfo();
    }
}
