/*
 * Loads the current user's info through a UserInfoLoadUseCase built on an AuthRepoImpl repository,
 * applying the caller's Observable.Transformer to the stream. On success it tells the optional
 * callback and, when asked, posts a ReloadDataEvent on the default EventBus. On failure it only
 * passes the error to the callback.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.telvavex.hbb.data.auth.interactors.UserInfoLoadUseCase;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.domain.auth.AuthRepo;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class UserPresenter {
    private Observable.Transformer mTransformer;
    private AuthRepo mRepo;

    public UserPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new AuthRepoImpl();
    }

    /**
     * A new use case is built for each call, and all of them share mRepo. callback may be null.
     * isForceReload is only carried inside the ReloadDataEvent, so it has an effect only when
     * isNofity is true.
     */
    public void loadUserInfo(final boolean isNofity, final boolean isForceReload, final IUserInfoLoadCallback callback){
        UserInfoLoadUseCase userInfoLoadUseCase = new UserInfoLoadUseCase(mRepo);
        userInfoLoadUseCase.execute(new FeedSubscriber<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean userInfoEntity) {
                                            if (callback != null){
                                                callback.onSuccess();
                                            }
                                            // The callback runs before the event is posted.
                                            if (isNofity){
                                                EventBus.getDefault().post(new ReloadDataEvent(isForceReload));
                                            }
                                        }

                                        @Override
                                        public void onFailed(Throwable e) {
                                            if (callback != null){
                                                callback.onFailed(e);
                                            }
                                        }
                                    }
                , mTransformer);
    }



}
