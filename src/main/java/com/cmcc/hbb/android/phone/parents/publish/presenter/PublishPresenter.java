/*
 * Builds a class-moment post request from the caller's text and media plus the session's global
 * user, school, class and parent values. It then runs an AddClassMomentUseCase on that request and
 * reports the outcome to the IPublishView given at construction. Image posts and video posts fill
 * the same common fields and differ only in their media fields. They also listen through different
 * subscriber types: the image path uses FeedSubscriber callbacks and the video path uses raw rx
 * Subscriber callbacks. Each call replaces the stored request and repository, so those fields
 * reflect only the latest publish.
 */
package com.cmcc.hbb.android.phone.parents.publish.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.publish.view.IPublishView;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.domain.classmoment.interactors.AddClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;

import rx.Subscriber;

public class PublishPresenter {

    IPublishView iPublishView;
    MomentRequestEntity postEntity;
    ClassMomentRepo momentRepo;

    public PublishPresenter(IPublishView iPublishView) {
        this.iPublishView = iPublishView;
    }

    /**
     * Callers must have set ParentConstant's active parent and student, since their getters are
     * called here. ParentApplication.clientRole must hold a decimal integer, or Integer.parseInt
     * throws NumberFormatException before anything is sent.
     */
    public void publish(int publishType, String text, String sync_to_class, ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();

        postEntity.setPublish_type(publishType);//发布类型
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setParent_id(GlobalConstants.parentId);//创建者（家长）id
        postEntity.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        postEntity.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        postEntity.setRelation(ParentConstant.currentActiveStudent.getRelation());//亲子关系
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(text);
        postEntity.setSync_to_class(sync_to_class);  //是否同步到班级圈
        postEntity.setLabel_type(1);  // 标签类型：亲子关系
        postEntity.setCreator_role(Integer.parseInt(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setCreated_at(System.currentTimeMillis());

        // The original and compressed image lists are stored as two separate request fields,
        // exactly as passed in.
        postEntity.setOriginList(sourceImgs);
        postEntity.setImages(compressImgs);

        AddClassMomentUseCase moments = new AddClassMomentUseCase(postEntity, momentRepo);
        // Failure and an empty result both reach the view as onFail, with the empty case wrapped
        // in an EmptyException so the view sees a single error path. onCompleted does nothing, so
        // only onSuccess tells the view the post went through.
        moments.execute(new FeedSubscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                //通知视图  提示用户
                iPublishView.onFail(e);

            }

            @Override
            public void onEmpty() {
                // The base class handling of an empty result runs first, then the view is told.
                super.onEmpty();
                iPublishView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(String data) {
                iPublishView.onSuccess();
            }
        });

    }


    /**
     * 视频发布
     * @param publishType
     * @param text
     * @param sync_to_class
     * @param coverUrl
     * @param videoUrl
     */
    public void publishVideo(int publishType, String text, String sync_to_class, String coverUrl, String videoUrl) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();

        postEntity.setPublish_type(publishType);//发布类型
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setParent_id(GlobalConstants.parentId);//创建者（家长）id
        postEntity.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        postEntity.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        postEntity.setRelation(ParentConstant.currentActiveStudent.getRelation());//亲子关系
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(text);
        postEntity.setSync_to_class(sync_to_class);  //是否同步到班级圈
        postEntity.setLabel_type(1);  // 标签类型：亲子关系
        postEntity.setCreator_role(Integer.parseInt(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setCreated_at(System.currentTimeMillis());

        //视频相关参数
        postEntity.setResource_type(1);// 资源类型 1：视频
        VideoEntity video = new VideoEntity();
        video.setLocalCoverUrl(coverUrl);
        video.setLocalVideoUrl(videoUrl);
        postEntity.setVideo(video);

        AddClassMomentUseCase moments = new AddClassMomentUseCase(postEntity, momentRepo);
        // A plain rx Subscriber is used here, so errors arrive through onError and each emitted
        // value through onNext. Unlike publish, there is no separate empty-result case, so a
        // stream that completes without emitting a value tells the view nothing.
        moments.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onNext(String data) {
                iPublishView.onSuccess();
            }
        });

    }
}
