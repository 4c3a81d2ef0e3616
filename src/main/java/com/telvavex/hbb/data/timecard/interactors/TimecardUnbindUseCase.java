/*
 * Unbinds a time card by returning TimecardRepo.unBind for the TimecardOptParam given at
 * construction, in the same repository-and-parameter shape as the report-loss use case.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

/**
 * 解绑
 */
public class TimecardUnbindUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private TimecardOptParam mParam;

    public TimecardUnbindUseCase(TimecardRepo repo, TimecardOptParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        return mRepo.unBind(mParam);
    }
}
