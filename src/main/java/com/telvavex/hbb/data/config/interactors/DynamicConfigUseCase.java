package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepository;

import rx.Observable;

/**
 * Applies the stored dynamic config of a user, then fetches and stores the server's: emits true
 * after each step.
 */
public class DynamicConfigUseCase extends BaseUseCase {

    private String mUserId;

    public DynamicConfigUseCase(String userId) {
        mUserId = userId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ConfigRepository().getDynamicConfigLN(mUserId);
    }
}
