/*
 * Wraps the version check as a use case whose Observable emits the latest version entity or errors
 * on a bad reply.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class VersionUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        CommonRepoImpl commonRepository = new CommonRepoImpl();
        return commonRepository.getLatestVersion();
    }
}
