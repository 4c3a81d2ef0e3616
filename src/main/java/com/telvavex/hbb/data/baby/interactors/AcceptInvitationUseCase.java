/*
 * Accepts an invitation through the baby repository, handing the stored AcceptInvitationParam to
 * BabyRepo.acceptInvitation when the observable is built.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;

import rx.Observable;

public class AcceptInvitationUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private AcceptInvitationParam mParam;

    public AcceptInvitationUseCase(BabyRepo repo, AcceptInvitationParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repository's observable is returned unchanged, with no mapping or error handling
        // added at this level.
        return mRepo.acceptInvitation(mParam);
    }


}
