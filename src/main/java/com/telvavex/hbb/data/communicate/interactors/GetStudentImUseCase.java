/*
 * Picks where a teacher's student contacts come from: a dataFrom of 1 reads the local copy through
 * the repository, and any other value fetches it from the network.
 */
package com.telvavex.hbb.data.communicate.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;

import rx.Observable;

public class GetStudentImUseCase extends BaseUseCase {

    private CommunicateRepo mCommunicateRepo;
    private int dataFrom = 2;//1:调用本地数据，2:调用网络数据;

    public GetStudentImUseCase(CommunicateRepo albumRepo, int type) {
        this.mCommunicateRepo = albumRepo;
        this.dataFrom = type;
    }


    @Override
    protected Observable<ContactStudentEntity> buildUseCaseObservable() {
        if (dataFrom == 1) {
            return mCommunicateRepo.GetParentImContactL();
        }
        return mCommunicateRepo.GetParentImContactN();
    }
}
