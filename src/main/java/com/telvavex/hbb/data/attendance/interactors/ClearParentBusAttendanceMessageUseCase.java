/*
 * Wraps the teaching repository's call that clears the parent's stored bus-attendance messages as
 * a use case. The executor and post-execution thread go to the UseCase base, and
 * buildUseCaseObservable hands back the repository's observable unchanged.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/** Drops the school-bus messages kept on the phone once the parent has seen the bus screen. */
public class ClearParentBusAttendanceMessageUseCase extends UseCase {
    private final TeachingRepo repo;

    public ClearParentBusAttendanceMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                  TeachingRepo repo) {
        super(threadExecutor, postExecutionThread);
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No work happens here; the repository's observable does it when it is subscribed.
        return repo.clearParentBusAttendanceMessage();
    }
}
