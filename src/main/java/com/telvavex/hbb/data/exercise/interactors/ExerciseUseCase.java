/*
 * Supplies the shared use-case base with its observable by handing back the repository's network
 * exercise fetch, so running the use case runs that fetch.
 */
package com.telvavex.hbb.data.exercise.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.exercise.repository.ExerciseRepo;

import rx.Observable;

public class ExerciseUseCase extends BaseUseCase {
    private ExerciseRepo mRepo;

    public ExerciseUseCase(ExerciseRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getExerciseForNet();
    }
}
