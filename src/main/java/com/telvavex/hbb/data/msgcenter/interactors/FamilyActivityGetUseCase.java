/*
 * Use case that returns MsgCenterRepo.getFamilyActivity, the list of family activity pushes,
 * unchanged.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取FamilyActivity push list
 */
public class FamilyActivityGetUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public FamilyActivityGetUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // Each build asks the repository again, so results reflect the store at that moment.
        return mRepo.getFamilyActivity();
    }
}
