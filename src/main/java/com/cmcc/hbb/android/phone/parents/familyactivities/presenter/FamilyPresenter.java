/*
 * Loads pages of family activities and updates an activity's status, with every use case built
 * over the single TeachingRepoImpl held in mRepo. The list methods take a callback on each call
 * instead of a stored view, and map the failed, empty and success outcomes one-to-one onto it. The
 * status update runs without the transformer and discards its result.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface.IFamilyActiviyCallback;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.data.teaching.interactors.FamilyActivityStatusUpdateUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.interactors.GetFamilyActivityListCase;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

import rx.Observable;

public class FamilyPresenter {
 private Observable.Transformer mTransformer;
 /**
  * Created once per presenter and shared by all three methods, whereas the other presenters here
  * build a new repo on each call.
  */
 private TeachingRepo mRepo=new TeachingRepoImpl();
    public FamilyPresenter(Observable.Transformer transformer){
        this.mTransformer=transformer;
    }
    /**
     * All three query arguments go to the use case unchanged; the callback is captured by the
     * anonymous subscriber, so it must still be usable when a result arrives.
     */
    public void getActivitiesList(String max_create_ts, String min_activity_id, int click, IFamilyActiviyCallback callback){
        GetFamilyActivityListCase getFamilyActivityListCase=new GetFamilyActivityListCase(mRepo,max_create_ts,min_activity_id,click);
        getFamilyActivityListCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> familyActivityEntities) {
                callback.onSuccess(familyActivityEntities);
            }
        },mTransformer);
    }
    public void loadMore(String min_activity_id, int click, IFamilyActiviyCallback callback){
        // This is the same request as getActivitiesList with max_create_ts forced to null, so only
        // min_activity_id and click shape the query.
        GetFamilyActivityListCase getFamilyActivityListCase=new GetFamilyActivityListCase(mRepo,null,min_activity_id,click);
        getFamilyActivityListCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> familyActivityEntities) {
                callback.onSuccess(familyActivityEntities);
            }
        },mTransformer);
    }


    public void updateFamilyActivityStatus( String id) {
        FamilyActivityStatusUpdateUseCase useCase=new FamilyActivityStatusUpdateUseCase(mRepo,id);
        // Only onSuccess is overridden, and its body is empty, so no outcome reaches any caller;
        // execute is called here without mTransformer.
        useCase.execute(new FeedSubscriber<BaseUseCase>() {
            @Override
            public void onSuccess(BaseUseCase data) {

            }
        });
    }
}
