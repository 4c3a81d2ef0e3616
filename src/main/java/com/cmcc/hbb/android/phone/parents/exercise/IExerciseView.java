package com.cmcc.hbb.android.phone.parents.exercise;

import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

/** The promotion ("exercise") to show in the popup. */
public interface IExerciseView {
    void onSuccess(ExerciseEntity entity);
}
