package com.telvavex.hbb.data.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.smartlab.repository.impl.SmartlabRepoImpl;

import rx.Observable;

/**
 * Asks whether the monitor id can be watched now; each build makes its own repository.
 */
public class GetIsVideoOpenUseCase extends BaseUseCase {
    private String mId;

    public GetIsVideoOpenUseCase(String id) {
        mId = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new SmartlabRepoImpl().getIsVideoOpen(mId);
    }
}
