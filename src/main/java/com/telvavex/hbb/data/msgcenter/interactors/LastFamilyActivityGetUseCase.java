/*
 * Use case that returns MsgCenterRepo.getLastFamilyActivity, the latest family activity push in
 * the message center.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

/**
 * 获取最后一条消息中心的FamilyActivity push
 */
public class LastFamilyActivityGetUseCase extends BaseUseCase
{
    private MsgCenterRepo mRepo;

    public LastFamilyActivityGetUseCase(MsgCenterRepo mRepo)
    {
        this.mRepo = mRepo;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The repository is queried on each build; no result is kept between calls.
        return mRepo.getLastFamilyActivity();
    }
}
