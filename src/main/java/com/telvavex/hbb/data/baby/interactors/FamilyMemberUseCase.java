/*
 * Fetches the family members of one student, using the int flag given at construction to pick
 * between the repository's L and N lookups.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class FamilyMemberUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private String student_id;
    private int mDataFrom;

    public FamilyMemberUseCase(BabyRepo repo, String student_id, int dataFrom) {
        mRepo = repo;
        this.student_id = student_id;
        this.mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A flag of 1 selects getFamilyMembersL; any other value, such as 0 or 2, selects
        // getFamilyMembersN.
        return mDataFrom == 1 ? mRepo.getFamilyMembersL(student_id) : mRepo.getFamilyMembersN(student_id);
    }
}
