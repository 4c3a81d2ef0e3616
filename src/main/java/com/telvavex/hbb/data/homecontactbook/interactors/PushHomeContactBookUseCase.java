/*
 * Keeps a SendReadySaveHomeContactParams and, on each build, passes it to
 * pushTeacherHomeContactCard on a newly created repository, returning that Observable.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;

import rx.Observable;

public class PushHomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private SendReadySaveHomeContactParams mParams;

    public PushHomeContactBookUseCase(SendReadySaveHomeContactParams param) {
        // Held by reference with no null check, so the params object's state at build time is what
        // is sent.
        mParams = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.pushTeacherHomeContactCard(mParams);
    }
}
