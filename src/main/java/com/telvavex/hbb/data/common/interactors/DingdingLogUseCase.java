/*
 * Wraps posting a log message as a use case: each build makes a new CommonRepoImpl whose deferred
 * Observable serialises the stored parameter to JSON and emits the raw reply text.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

public class DingdingLogUseCase extends BaseUseCase {

    private DingdingLogParam mParam;

    public DingdingLogUseCase(DingdingLogParam param) {
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        CommonRepoImpl commonRepository = new CommonRepoImpl();
        return commonRepository.sendLogToDingding(mParam);
    }
}
