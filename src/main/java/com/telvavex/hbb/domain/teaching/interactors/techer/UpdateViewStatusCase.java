/*
 * Use case that sends a teacher read-status update for one activity id. When built, it returns the
 * repository's teacherUpdateReadStatus observable for that id.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class UpdateViewStatusCase extends UseCase {
    private String activity_id;
    private TeachingRepo teachingRepo;

    /**
     * Supplies no executors, so UseCase's own no-argument constructor decides the threads.
     */
    public UpdateViewStatusCase(String activity_id, TeachingRepo teachingRepo) {
        this.activity_id = activity_id;
        this.teachingRepo = teachingRepo;
    }

    /**
     * Passes the worker executor and the post-execution thread up to UseCase.
     */
    public UpdateViewStatusCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String activity_id, TeachingRepo teachingRepo) {
        super(threadExecutor, postExecutionThread);
        this.activity_id = activity_id;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return this.teachingRepo.teacherUpdateReadStatus(activity_id);
    }
}
