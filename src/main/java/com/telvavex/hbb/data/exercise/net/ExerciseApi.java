package com.telvavex.hbb.data.exercise.net;

import com.telvavex.hbb.data.exercise.responseentity.ExerciseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExerciseApi {
    /**
     * The promotion ("exercise") currently shown to the account with this phone number.
     */
    @GET("/sb/common/exercise")
    Call<ExerciseResponse> getExercise(@Query("phone") String phone);
}
