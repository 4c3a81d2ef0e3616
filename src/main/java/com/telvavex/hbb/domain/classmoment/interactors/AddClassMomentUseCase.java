package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import rx.Observable;

/**
 * Publishes one moment: the repository queues it (it stays in the local cache until sent) and
 * emits the server's moment id once it is sent.
 */
public class AddClassMomentUseCase extends BaseUseCase {

    private MomentRequestEntity mEntity;
    private ClassMomentRepo mRepo;

    public AddClassMomentUseCase(MomentRequestEntity entity, ClassMomentRepo repo) {
        mEntity = entity;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addOneClassMoment(mEntity);
    }
}
