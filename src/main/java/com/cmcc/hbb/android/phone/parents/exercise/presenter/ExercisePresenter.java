/*
 * Fetches exercise data for a phone number over the network and passes it to a view after copying
 * it into the common library's model type. Each getExerciseFromNet call builds a new repository
 * and use case, so nothing carries over between requests. The transformer given at construction
 * goes with every request.
 */
package com.cmcc.hbb.android.phone.parents.exercise.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.exercise.IExerciseView;
import com.telvavex.hbb.data.exercise.interactors.ExerciseUseCase;
import com.telvavex.hbb.data.exercise.repository.impl.ExerciseRepoImpl;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;

import rx.Observable;

/**
 * 运动
 */

public class ExercisePresenter {

    /**
     * Handed unchanged to every use-case execution; the presenter itself never reads it.
     */
    private Observable.Transformer mTransformer;

    public ExercisePresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    public void getExerciseFromNet(String user_phone, final IExerciseView iExerciseView) {
        ExerciseRepoImpl exerciseRepo = new ExerciseRepoImpl(user_phone);
        final ExerciseUseCase exerciseUseCase = new ExerciseUseCase(exerciseRepo);
        // Only onSuccess is overridden here, so the view is told only of successful results.
        exerciseUseCase.execute(new FeedSubscriber<ExerciseEntity>() {


            @Override
            public void onSuccess(ExerciseEntity exerciseEntity) {
                // The base subscriber's success handling runs first, before the copy and the view
                // callback.
                super.onSuccess(exerciseEntity);

                // Only img, img_type, position and url are copied, so any other data in the
                // received entity never reaches the view.
                com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity exerciseEntity1=  new com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity();
                exerciseEntity1.img=exerciseEntity.getImg();
                exerciseEntity1.img_type=exerciseEntity.getImg_type();
                exerciseEntity1.position=exerciseEntity.getPosition();
                exerciseEntity1.url=exerciseEntity.getUrl();

                iExerciseView.onSuccess(exerciseEntity1);
            }
        }, mTransformer);
    }
}
