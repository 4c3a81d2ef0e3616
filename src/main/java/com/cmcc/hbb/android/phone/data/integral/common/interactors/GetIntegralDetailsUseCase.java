/*
 * Wraps the history query as a use case. The params map given to the constructor is passed
 * unchanged to IntegralRepo.getIntegralDetailsN each time the observable is built.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import java.util.Map;

import rx.Observable;

/** The integral history page the params ask for (max_pos, min_pos, current_page). */
public class GetIntegralDetailsUseCase extends BaseUseCase {
    private IntegralRepo mRepo;
    /**
     * Kept by reference, not copied, so entries the caller changes in the map before a build reach
     * that request.
     */
    private Map<String, String> mParams;

    public GetIntegralDetailsUseCase(IntegralRepo repo, Map<String, String> params) {
        mRepo = repo;
        mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralDetailsN(mParams);
    }
}
