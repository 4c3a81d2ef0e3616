/*
 * Holds one page request, the paging cursor max_create_ts and min_activity_id plus the status, all
 * final, so each instance stands for exactly one page and a later page needs a new instance with
 * new cursor values.
 */
package com.telvavex.hbb.domain.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/** A page of the class's family activities of a status (0 not done, 1 done). */
public class GetFamilyActivityListCase extends BaseUseCase {
    private final TeachingRepo teachingRepo;
    private final String max_create_ts;
    private final String min_activity_id;
    private final int status;

    public GetFamilyActivityListCase(TeachingRepo teachingRepo, String max_create_ts, String min_activity_id, int status) {
        this.teachingRepo = teachingRepo;
        this.max_create_ts = max_create_ts;
        this.min_activity_id = min_activity_id;
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Arguments pass in the repository's order; for example max_create_ts "0" with status 0
        // asks for the newest page of not-done activities.
        return teachingRepo.getFamilyActivityList(max_create_ts, min_activity_id, status);
    }
}
