/*
 * Fetches one family activity's details and deletes a homework entry by id. Each call builds a use
 * case over a fresh TeachingRepoImpl and executes it with the transformer given at construction.
 * The failed, empty and success outcomes of the FeedSubscriber are relayed to the view, and only
 * the view and transformer persist between calls.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyDetailView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.interactors.FamilyActivityDetailCase;
import com.telvavex.hbb.domain.teaching.interactors.parent.DelHomeworkCase;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

import rx.Observable;

public class FamilyDetailsPresenter {

    private IFamilyDetailView iDetailView;
    /**
     * Passed as the second argument of every execute call in this class.
     */
    private Observable.Transformer mTransformer;

    public FamilyDetailsPresenter(IFamilyDetailView iDetailView, Observable.Transformer transformer) {
        this.iDetailView = iDetailView;
        this.mTransformer = transformer;
    }

    public void getDetails(String activity_id) {
        TeachingRepo teachingRepo=new TeachingRepoImpl();
        FamilyActivityDetailCase usercase=new FamilyActivityDetailCase(activity_id,teachingRepo);
        usercase.execute(new FeedSubscriber<ActivityDetailEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // The throwable is passed on here, unlike the delete path, so the view can tell
                // failure kinds apart.
                iDetailView.onGetDetailFail(throwable);
            }

            @Override
            public void onEmpty() {
                iDetailView.onGetDetailEmpty();
            }

            @Override
            public void onSuccess(ActivityDetailEntity userInfoEntity) {

                iDetailView.onGetDetailsSuccess(userInfoEntity);
            }
        },mTransformer);

    }

    public void deleteHomeWork(String homework_id) {
        TeachingRepo teachingRepo=new TeachingRepoImpl();
        DelHomeworkCase delHomeworkCase=new DelHomeworkCase(homework_id,teachingRepo);
        delHomeworkCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // A failure and an empty response both end in deleteFail with no argument, so the
                // view cannot tell which one happened.
                iDetailView.deleteFail();
            }

            @Override
            public void onEmpty() {
                iDetailView.deleteFail();
            }

            @Override
            public void onSuccess(ResponseEntity o) {
                iDetailView.deleteSuccess();
            }
        },mTransformer);
    }
}
