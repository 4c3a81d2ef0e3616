/*
 * Keeps one activity id and the repository, both final, and builds its observable from the
 * repository's detail call for that id.
 */
package com.telvavex.hbb.domain.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/** One family activity in full. */
public class FamilyActivityDetailCase extends BaseUseCase {
    private final String activity_id;
    private final TeachingRepo teachingRepo;

    public FamilyActivityDetailCase(String activity_id, TeachingRepo teachingRepo) {
        this.activity_id = activity_id;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Nothing here catches errors, so a deleted activity's failure reaches the caller as the
        // repository emits it.
        return teachingRepo.getFamilyActivityDetail(activity_id);
    }
}
