/*
 * Wraps reporting an event path to the server as a use case; the returned Observable errors with
 * the server's message unless the reply's return code is "0".
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class LogUseCase extends BaseUseCase {
    private String urlPath;

    public LogUseCase(String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        CommonRepoImpl commonRepository = new CommonRepoImpl();
        return commonRepository.saveLog(urlPath);
    }
}
