/*
 * Wraps clearing the local database as a use case: each build makes a new CommonRepoImpl and
 * returns its deferred Observable, which emits true once the clear finishes.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class ClearAllDataFromDBUseCase extends BaseUseCase {

    private String current_user_id;

    public ClearAllDataFromDBUseCase(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        CommonRepoImpl commonRepository = new CommonRepoImpl();
        return commonRepository.clearAllDataFromDB(current_user_id);
    }
}
