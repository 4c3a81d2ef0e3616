package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import rx.Observable;

/**
 * The teachers a parent can call or chat with: type 1 (ContactBookRepo.TYPE_LOCAL) the stored
 * list, type 2 (ContactBookRepo.TYPE_NETWORK) the server's.
 */
public class ParentGetTeacherContactListUseCase extends BaseUseCase {

    private ContactBookRepo mRepo;
    private int mType;

    public ParentGetTeacherContactListUseCase(ContactBookRepo repo, int type) {
        mRepo = repo;
        mType = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.parentGetTeacherContactList(mType);
    }
}
