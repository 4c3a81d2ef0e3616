/*
 * Wraps one call to TeachingRepo.updateFamilyActivityStatus for a single activity id as the
 * Observable this use case builds; the repository and the id are fixed at construction.
 */
package com.telvavex.hbb.data.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class FamilyActivityStatusUpdateUseCase extends BaseUseCase {

    private TeachingRepo mRepo;
    private String activity_id;

    public FamilyActivityStatusUpdateUseCase(TeachingRepo repo, String activity_id) {
        mRepo = repo;
        this.activity_id = activity_id;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {
        return mRepo.updateFamilyActivityStatus(activity_id);
    }
}
