/*
 * Wraps IntegralRepo.getClassTeachers() as a use case. Each build returns the observable of the
 * repository given to the constructor as it is, with no mapping or threading added here.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/** The teachers of the child's classes, sorted by name. */
public class ClassTeacherListUseCase extends BaseUseCase {
    /**
     * Set once in the constructor. A null repo fails only when the observable is built, with a
     * NullPointerException.
     */
    private IntegralRepo mRepo;

    public ClassTeacherListUseCase(IntegralRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getClassTeachers();
    }
}
