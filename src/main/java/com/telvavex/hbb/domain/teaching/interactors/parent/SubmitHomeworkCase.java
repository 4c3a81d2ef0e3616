/*
 * Keeps a filled homework request and the repository, and builds its observable from the
 * repository's submit call, which uploads the pictures and hands the homework in.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;

import rx.Observable;

/** Hands homework in for a family activity. */
public class SubmitHomeworkCase extends BaseUseCase {
    /**
     * Stored as the same object the caller passed, not a copy.
     */
    private final AddHomeWorkReqEn reqEn;
    private final TeachingRepo teachingRepo;

    public SubmitHomeworkCase(AddHomeWorkReqEn reqEn, TeachingRepo teachingRepo) {
        this.reqEn = reqEn;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.submitHomework(reqEn);
    }
}
