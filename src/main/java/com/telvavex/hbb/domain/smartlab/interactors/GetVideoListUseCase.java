/*
 * Builds its observable from the smart-lab repository's monitor list, with no arguments and no
 * other state.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

/**
 * The video monitors of the child's class.
 */
public class GetVideoListUseCase extends BaseUseCase {
    private SmartlabRepo mRepo;

    public GetVideoListUseCase(SmartlabRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each call asks the repository again.
        return mRepo.getVideoList();
    }
}
