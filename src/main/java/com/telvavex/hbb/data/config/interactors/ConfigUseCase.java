package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepository;

import rx.Observable;

/**
 * Loads the environment config of the signed-in user from the server.
 */
public class ConfigUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return new ConfigRepository().getConfigInfo();
    }
}
