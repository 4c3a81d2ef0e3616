package com.telvavex.hbb.data.exercise.repository;

import rx.Observable;

public interface ExerciseRepo {
    /** Emits the ExerciseEntity the server offers now. */
    Observable getExerciseForNet();
}
