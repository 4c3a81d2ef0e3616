/*
 * Fetches exercise data for one phone number over the network and wraps it in an Observable. Each
 * subscriber gets the response data once followed by completion, or a single error.
 */
package com.telvavex.hbb.data.exercise.repository.impl;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.exercise.net.ExerciseApi;
import com.telvavex.hbb.data.exercise.repository.ExerciseRepo;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseResponse;

import rx.Observable;
import rx.Subscriber;

public class ExerciseRepoImpl implements ExerciseRepo {
    /**
     * Built once per repository instance, so every fetch through this object reuses the same API
     * proxy.
     */
    private final ExerciseApi exerciseApi = RestAdapterBuilder.restAdapter().create(ExerciseApi.class);
    private final String mPhone;

    public ExerciseRepoImpl(String phone) {
        this.mPhone = phone;
    }

    @Override
    public Observable getExerciseForNet() {
        return Observable.create(new Observable.OnSubscribe<ExerciseEntity>() {
            @Override
            public void call(Subscriber<? super ExerciseEntity> subscriber) {
                try {
                    // The request is made inside call, so each new subscription sends its own
                    // request.
                    ExerciseResponse exerciseResponse = OkHttpUtils.execute(exerciseApi.getExercise(mPhone));
                    // Success needs a trimmed return code of "0" plus non-null data, so " 0 " also
                    // passes; a null return code throws NullPointerException, which the catch
                    // below turns into onError.
                    if (exerciseResponse.getReturn_code().trim().equals("0") && exerciseResponse.getData() != null) {
                        subscriber.onNext(exerciseResponse.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(exerciseResponse.getError_msg()));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
