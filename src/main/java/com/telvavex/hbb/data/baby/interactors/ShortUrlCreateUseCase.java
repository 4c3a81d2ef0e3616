/*
 * Creates a short URL for an invitation link by passing the stored InvitationLinkParam to
 * BabyRepo.createShortUrl and returning that observable without change.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;

import rx.Observable;

public class ShortUrlCreateUseCase extends BaseUseCase {

    private BabyRepo mRepo;

    /**
     * Set once in the constructor and never reassigned here.
     */
    private InvitationLinkParam mParam;

    public ShortUrlCreateUseCase(BabyRepo repo, InvitationLinkParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.createShortUrl(mParam);

    }

}
