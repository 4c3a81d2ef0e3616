/*
 * Use case that loads the students of a parent's family group by handing a fixed request parameter
 * to the repository and returning its observable.
 */
package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import rx.Observable;

public class IMGroupGetStudentsUseCase extends BaseUseCase {
    private IMGroupGetStudentsRepo mStudentsRepo;
    /**
     * Fixed at construction, so each run of this use case sends the same request.
     */
    private IMStudengsInfoParam mParam;

    public IMGroupGetStudentsUseCase(IMGroupGetStudentsRepo studentsRepo, IMStudengsInfoParam param) {
        this.mStudentsRepo = studentsRepo;
        this.mParam = param;
    }

    /**
     * Delegates directly to the repository, so emission, errors and the empty-list case all follow
     * that repository's rules.
     */
    @Override
    protected Observable<List<ClassStudentsEntity>> buildUseCaseObservable() {
        return mStudentsRepo.parentGetStudents(mParam);
    }
}
