/*
 * Loads statistics for one class in one school, choosing between two repository methods by an int
 * flag fixed at construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class ClassStatisticsUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private String school_id;
    private String class_id;

    private int mDataFrom;


    public ClassStatisticsUseCase(BabyRepo repo, String school_id, String class_id, int dataFrom) {
        mRepo = repo;
        this.school_id = school_id;
        this.class_id = class_id;
        this.mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // Only 1 is special: dataFrom 1 calls getClassStatisticsL, while 0, 2 or any other value
        // calls getClassStatisticsN, each with the same school and class ids.
        return mDataFrom == 1 ? mRepo.getClassStatisticsL(school_id, class_id) : mRepo.getClassStatisticsN(school_id, class_id);
    }
}
