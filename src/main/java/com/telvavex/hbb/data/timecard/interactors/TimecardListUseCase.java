/*
 * Lists time cards through TimecardRepo, choosing which repository call to make by a data-form
 * flag given at construction.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;

import rx.Observable;

/**
 * 时间卡列表
 */
public class TimecardListUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private int mDataForm;
    private TimecardListParam mParam;

    public TimecardListUseCase(TimecardRepo repo, int dataForm, TimecardListParam param) {
        mRepo = repo;
        mDataForm = dataForm;
        mParam = param;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        // A dataForm of exactly 1 selects getTimecardDataL; every other value, including 0,
        // selects getTimecardDataN.
        return mDataForm == 1 ? mRepo.getTimecardDataL(mParam) : mRepo.getTimecardDataN(mParam);
    }
}
