/*
 * Holds a repository and a minPos string fixed at construction; each call to
 * buildUseCaseObservable forwards that same string to the repository's getTimeLineList and returns
 * its observable as is, with no setter to change it.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineListUseCase extends BaseUseCase {

    private TimeLineRepo mRepo;
    private String mMinPos;

    public TimeLineListUseCase(TimeLineRepo timeLineRepo, String minPos) {
        this.mRepo = timeLineRepo;
        this.mMinPos = minPos;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTimeLineList(mMinPos);
    }
}
