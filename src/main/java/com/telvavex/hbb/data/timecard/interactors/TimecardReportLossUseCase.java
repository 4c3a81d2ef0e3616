/*
 * Reports a time card as lost by returning TimecardRepo.reportLoss for the TimecardOptParam given
 * at construction; the repository and the parameter are fixed once the object is built.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

/**
 * 挂失
 */
public class TimecardReportLossUseCase extends BaseUseCase {
    private TimecardRepo mRepo;
    private TimecardOptParam mParam;

    public TimecardReportLossUseCase(TimecardRepo repo, TimecardOptParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        return mRepo.reportLoss(mParam);
    }
}
