package com.telvavex.hbb.domain.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

/**
 * The device types of the smart lab, each with the child's bound device or none.
 */
public class GetDeviceListUseCase extends BaseUseCase {
    private SmartlabRepo mRepo;

    public GetDeviceListUseCase(SmartlabRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getDeviceList();
    }
}
