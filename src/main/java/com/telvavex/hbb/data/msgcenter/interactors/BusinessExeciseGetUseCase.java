/*
 * Use case whose buildUseCaseObservable returns the repository's business-message stream
 * unchanged. Each call asks the repository given to the constructor afresh through
 * getBusinessExeciseActivity.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取饭否信息 (business messages) list
 */
public class BusinessExeciseGetUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public BusinessExeciseGetUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.getBusinessExeciseActivity();
    }
}
