/*
 * Binds a time card by passing the stored BindTimecardParam to TimecardRepo.bindTimecard when the
 * Observable is built; the repository and the parameter are fixed at construction.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;

import rx.Observable;

/**
 * 绑卡
 */
public class BindTimecardUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private BindTimecardParam mParam;

    public BindTimecardUseCase(TimecardRepo repo, BindTimecardParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        return mRepo.bindTimecard(mParam);
    }
}
