/*
 * Use case that returns MsgCenterRepo.setAllPrincipalCheckReaded, which marks every principal
 * check message as read.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 将所有的PrincipalCheck设置为已读
 */
public class PrincipalCheckAllReadedUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public PrincipalCheckAllReadedUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The repository is called on each build; this class keeps no state besides mRepo.
        return mRepo.setAllPrincipalCheckReaded();
    }
}
