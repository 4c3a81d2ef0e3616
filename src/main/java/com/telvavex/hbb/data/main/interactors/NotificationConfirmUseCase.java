/*
 * Wraps the repository's confirmReceipts call as a BaseUseCase, using the NotificationConfirmParam
 * fixed at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;

import rx.Observable;

public class NotificationConfirmUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private NotificationConfirmParam mParam;


    public NotificationConfirmUseCase(HomeAggregationRepo repo, NotificationConfirmParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.confirmReceipts(mParam);
    }
}
