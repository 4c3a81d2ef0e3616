/*
 * Holds a repository and a moment id given at construction; each call to buildUseCaseObservable
 * passes that id to the repository's detTimeLine and returns the resulting observable unchanged,
 * with no extra work here.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineDeleteUseCase extends BaseUseCase {

    private TimeLineRepo mRepo;
    private String mMomentId;

    public TimeLineDeleteUseCase(TimeLineRepo repo, String moment_id) {
        this.mRepo = repo;
        this.mMomentId = moment_id;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.detTimeLine(mMomentId);
    }
}
