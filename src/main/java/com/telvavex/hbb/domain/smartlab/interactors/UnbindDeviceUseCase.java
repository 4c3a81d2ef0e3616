/*
 * Keeps a repository with the id and type of one bound device, and builds its observable from the
 * repository's unbind call with those values.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

/**
 * Takes the child's device (its id and type) off.
 */
public class UnbindDeviceUseCase extends BaseUseCase {
    private SmartlabRepo mRepo;
    private String mId;
    private String mType;

    public UnbindDeviceUseCase(SmartlabRepo repo, String id, String type) {
        mRepo = repo;
        mId = id;
        mType = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Id goes first and type second, the reverse of the order bindDevice takes.
        return mRepo.unbindDevice(mId, mType);
    }
}
