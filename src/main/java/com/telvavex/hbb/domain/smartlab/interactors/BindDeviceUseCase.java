/*
 * Keeps a repository plus the type and scanned id of one device, and builds its observable from
 * the repository's bind call with them; the values are fixed per instance.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

/**
 * Binds the scanned device id as the child's device of a type.
 */
public class BindDeviceUseCase extends BaseUseCase {
    private SmartlabRepo mRepo;
    private String mType;
    private String mDeviceId;

    public BindDeviceUseCase(SmartlabRepo repo, String type, String deviceId) {
        mRepo = repo;
        mType = type;
        mDeviceId = deviceId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Type goes first and device id second, the order SmartlabRepo.bindDevice takes.
        return mRepo.bindDevice(mType, mDeviceId);
    }
}
