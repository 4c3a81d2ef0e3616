/*
 * Builds a homework submission for an activity from image lists and a sync flag, then sends it
 * through SubmitHomeworkCase over a new TeachingRepoImpl. The outcome goes to the view given at
 * construction, and it counts as success only when the response's return code is 0.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.interactors.parent.SubmitHomeworkCase;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;

import java.util.List;

import rx.Observable;

public class FamilyPubPresenter {
   private IFamilyPubView familyPubView;
   private Observable.Transformer mTransformer;
    public FamilyPubPresenter(IFamilyPubView familyPubView, Observable.Transformer transformer) {
this.familyPubView=familyPubView;
this.mTransformer=transformer;
    }

    public void submitHomeWork(String activityId, boolean isSend, List<String> images, List<String> originImage) {
        TeachingRepo teachingRepo =new TeachingRepoImpl();
        AddHomeWorkReqEn addHomeWorkReqEn=new AddHomeWorkReqEn();
        addHomeWorkReqEn.setActivity_id(activityId);
        // Content, resource type and video are left null, so a request built here carries only the
        // activity id, the images and their originals.
        addHomeWorkReqEn.setContent(null);
        addHomeWorkReqEn.setResource_type(null);
        addHomeWorkReqEn.setImages(images);
        addHomeWorkReqEn.setOriginList(originImage);
        // A true isSend gives "0" and a false one gives "1"; for example, submitHomeWork(id, true,
        // imgs, orig) sends sync_to_moment "0".
        addHomeWorkReqEn.setSync_to_moment(isSend?"0":"1");
        addHomeWorkReqEn.setVideo(null);
        SubmitHomeworkCase submitHomeworkCase=new SubmitHomeworkCase(addHomeWorkReqEn,teachingRepo);
        submitHomeworkCase.execute(new FeedSubscriber<ResponseEntity>(){
            @Override
            public void onFailed(Throwable throwable) {
                familyPubView.onPostFamilyHomeworkFail(throwable);
            }

            @Override
            public void onEmpty() {
                // An empty result is reported as a failure with a new EmptyException, the same as
                // a non-zero return code below.
                familyPubView.onPostFamilyHomeworkFail(new EmptyException());
            }

            @Override
            public void onSuccess(ResponseEntity o) {
              // A delivered response still fails unless return_code is exactly 0; for example, a
              // return_code of 1 calls onPostFamilyHomeworkFail.
              if(o.getReturn_code()==0) {
                  familyPubView.onPostFamilyHomeworkSuccess();
              }else{
                  familyPubView.onPostFamilyHomeworkFail(new EmptyException());
              }
            }
        },mTransformer);
    }
}
