/*
 * Chooses the task source when the observable is built. The dataFrom value fixed in the
 * constructor selects either the cached call or the server call of IntegralRepo.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/** The user's integral tasks: dataFrom 1 reads the phone's cache, any other value the server. */
public class IntegralTasksGetUseCase extends BaseUseCase {
    public static final int DATA_FROM_LOCAL = 1;
    /**
     * Named for callers only. buildUseCaseObservable never compares against it, because every
     * value other than DATA_FROM_LOCAL, such as 0 or 3, already goes to getIntegralTasksN.
     */
    public static final int DATA_FROM_NETWORK = 2;

    private IntegralRepo mRepo;
    private int mDataFrom;

    public IntegralTasksGetUseCase(IntegralRepo repo, int dataFrom) {
        mRepo = repo;
        mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mDataFrom == DATA_FROM_LOCAL ? mRepo.getIntegralTasksL() : mRepo.getIntegralTasksN();
    }
}
