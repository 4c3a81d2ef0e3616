/*
 * Use case that publishes a family activity described by an AddFamilyActivityReqEn request. When
 * built, it returns the repository's pubFamilyActivity observable for that request.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;

import rx.Observable;

public class PubFamilyActivityCase extends UseCase {
    /**
     * The request is stored as given, so any edits made to it before the use case is built are
     * seen by the repository call.
     */
    private AddFamilyActivityReqEn addFamilyActivityReqEn;
    private TeachingRepo teachingRepo;

    /**
     * Supplies no executors, so UseCase's own no-argument constructor decides the threads.
     */
    public PubFamilyActivityCase(AddFamilyActivityReqEn addFamilyActivityReqEn, TeachingRepo teachingRepo) {
        this.addFamilyActivityReqEn = addFamilyActivityReqEn;
        this.teachingRepo = teachingRepo;
    }

    /**
     * Passes the worker executor and the post-execution thread up to UseCase.
     */
    public PubFamilyActivityCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AddFamilyActivityReqEn addFamilyActivityReqEn, TeachingRepo teachingRepo) {
        super(threadExecutor, postExecutionThread);
        this.addFamilyActivityReqEn = addFamilyActivityReqEn;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return this.teachingRepo.pubFamilyActivity(addFamilyActivityReqEn);
    }
}
