/*
 * Presenter for a single class moment that holds no view. Each request gets its callback as an
 * argument. Every request goes through run, which hands a repository observable to a one-off
 * BaseUseCase with the transformer given at construction. The detail request passes the
 * repository's PRIOR_NEWWORK mode, and liking and deleting act on the server by moment id.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IClassMomentDetailCallback;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import rx.Observable;
import rx.Subscriber;

/** One class moment: its detail (server first, the phone's copy when gone there), like, delete. */
public class ClassGroupInfoDeatilPresenter {
    private final Observable.Transformer mTransformer;
    /**
     * Each presenter makes its own repository.
     */
    private final ClassMomentRepo mRepo = new ClassMomentRepoImpl();

    public ClassGroupInfoDeatilPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getMomentDetail(String momentId, final IClassMomentDetailCallback callback) {
        run(mRepo.getOneClassMoment(momentId, ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK), new FeedSubscriber<MomentEntity>() {
            @Override
            public void onSuccess(MomentEntity data) {
                // A null moment is reported as empty, the same as the subscriber's own empty case
                // below.
                if (data == null) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }

    /** Likes the moment; the screen shows the like at once, so the outcome is only logged. */
    public void requestThumbsUp(String momentId) {
        // The like is sent in the name of the current user and class, read from GlobalConstants at
        // call time, so those values must already be set.
        ThumbupRequestEntity request = new ThumbupRequestEntity();
        request.setMoment_id(momentId);
        request.setSchool_id(GlobalConstants.schoolId);
        request.setClass_id(GlobalConstants.classId);
        request.setUser_id(GlobalConstants.userId);
        request.setUser_display_name(GlobalConstants.user_name);
        request.setUser_avatar(GlobalConstants.user_avatar);
        // A subscriber with no overrides, so neither success nor failure reaches a view.
        run(mRepo.addMomentThumbup(request), new FeedSubscriber<Object>());
    }

    public void deleteMoment(String momentId, final IClassGroupOptView callback) {
        // Any item the repository emits counts as success; the reply's content is not inspected
        // here.
        run(mRepo.delClassMoment(momentId), new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFail(throwable);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void run(final Observable observable, Subscriber subscriber) {
        // A new use case is built for each call and returns the prepared observable unchanged.
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return observable;
            }
        }.execute(subscriber, mTransformer);
    }
}
